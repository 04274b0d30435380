/*
 * Immutable directory-watcher endpoint value. It holds the common endpoint fields (type, name,
 * service, flags, status, runAs and two related strings) plus the directory, the event types and a
 * recursive flag, and a mutable Builder gathers them. The private constructor is reached only
 * through Builder.autoBuild, which demands ten fields and lets runAs, packageName and documentType
 * stay null. toBuilder copies a value into a fresh Builder so it can be edited and rebuilt.
 * toString, equals and hashCode cover all thirteen fields and handle the three optional ones
 * null-safely.
 */
package io.toro.martini.endpoint;

import java.util.Collection;

import javax.annotation.Nullable;

final class AutoValue_DirectoryWatcherEndpoint extends DirectoryWatcherEndpoint {
    private final Endpoint.Type type;
    private final String name;
    private final String service;
    /**
     * Stored as primitives, so once an endpoint is built these flags can never be null.
     */
    private final boolean enabled;
    private final boolean modifiable;
    private final Endpoint.Status status;
    private final boolean track;
    private final String runAs;
    private final String packageName;
    private final String documentType;
    private final String directory;
    private final Collection<DirectoryWatcherEndpoint.EventType> eventTypes;
    private final boolean recursive;

    private AutoValue_DirectoryWatcherEndpoint(
            Endpoint.Type type,
            String name,
            String service,
            boolean enabled,
            boolean modifiable,
            Endpoint.Status status,
            boolean track,
            @Nullable String runAs,
            @Nullable String packageName,
            @Nullable String documentType,
            String directory,
            Collection<DirectoryWatcherEndpoint.EventType> eventTypes,
            boolean recursive) {
        this.type = type;
        this.name = name;
        this.service = service;
        this.enabled = enabled;
        this.modifiable = modifiable;
        this.status = status;
        this.track = track;
        this.runAs = runAs;
        this.packageName = packageName;
        this.documentType = documentType;
        this.directory = directory;
        // The collection is stored as passed in; it is not copied here.
        this.eventTypes = eventTypes;
        this.recursive = recursive;
    }

    @Override public Endpoint.Type type() {
        return type;
    }

    @Override public String name() {
        return name;
    }

    @Override public String service() {
        return service;
    }

    @Override public boolean enabled() {
        return enabled;
    }

    @Override public boolean modifiable() {
        return modifiable;
    }

    @Override public Endpoint.Status status() {
        return status;
    }

    @Override public boolean track() {
        return track;
    }

    /**
     * runAs, packageName and documentType return null when the builder never set them.
     */
    @Override @Nullable public String runAs() {
        return runAs;
    }

    @Override @Nullable public String packageName() {
        return packageName;
    }

    @Override @Nullable public String documentType() {
        return documentType;
    }

    @Override public String directory() {
        return directory;
    }

    @Override public Collection<DirectoryWatcherEndpoint.EventType> eventTypes() {
        return eventTypes;
    }

    @Override public boolean recursive() {
        return recursive;
    }

    /**
     * Unset optional fields print as the text "null" through string concatenation.
     */
    @Override public String toString() {
        return "DirectoryWatcherEndpoint{"
                + "type=" + type + ", "
                + "name=" + name + ", "
                + "service=" + service + ", "
                + "enabled=" + enabled + ", "
                + "modifiable=" + modifiable + ", "
                + "status=" + status + ", "
                + "track=" + track + ", "
                + "runAs=" + runAs + ", "
                + "packageName=" + packageName + ", "
                + "documentType=" + documentType + ", "
                + "directory=" + directory + ", "
                + "eventTypes=" + eventTypes + ", "
                + "recursive=" + recursive
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any DirectoryWatcherEndpoint through its accessors; booleans use == and
        // reference fields use equals.
        if (o instanceof DirectoryWatcherEndpoint) {
            DirectoryWatcherEndpoint that = (DirectoryWatcherEndpoint) o;
            // The three @Nullable strings are compared null-safely: two nulls match, and a null
            // never matches a value. eventTypes follows the runtime collection's own equals, so a
            // List compares in order, a Set ignores order, and a List never equals a Set.
            return type.equals(that.type())
                    && name.equals(that.name())
                    && service.equals(that.service())
                    && enabled == that.enabled()
                    && modifiable == that.modifiable()
                    && status.equals(that.status())
                    && track == that.track()
                    && (runAs == null ? that.runAs() == null : runAs.equals(that.runAs()))
                    && (packageName == null ? that.packageName() == null : packageName.equals(that.packageName()))
                    && (documentType == null ? that.documentType() == null : documentType.equals(that.documentType()))
                    && directory.equals(that.directory())
                    && eventTypes.equals(that.eventTypes())
                    && recursive == that.recursive();
        }
        return false;
    }

