/*
 * Carries optional user search criteria: username, display name and email may each be null. The
 * groups property is a collection that defaults to empty.
 */
package io.toro.martini.access;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nullable;

@AutoValue
public abstract class UserSearchParam implements Serializable
{
    private static final long serialVersionUID = -1535339726265069387L;

    /**
     * These values match the JSON property names used on User.
     */
    public static final String USERNAME      = "username";
    public static final String DISPLAY_NAME  = "displayName";
    public static final String EMAIL         = "emailAddress";
    public static final String GROUPS        = "groups";

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String displayName();

    @Nullable
    public abstract String emailAddress();

    public abstract Collection<String> groups();

    /**
     * Every text criterion is null and groups is empty.
     */
    public static UserSearchParam none()
    {
        return builder().build();
    }

    /**
     * Leaves groups at the empty default from builder().
     */
    public static UserSearchParam create(final String username,
                                         final String displayName,
                                         final String emailAddress)
    {
        return builder()
                .username(username)
                .displayName(displayName)
                .emailAddress(emailAddress)
                .build();
    }

    /**
     * Presets groups because it is not nullable, so a builder that never sets it still builds.
     */
    public static Builder builder()
    {
        return new AutoValue_UserSearchParam.Builder()
                .groups(Collections.emptySet());
    }

    @AutoValue.Builder
    public static abstract class Builder
    {
        public abstract Builder username(String value);

        public abstract Builder displayName(String value);

        public abstract Builder emailAddress(String value);

        public abstract Builder groups(Collection<String> value);

        public abstract UserSearchParam build();
    }
}
