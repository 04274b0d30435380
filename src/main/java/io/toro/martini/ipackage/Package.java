package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.broker.Destination;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.solr.SolrCore;

import java.io.Serializable;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * A package is any application that can be hosted in the service.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_Package.Builder.class)
public abstract class Package implements Serializable {

    /**
     * Part of the Java serialization form; changing it makes previously serialized packages fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2439258582376417123L;

    /**
     * Starts with status UNRECOGNIZED and empty collections, so only name and stateOnStartup still
     * have to be set; build() throws IllegalStateException if either is missing.
     * springContextFiles and solrCores are nullable but default to empty sets here, so a package
     * from this builder has null there only when null is set explicitly.
     */
    public static Builder builder() {
        return new AutoValue_Package.Builder() //
                .status(Status.UNRECOGNIZED) //
                .dependencies(Collections.emptySet()) //
                .startupServices(Collections.emptyList()) //
                .shutdownServices(Collections.emptyList()) //
                .jmsDestinations(Collections.emptySet()) //
                .endpoints(Collections.emptySet())
                .springContextFiles(Collections.emptySet()) //
                .solrCores(Collections.emptySet());
    }

    /**
     * Marketplace ID of a package. If no such inference is available then the
     * value is {@code null}.
     */
    @Nullable
    @JsonProperty("id")
    public abstract String id();

    /**
     * Human-friendly name of the package.
     */
    @JsonProperty("name")
    public abstract String name();

    /**
     * Application context path, or {@code null} if there is none.
     */
    @Nullable
    @JsonProperty("contextPath")
    public abstract String contextPath();

    /**
     * Version of the package. If no such inference is available then the value
     * is {@code null}.
     */
    @Nullable
    @JsonProperty("version")
    public abstract String version();

    /**
     * Page within documentation that describes this package, or {@code null}
     * if there is none.
     */
    @Nullable
    @JsonProperty("documentationPage")
    public abstract URI documentationPage();

    /**
     * The state the package should be in when the application starts up.
     */
    @JsonProperty("stateOnStartup")
    public abstract PackageState stateOnStartup();

    /**
     * Current status of the package.
     */
    @JsonProperty("status")
    public abstract Status status();

    /**
     * Other packages that this application depends on.
     */
    @JsonProperty("dependsOn")
    public abstract Set<PackageDependency> dependencies();

    /**
     * Services to run when the package starts up.
     */
    @JsonProperty("startupServices")
    public abstract List<String> startupServices();

    /**
     * Services to run when the package shuts down.
     */
    @JsonProperty("shutdownServices")
    public abstract List<String> shutdownServices();

    /**
     * JMS destinations provided by this package.
     */
    @JsonProperty("jmsDestinations")
    public abstract Set<Destination> jmsDestinations();

    /**
     * Endpoints that are servable by the package.
     */
    @JsonProperty("endpoints")
    public abstract Set<Endpoint> endpoints();

    /**
     * Names of Spring Context files that are required by the package.
     */
    @Nullable
    @JsonProperty("springContextFiles")
    public abstract Set<String> springContextFiles();

    /**
     * Configuration for the Solr cores that are bundled with this package.
     */
    @Nullable
    @JsonProperty("solrCores")
    public abstract Set<SolrCore> solrCores();

    /** Create a new configuration builder out of an existing package. */
    public io.toro.martini.ipackage.Package.Configuration.Builder configurationBuilder() {
        // Copies every configurable field except name, contextPath, status and endpoints, and
        // carries id() over as marketplaceId. Configuration requires version, so the generated
        // setter throws NullPointerException when this package's version() is null.
        return Configuration.builder() //
                .marketplaceId(id()) //
                .version(version()) //
                .documentationPage(documentationPage()) //
                .stateOnStartup(stateOnStartup()) //
                .dependencies(dependencies()) //
                .startupServices(startupServices()) //
                .shutdownServices(shutdownServices()) //
                .jmsDestinations(jmsDestinations()) //
                .springContextFiles(springContextFiles())
                .solrCores(solrCores());
    }

    /** Recycle this package as a builder. */
    public io.toro.martini.ipackage.Package.Builder toBuilder() {
        // The builder starts with every property of this package, status included; fields left
        // alone keep their values in the rebuilt package.
        return new AutoValue_Package.Builder(this);
    }

