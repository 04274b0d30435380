/*
 * Immutable session, built through builder() or, to change a copy, through toBuilder(). The id and
 * the three times carry JSON names, while statistics has no JsonProperty annotation here.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * One user session. Times are in milliseconds.
 */
@AutoValue
public abstract class Session {

  @JsonProperty(value = "id")
  public abstract String id();

  @JsonProperty(value = "creationTime")
  public abstract long creationTime();

  @JsonProperty(value = "lastAccessedTime")
  public abstract long lastAccessedTime();

  @JsonProperty(value = "maxInactiveInterval")
  public abstract long maxInactiveInterval();

  public abstract Statistics statistics();

  /**
   * Returns a builder preset with this session's values, so changing one field and calling build
   * leaves the original untouched.
   */
  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_Session.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder creationTime(long creationTime);

    public abstract Builder lastAccessedTime(long lastAccessedTime);

    public abstract Builder maxInactiveInterval(long maxInactiveInterval);

    public abstract Builder statistics(Statistics statistics);

    public abstract Session build();
  }
}