    /**
     * Folds all thirteen fields in equals order: multiply by 1000003, then XOR the field hash, so
     * after the first field h is 1000003 XOR type.hashCode(). Each boolean adds 1231 or 1237, as
     * Boolean.hashCode does, and a null optional string adds 0.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= service.hashCode();
        h *= 1000003;
        h ^= enabled ? 1231 : 1237;
        h *= 1000003;
        h ^= modifiable ? 1231 : 1237;
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= track ? 1231 : 1237;
        h *= 1000003;
        h ^= runAs == null ? 0 : runAs.hashCode();
        h *= 1000003;
        h ^= packageName == null ? 0 : packageName.hashCode();
        h *= 1000003;
        h ^= documentType == null ? 0 : documentType.hashCode();
        h *= 1000003;
        h ^= directory.hashCode();
        h *= 1000003;
        h ^= eventTypes.hashCode();
        h *= 1000003;
        h ^= recursive ? 1231 : 1237;
        return h;
    }

    /**
     * Returns a Builder that already holds every field of this endpoint, so calling one setter and
     * then autoBuild yields an edited copy.
     */
    @Override public DirectoryWatcherEndpoint.Builder toBuilder() {
        return new AutoValue_DirectoryWatcherEndpoint.Builder(this);
    }

    /**
     * Holds partial state between setter calls, and nothing is validated until autoBuild.
     */
    static final class Builder extends DirectoryWatcherEndpoint.Builder {
        Builder() {
        }

        /**
         * Copies the source's references and autoboxes its four booleans into the Boolean fields,
         * so afterwards every required field counts as set.
         */
        Builder(DirectoryWatcherEndpoint source) {
            super();
            type = source.type();
            name = source.name();
            service = source.service();
            enabled = source.enabled();
            modifiable = source.modifiable();
            status = source.status();
            track = source.track();
            runAs = source.runAs();
            packageName = source.packageName();
            documentType = source.documentType();
            directory = source.directory();
            eventTypes = source.eventTypes();
            recursive = source.recursive();
        }

        /**
         * Each setter stores its argument, even null, and returns this so calls can be chained. A
         * null required value is caught only at autoBuild.
         */
        @Override public DirectoryWatcherEndpoint.Builder type(Endpoint.Type type) {
            this.type = type;
            return this;
        }

        private Endpoint.Type type;

        @Override public DirectoryWatcherEndpoint.Builder name(String name) {
            this.name = name;
            return this;
        }

        private String name;

        @Override public DirectoryWatcherEndpoint.Builder service(String service) {
            this.service = service;
            return this;
        }

        private String service;

        @Override public DirectoryWatcherEndpoint.Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * A boxed Boolean rather than a boolean, so null can mean never set, and autoBuild reports
         * a null here as missing. The same holds for modifiable, track and recursive.
         */
        private Boolean enabled;

        @Override public DirectoryWatcherEndpoint.Builder modifiable(boolean modifiable) {
            this.modifiable = modifiable;
            return this;
        }

        private Boolean modifiable;

        @Override public DirectoryWatcherEndpoint.Builder status(Endpoint.Status status) {
            this.status = status;
            return this;
        }

        private Endpoint.Status status;

        @Override public DirectoryWatcherEndpoint.Builder track(boolean track) {
            this.track = track;
            return this;
        }

        private Boolean track;

        /**
         * Passing null here leaves runAs unset, which autoBuild allows; packageName and
         * documentType behave the same way.
         */
        @Override public DirectoryWatcherEndpoint.Builder runAs(@Nullable String runAs) {
            this.runAs = runAs;
            return this;
        }

        private String runAs;

        @Override public DirectoryWatcherEndpoint.Builder packageName(@Nullable String packageName) {
            this.packageName = packageName;
            return this;
        }

        private String packageName;

        @Override public DirectoryWatcherEndpoint.Builder documentType(@Nullable String documentType) {
            this.documentType = documentType;
            return this;
        }

        private String documentType;

        @Override public DirectoryWatcherEndpoint.Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        private String directory;

        /**
         * The collection reference is kept as given and later passed unchanged to the built
         * endpoint.
         */
        @Override public DirectoryWatcherEndpoint.Builder eventTypes(Collection<DirectoryWatcherEndpoint.EventType> eventTypes) {
            this.eventTypes = eventTypes;
            return this;
        }

        private Collection<DirectoryWatcherEndpoint.EventType> eventTypes;

        @Override public DirectoryWatcherEndpoint.Builder recursive(boolean recursive) {
            this.recursive = recursive;
            return this;
        }

        private Boolean recursive;

        /**
         * Checks the ten required fields and skips runAs, packageName and documentType, reporting
         * all gaps together. For example, a builder given only name and service fails with
         * "Missing required properties: type enabled modifiable status track directory eventTypes
         * recursive".
         */
        @Override
        public DirectoryWatcherEndpoint autoBuild() {
            String missing = "";
            if (type == null) {
                missing += " type";
            }
            if (name == null) {
                missing += " name";
            }
            if (service == null) {
                missing += " service";
            }
            if (enabled == null) {
                missing += " enabled";
            }
            if (modifiable == null) {
                missing += " modifiable";
            }
            if (status == null) {
                missing += " status";
            }
            if (track == null) {
                missing += " track";
            }
            if (directory == null) {
                missing += " directory";
            }
            if (eventTypes == null) {
                missing += " eventTypes";
            }
            if (recursive == null) {
                missing += " recursive";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when nothing is missing, so unboxing the four Boolean fields into the
            // boolean parameters cannot hit null.
            return new AutoValue_DirectoryWatcherEndpoint(
                    type,
                    name,
                    service,
                    enabled,
                    modifiable,
                    status,
                    track,
                    runAs,
                    packageName,
                    documentType,
                    directory,
                    eventTypes,
                    recursive);
        }
    }

}
