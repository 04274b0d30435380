/*
 * Holds an immutable user account and maps it to and from JSON through Jackson. Jackson reads a
 * user through the builder rather than through a constructor. toPayload copies the editable fields
 * into the nested Payload, whose build step checks the lengths of the username, password and
 * display name, then throws IllegalArgumentException listing every failure. The user itself runs
 * no such checks, so a User can hold values that toPayload then rejects. The password accessor is
 * left out when a user is written as JSON.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import javax.annotation.Nullable;

@AutoValue @JsonDeserialize(builder = AutoValue_User.Builder.class)
public abstract class User implements Serializable
{
    private static final long serialVersionUID = -1602442729929025894L;

    @Nullable
    @JsonProperty("id")
    public abstract String id();

    @JsonProperty("username")
    public abstract String username();

    /**
     * Ignored when writing JSON, so serialized users carry no password; the builder's password
     * setter still has a property name for reading.
     */
    @Nullable
    @JsonIgnore
    public abstract String password();

    @JsonProperty("displayName")
    public abstract String displayName();

    @JsonProperty("emailAddress")
    public abstract String emailAddress();

    @JsonProperty("enabled")
    public abstract boolean enabled();

    @Nullable
    @JsonProperty("lastTokenIssuedDate")
    public abstract Date lastTokenIssuedDate();

    /**
     * Starts at -1 when the user comes from builder() and this is never set.
     */
    @JsonProperty("tokenIssuedCounter")
    public abstract int tokenIssuedCounter();

    @JsonProperty("groups")
    public abstract Set<String> groups();

    public abstract Builder toBuilder();

    /**
     * Carries over id, names, email, enabled, groups and password, but drops lastTokenIssuedDate
     * and tokenIssuedCounter. Because Payload.build validates, this throws
     * IllegalArgumentException when, for example, the username is 3 characters long or the display
     * name is 21.
     */
    public Payload toPayload()
    {
        return Payload.builder()
                .id(id())
                .displayName(displayName())
                .emailAddress(emailAddress())
                .enabled(enabled())
                .groups(groups())
                .username(username())
                .password(password()).build();
    }

    /**
     * Presets tokenIssuedCounter to -1 and groups to an empty immutable set. The other
     * non-nullable properties (username, displayName, emailAddress, enabled) must still be set
     * before build.
     */
    public static Builder builder()
    {
        return new AutoValue_User.Builder()
                .tokenIssuedCounter(-1)
                .groups(Collections.emptySet());
    }

    @AutoValue.Builder
    public static abstract class Builder
    {
        @JsonProperty("id")
        public abstract Builder id(String value);

        @JsonProperty("username")
        public abstract Builder username(String value);

        /**
         * Named so that Jackson maps an incoming password field here, even though the password
         * accessor is ignored for output.
         */
        @JsonProperty("password")
        public abstract Builder password(String value);

        @JsonProperty("displayName")
        public abstract Builder displayName(String value);

        @JsonProperty("emailAddress")
        public abstract Builder emailAddress(String value);

        @JsonProperty("enabled")
        public abstract Builder enabled(boolean value);

        @JsonProperty("lastTokenIssuedDate")
        public abstract Builder lastTokenIssuedDate(Date value);

        @JsonProperty("tokenIssuedCounter")
        public abstract Builder tokenIssuedCounter(int value);

        @JsonProperty("groups")
        public abstract Builder groups(Set<String> value);

        public abstract User build();
    }

    /**
     * Editable subset of a user, without the token date and counter. Jackson reads it through the
     * builder, so its build method below is the step that produces the value.
     */
    @AutoValue @JsonDeserialize(builder = AutoValue_User_Payload.Builder.class)
    public static abstract class Payload implements Serializable
    {
        private static final long serialVersionUID = -1700969901381294420L;

        @Nullable
        @JsonProperty("id")
        public abstract String id();

        @Nullable
        @JsonProperty("username")
        public abstract String username();

        @Nullable
        @JsonProperty("password")
        public abstract String password();

        @JsonProperty("displayName")
        public abstract String displayName();

        @JsonProperty("emailAddress")
        public abstract String emailAddress();

        @JsonProperty("enabled")
        public abstract boolean enabled();

        @JsonProperty("groups")
        public abstract Set<String> groups();

        public abstract Builder toBuilder();

        /**
         * Defaults enabled to true and groups to an empty set, so callers that never set them get
         * an enabled payload with no groups.
         */
        public static Builder builder()
        {
            return new AutoValue_User_Payload.Builder()
                    .enabled(true)
                    .groups(Collections.emptySet());
        }

        @AutoValue.Builder
        public static abstract class Builder
        {
            @JsonProperty("id")
            public abstract Builder id(String value);

            @JsonProperty("username")
            public abstract Builder username(String value);

            @JsonProperty("password")
            public abstract Builder password(String value);

            @JsonProperty("displayName")
            public abstract Builder displayName(String value);

            @JsonProperty("emailAddress")
            public abstract Builder emailAddress(String value);

            @JsonProperty("enabled")
            public abstract Builder enabled(boolean value);

            @JsonProperty("groups")
            public abstract Builder groups(Set<String> value);

            /**
             * Builds with no checks. It is package-private, so code outside this package has to go
             * through build and its validation.
             */
            abstract Payload autoBuild();

            /**
             * Builds first, then checks the built values, so missing required properties fail
             * inside autoBuild before any length rule runs.
             */
            public Payload build()
            {
                final Payload payload = autoBuild();

                // The header's length is the baseline. Any appended failure makes the message
                // longer, and that is how failures are detected without a separate flag.
                String message = "Validation failure(s) on:\n";
                final int originalLength = message.length();
                final String username = payload.username();
                // Null values are skipped. The bounds are inclusive, so 4 and 50 characters pass,
                // while 3 or 51 fail.
                if (null != username && (username.length() < 4 || username.length() > 50))
                {
                    message += "\tusername must be between 4 and 50\n";
                }
                final String password = payload.password();
                if (null != password && (password.length() < 5 || password.length() > 50))
                {
                    message += "\tpassword must be between 5 and 50\n";
                }
                final String displayName = payload.displayName();
                if (null != displayName && (displayName.length() < 1 || displayName.length() > 20))
                {
                    message += "\tdisplayName must be between 1 and 20\n";
                }

                final boolean thereAreFailures = message.length() > originalLength;

                // All failures are reported together. A 3-character username plus a 4-character
                // password gives one exception with both lines.
                if (thereAreFailures) throw new IllegalArgumentException(message);

                return payload;
            }
        }
    }
}
