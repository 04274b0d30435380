/*
 * Immutable tracked-document record built with AutoValue and mapped to JSON by Jackson, with
 * nested value types for the document type, log entries, key/value properties and state history.
 * Instances come either from builder(), which fills defaults for state name, collections, user and
 * time, or from Jackson, which fills the generated builder directly from the fields named in the
 * @JsonProperty annotations. Type validates its id and name in create, while State has its own
 * builder with defaults. toBuilder on Document and State copies an instance into a builder so
 * chosen fields can change while the rest are kept.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nullable;

@AutoValue
@JsonDeserialize(builder = AutoValue_Document.Builder.class)
public abstract class Document implements Serializable {
    /**
     * Java serialization compares this value, so changing it makes previously serialized Documents
     * fail to deserialize.
     */
    private static final long serialVersionUID = -8703625191071335394L;

    @JsonProperty("internalId")
    public abstract String internalId();
    @JsonProperty("externalId")
    public abstract String externalId();

    @JsonProperty("type")
    public abstract Type type();
    @JsonProperty("stateName")
    public abstract String stateName();
    @JsonProperty("senderId")
    public abstract String senderId();
    @JsonProperty("receiverId")
    public abstract String receiverId();
    @JsonProperty("username")
    public abstract String username();
    @JsonProperty("timestamp")
    public abstract long timestamp();

    @JsonProperty("logs")
    public abstract Collection<Log> logs();
    @JsonProperty("properties")
    public abstract Collection<Property> properties();
    @JsonProperty("states")
    public abstract Collection<State> states();
    /**
     * The JSON names "parents" and "children" differ from the accessor names, so JSON input must
     * use the former.
     */
    @JsonProperty("parents")
    public abstract Collection<String> parentIds();
    @JsonProperty("children")
    public abstract Collection<String> childIds();

    /**
     * Defaults are taken when builder() is called, so timestamp is the clock reading at this
     * moment, not at build(). Jackson creates AutoValue_Document.Builder itself and never passes
     * through here, so JSON input must supply every field, including these.
     */
    public static Builder builder() {
        return new AutoValue_Document.Builder()
            .stateName("Unset")
            .logs(Collections.<Log>emptySet())
            .properties(Collections.<Property>emptySet())
            .states(Collections.<State>emptySet())
            .parentIds(Collections.<String>emptySet())
            .childIds(Collections.<String>emptySet())
            .username("Anonymous")
            .timestamp(System.currentTimeMillis());
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("internalId")
        public abstract Builder internalId(String id);
        @JsonProperty("externalId")
        public abstract Builder externalId(String id);
        @JsonProperty("type")
        public abstract Builder type(Type type);
        @JsonProperty("stateName")
        public abstract Builder stateName(String state);
        @JsonProperty("senderId")
        public abstract Builder senderId(String senderId);
        @JsonProperty("receiverId")
        public abstract Builder receiverId(String receiverId);
        @JsonProperty("username")
        public abstract Builder username(String username);
        @JsonProperty("timestamp")
        public abstract Builder timestamp(long timestamp);

        @JsonProperty("logs")
        public abstract Builder logs(Collection<Log> logs);
        @JsonProperty("properties")
        public abstract Builder properties(Collection<Property> properties);
        @JsonProperty("states")
        public abstract Builder states(Collection<State> states);
        @JsonProperty("parents")
        public abstract Builder parentIds(Collection<String> parentIds);
        @JsonProperty("children")
        public abstract Builder childIds(Collection<String> childIds);

        public abstract Document build();
    }

    @AutoValue
    public static abstract class Type implements Serializable {
        private static final long serialVersionUID = -6353298630207337525L;
        private static final int MAX_LENGTH = 100;
        /**
         * Accepts only ASCII digits, letters, space, underscore and dash; precomputed() spends
         * setup time for faster matching, and a letter such as 'é' fails.
         */
        private static final CharMatcher VALID_ID = CharMatcher.inRange('0', '9')
            .or(CharMatcher.inRange('a', 'z'))
            .or(CharMatcher.inRange('A', 'Z'))
            .or(CharMatcher.anyOf(" _-"))
            .precomputed();

        @JsonProperty("id")
        public abstract String id();
        @JsonProperty("name")
        public abstract String name();

        @JsonCreator
        public static Type create(
            @JsonProperty("id") String id,
            @JsonProperty("name") String name) {
            // The null check runs first so the later length and character checks never dereference
            // null. Each failure throws IllegalArgumentException: "order-42" passes, "order.42"
            // fails on '.', and a 101-character id fails the length check.
            Preconditions.checkArgument(id != null && !id.isEmpty(), "Id is required");
            Preconditions.checkArgument(id.length() <= MAX_LENGTH,
                "Id is too long; must be <= %s. Got: %s", MAX_LENGTH, id.length());
            Preconditions.checkArgument(VALID_ID.matchesAllOf(id),
                "Id can only contain alphanumeric characters, underscores, spaces, or dash. Got: %s", id);
            // The name is checked only for presence and length, so any characters are allowed.
            Preconditions.checkArgument(name != null && !name.isEmpty(), "Name is required");
            Preconditions.checkArgument(name.length() <= MAX_LENGTH,
                "Name is too long; must be <= %s. Got: %s", MAX_LENGTH, name.length());
            return new AutoValue_Document_Type(id, name);
        }
    }

    @AutoValue
    public static abstract class Log implements Serializable {
        private static final long serialVersionUID = -796770533615434095L;

        @Deprecated
        public int id() {
            Long uid = uid();
            return uid != null ? uid.intValue() : -1;
        }
        @JsonProperty("id")
        public abstract @Nullable Long uid();
        @JsonProperty("timeReceived")
        public abstract long timeReceived();
        @JsonProperty("type")
        public abstract String type();
        @JsonProperty("message")
        public abstract String message();

        @JsonCreator
        public static Log create(
            @JsonProperty("id") int id,
            @JsonProperty("timeReceived") long timeReceived,
            @JsonProperty("type") String type,
            @JsonProperty("message") String message) {
            // Widens the int and boxes it, so this overload never yields a null uid.
            return create(Long.valueOf(id), timeReceived, type, message);
        }

        @JsonCreator
        public static Log create(
            @JsonProperty("id") Long id,
            @JsonProperty("timeReceived") long timeReceived,
            @JsonProperty("type") String type,
            @JsonProperty("message") String message) {
            return new AutoValue_Document_Log(
                id,
                timeReceived,
                type,
                message);
        }
    }

    @AutoValue
    public static abstract class Property implements Serializable {
        private static final long serialVersionUID = 6722705879131668645L;

        @JsonProperty("key")
        public abstract String key();
        @JsonProperty("value")
        public abstract String value();

        @JsonCreator
        public static Property create(
            @JsonProperty("key") String key,
            @JsonProperty("value") String value) {
            return new AutoValue_Document_Property(key, value);
        }
    }

    @AutoValue
    @JsonDeserialize(builder = AutoValue_Document_State.Builder.class)
    public static abstract class State implements Serializable {
        private static final long serialVersionUID = -8101705278551717993L;

        @Deprecated
        public int id() {
            Long uid = uid();
            return uid != null ? uid.intValue() : -1;
        }
        @JsonProperty("id")
        public abstract @Nullable Long uid();
        @JsonProperty("name")
        public abstract String name();

        @JsonProperty("timeReceived")
        public abstract long timeReceived();
        @JsonProperty("canBeResubmitted")
        public abstract boolean canBeResubmitted();

        @JsonProperty("contentFileName")
        public abstract @Nullable String contentFileName();
        @JsonProperty("contentSize")
        public abstract long contentSize();
        @JsonProperty("indexed")
        public abstract boolean indexed();

        public abstract Builder toBuilder();

        public void writeContent(OutputStream outputStream) throws IOException {}

        public static State create(String name) {
            // Passes true, the same value builder() already sets for indexed.
            return create(name, true);
        }

        public static State create(String name, boolean indexed) {
            return builder()
                .name(name)
                .indexed(indexed)
                .build();
        }

        /**
         * timeReceived is read when builder() is called, and contentSize starts at -1 rather than
         * 0; name has no default and must be set before build().
         */
        public static Builder builder() {
            return new AutoValue_Document_State.Builder()
                .timeReceived(System.currentTimeMillis())
                .contentSize(-1)
                .indexed(true)
                .canBeResubmitted(false);
        }

        @AutoValue.Builder
        public static abstract class Builder {
            @Deprecated
            public Builder id(int id) {return uid((long) id);}
            @JsonProperty("id")
            public abstract Builder uid(Long id);
            @JsonProperty("name")
            public abstract Builder name(String name);
            @JsonProperty("timeReceived")
            public abstract Builder timeReceived(long timeReceived);
            @JsonProperty("canBeResubmitted")
            public abstract Builder canBeResubmitted(boolean canBeResubmitted);
            @JsonProperty("contentFileName")
            public abstract Builder contentFileName(String contentFileName);
            @JsonProperty("contentSize")
            public abstract Builder contentSize(long contentSize);
            @JsonProperty("indexed")
            public abstract Builder indexed(boolean indexed);
            public abstract State build();
        }
    }
}