    /** All the possible states for a package. */
    public enum Status {
        /**
         * Each constant wraps the PackageState of the same name; from() returns the first match,
         * so no two constants may share a state.
         */
        LOADING(PackageState.LOADING), //
        LOADED(PackageState.LOADED), //
        LOAD_FAILED(PackageState.LOAD_FAILED), //
        UNLOADING(PackageState.UNLOADING), //
        UNLOADED(PackageState.UNLOADED), //
        STARTING(PackageState.STARTING), //
        STARTED(PackageState.STARTED), //
        START_FAILED(PackageState.START_FAILED), //
        STOPPING(PackageState.STOPPING), //

        /** This is set when the service is unable to determine the status. */
        UNRECOGNIZED(null);

        /**
         * Null only for UNRECOGNIZED.
         */
        private final PackageState state;

        Status(PackageState state) {
            this.state = state;
        }

        /** The corresponding package state, or {@code null} if unrecognized. */
        public PackageState getState() {
            return state;
        }

        /** Check whether the package is in the loaded state. */
        public boolean isLoaded() {
            // For UNRECOGNIZED these helpers pass a null state on to PackageState.
            return PackageState.isLoaded(getState());
        }

        /** Check whether the package is in the started state. */
        public boolean isStarted() {
            return PackageState.isStarted(getState());
        }

        /** Check whether the package is in the stopped state. */
        public boolean isStopped() {
            return PackageState.isStopped(getState());
        }

        /** Check whether the package is in the unloaded state. */
        public boolean isUnloaded() {
            return PackageState.isUnloaded(getState());
        }

        /** Coerce a corresponding Status from a PackageState. */
        public static Status from(PackageState state) {
            // Identity comparison is enough because both types are enums. A null state matches
            // UNRECOGNIZED itself, and any PackageState without a constant here also yields
            // UNRECOGNIZED, so this never returns null.
            for (Status status : values()) {
                if (status.getState() == state) {
                    return status;
                }
            }
            return UNRECOGNIZED;
        }
    }

    /**
     * Each setter's JSON name must equal the one on the matching accessor, or a written package
     * will not read back; dependencies() travels as dependsOn. Jackson creates this builder
     * through its own constructor, not Package.builder(), so the defaults set there do not apply
     * to deserialized packages.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("id")
        public abstract Builder id(String id);

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("contextPath")
        public abstract Builder contextPath(String contextPath);

        @JsonProperty("version")
        public abstract Builder version(String version);

        @JsonProperty("documentationPage")
        public abstract Builder documentationPage(URI documentationPage);

        @JsonProperty("stateOnStartup")
        public abstract Builder stateOnStartup(PackageState stateOnStartup);

        @JsonProperty("status")
        public abstract Builder status(Status status);

        @JsonProperty("dependsOn")
        public abstract Builder dependencies(Set<PackageDependency> dependencies);

        @JsonProperty("startupServices")
        public abstract Builder startupServices(List<String> startupServices);

        @JsonProperty("shutdownServices")
        public abstract Builder shutdownServices(List<String> shutdownServices);

        @JsonProperty("jmsDestinations")
        public abstract Builder jmsDestinations(Set<Destination> jmsDestinations);

        @JsonProperty("endpoints")
        public abstract Builder endpoints(Set<Endpoint> endpoints);

        @JsonProperty("springContextFiles")
        public abstract Builder springContextFiles(Set<String> springContextFiles);

        @JsonProperty("solrCores")
        public abstract Builder solrCores(Set<SolrCore> solrCores);

        public abstract Package build();
    }

    /** Represents a request to load a new package. */
    @AutoValue
    public static abstract class CreateRequest {
        @JsonProperty("name")
        public abstract String name();

        /**
         * The JSON field marketplaceId maps to id().
         */
        @JsonProperty("marketplaceId")
        public abstract String id();

        @JsonProperty("version")
        public abstract String version();

        @Nullable
        @JsonProperty("stateOnStartUp")
        public abstract PackageState startOnCreate();

        /**
         * name, marketplaceId and version are required: the generated constructor throws
         * NullPointerException if any of them is absent or null. Only the startup state may be
         * null.
         */
        @JsonCreator
        public static CreateRequest create( //
                @JsonProperty("name") String name, //
                @JsonProperty("marketplaceId") String id, //
                @JsonProperty("version") String version, //
                @JsonProperty("stateOnStartUp") PackageState stateOnStartUp) {
            return new AutoValue_Package_CreateRequest( //
                    name, //
                    id, //
                    version, //
                    stateOnStartUp);
        }
    }

