/*
 * Immutable implementation of Session: an id, creation and last-access times, a maximum inactive
 * interval and a Statistics value. Four accessors carry Jackson property names; statistics has
 * none. The constructor is private, so instances come only from the nested Builder, either fresh
 * or copied by toBuilder. Its build refuses to proceed unless all five values are set, which lets
 * equals and hashCode use id and statistics without null checks.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Session extends Session {

  private final String id;
  private final long creationTime;
  private final long lastAccessedTime;
  private final long maxInactiveInterval;
  private final Statistics statistics;

  private AutoValue_Session(
      String id,
      long creationTime,
      long lastAccessedTime,
      long maxInactiveInterval,
      Statistics statistics) {
    this.id = id;
    this.creationTime = creationTime;
    this.lastAccessedTime = lastAccessedTime;
    this.maxInactiveInterval = maxInactiveInterval;
    this.statistics = statistics;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "creationTime")
  @Override
  public long creationTime() {
    return creationTime;
  }

  @JsonProperty(value = "lastAccessedTime")
  @Override
  public long lastAccessedTime() {
    return lastAccessedTime;
  }

  @JsonProperty(value = "maxInactiveInterval")
  @Override
  public long maxInactiveInterval() {
    return maxInactiveInterval;
  }

  @Override
  public Statistics statistics() {
    return statistics;
  }

  @Override
  public String toString() {
    return "Session{"
         + "id=" + id + ", "
         + "creationTime=" + creationTime + ", "
         + "lastAccessedTime=" + lastAccessedTime + ", "
         + "maxInactiveInterval=" + maxInactiveInterval + ", "
         + "statistics=" + statistics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any Session with equal values matches, not
    // only this class.
    if (o instanceof Session) {
      Session that = (Session) o;
      return (this.id.equals(that.id()))
           && ((this.creationTime == that.creationTime()))
           && ((this.lastAccessedTime == that.lastAccessedTime()))
           && ((this.maxInactiveInterval == that.maxInactiveInterval()))
           && (this.statistics.equals(that.statistics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each property in turn, so every field and its position
    // contribute.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // Folds the long by XORing its halves. For -1, the shifted value has all low 32 bits set, so
    // XORing it with -1 leaves only high bits, and the int cast gives 0.
    h ^= (int) ((this.creationTime >>> 32) ^ this.creationTime);
    h *= 1000003;
    h ^= (int) ((this.lastAccessedTime >>> 32) ^ this.lastAccessedTime);
    h *= 1000003;
    h ^= (int) ((this.maxInactiveInterval >>> 32) ^ this.maxInactiveInterval);
    h *= 1000003;
    h ^= this.statistics.hashCode();
    return h;
  }

  /**
   * The new builder starts with all five fields filled, so only changed properties need setting
   * before build.
   */
  @Override
  public Session.Builder toBuilder() {
    return new AutoValue_Session.Builder(this);
  }

  /**
   * Boxed fields, so null means the property was never given.
   */
  static final class Builder extends Session.Builder {
    private String id;
    private Long creationTime;
    private Long lastAccessedTime;
    private Long maxInactiveInterval;
    private Statistics statistics;
    Builder() {
    }
    Builder(Session source) {
      this.id = source.id();
      this.creationTime = source.creationTime();
      this.lastAccessedTime = source.lastAccessedTime();
      this.maxInactiveInterval = source.maxInactiveInterval();
      this.statistics = source.statistics();
    }
    @Override
    public Session.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Session.Builder creationTime(long creationTime) {
      this.creationTime = creationTime;
      return this;
    }
    @Override
    public Session.Builder lastAccessedTime(long lastAccessedTime) {
      this.lastAccessedTime = lastAccessedTime;
      return this;
    }
    @Override
    public Session.Builder maxInactiveInterval(long maxInactiveInterval) {
      this.maxInactiveInterval = maxInactiveInterval;
      return this;
    }
    @Override
    public Session.Builder statistics(Statistics statistics) {
      this.statistics = statistics;
      return this;
    }
    @Override
    public Session build() {
      // Gathers every unset property name before failing. A builder with only id set reports "
      // creationTime lastAccessedTime maxInactiveInterval statistics".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.creationTime == null) {
        missing += " creationTime";
      }
      if (this.lastAccessedTime == null) {
        missing += " lastAccessedTime";
      }
      if (this.maxInactiveInterval == null) {
        missing += " maxInactiveInterval";
      }
      if (this.statistics == null) {
        missing += " statistics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Session(
          this.id,
          this.creationTime,
          this.lastAccessedTime,
          this.maxInactiveInterval,
          this.statistics);
    }
  }

}