    /**
     * The JSON field id holds marketplaceId. Unlike Package, version is required here.
     */
    @AutoValue
    @JsonDeserialize(builder = AutoValue_Package_Configuration.Builder.class)
    public static abstract class Configuration implements Serializable {

        /**
         * Changing this breaks reading configurations serialized earlier.
         */
        private static final long serialVersionUID = -7056347394935097922L;

        /**
         * Marketplace ID of a package. If no such inference is available then
         * the value is {@code null}.
         */
        @Nullable
        @JsonProperty(value = "id")
        public abstract String marketplaceId();

        /**
         * Version of the package.
         */
        @JsonProperty(value = "version")
        public abstract String version();

        /**
         * Page within documentation that describes this package, or
         * {@code null} if there is none.
         */
        @Nullable
        @JsonProperty(value = "documentationPage")
        public abstract URI documentationPage();

        /**
         * The state the package should be in when the application starts up.
         */
        @JsonProperty(value = "stateOnStartup")
        public abstract PackageState stateOnStartup();

        /**
         * Other packages that this application depends on.
         */
        @JsonProperty(value = "dependsOn")
        public abstract Set<PackageDependency> dependencies();

        /**
         * Services to run when the package starts up.
         */
        @JsonProperty(value = "startupServices")
        public abstract List<String> startupServices();

        /**
         * Services to run when the package shuts down.
         */
        @JsonProperty(value = "shutdownServices")
        public abstract List<String> shutdownServices();

        /**
         * JMS destinations provided by this package.
         */
        @JsonProperty(value = "jmsDestinations")
        public abstract Set<Destination> jmsDestinations();

        /**
         * Names of Spring Context files that are required by the package.
         */
        @Nullable
        @JsonProperty(value = "springContextFiles")
        public abstract Set<String> springContextFiles();

        /**
         * Configuration for the Solr cores that are bundled with this
         * package.
         */
        @Nullable
        @JsonProperty(value = "solrCores")
        public abstract Set<SolrCore> solrCores();

        /**
         * Returns a builder pre-filled with every value of this configuration.
         */
        public abstract io.toro.martini.ipackage.Package.Configuration.Builder toBuilder();

        public static io.toro.martini.ipackage.Package.Configuration.Builder builder() {
            // Collections default to empty; marketplaceId and documentationPage may stay null,
            // while version and stateOnStartup must be set before build().
            return new AutoValue_Package_Configuration.Builder() //
                    .dependencies(Collections.emptySet())
                    .startupServices(Collections.emptyList()) //
                    .shutdownServices(Collections.emptyList()) //
                    .jmsDestinations(Collections.emptySet()) //
                    .springContextFiles(Collections.emptySet()) //
                    .solrCores(Collections.emptySet());
        }

        @AutoValue.Builder
        public static abstract class Builder {
            @JsonProperty(value = "id")
            public abstract Builder marketplaceId(String marketplaceId);

            @JsonProperty(value = "version")
            public abstract Builder version(String version);

            @JsonProperty(value = "documentationPage")
            public abstract Builder documentationPage(URI documentationPage);

            @JsonProperty(value = "stateOnStartup")
            public abstract Builder stateOnStartup(PackageState stateOnStartup);

            @JsonProperty(value = "dependsOn")
            public abstract Builder dependencies(Set<PackageDependency> dependencies);

            @JsonProperty(value = "startupServices")
            public abstract Builder startupServices(List<String> startupServices);

            @JsonProperty(value = "shutdownServices")
            public abstract Builder shutdownServices(List<String> shutdownServices);

            @JsonProperty(value = "jmsDestinations")
            public abstract Builder jmsDestinations(Set<Destination> jmsDestinations);

            @JsonProperty(value = "springContextFiles")
            public abstract Builder springContextFiles(Set<String> springContextFiles);

            @JsonProperty(value = "solrCores")
            public abstract Builder solrCores(Set<SolrCore> solrCores);

            public abstract io.toro.martini.ipackage.Package.Configuration build();
        }
    }
}
