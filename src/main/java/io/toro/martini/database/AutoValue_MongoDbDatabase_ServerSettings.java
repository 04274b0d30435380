/*
 * Holds two server heartbeat timing values in an immutable object. The nested Builder takes them
 * one at a time, or copies them from an existing instance. build() creates the object only when
 * both values have been set. Equality and hashing compare the two values exactly.
 */
package io.toro.martini.database;

final class AutoValue_MongoDbDatabase_ServerSettings extends MongoDbDatabase.ServerSettings {

  private final long heartbeatFrequency;
  private final long minHeartbeatFrequency;

  private AutoValue_MongoDbDatabase_ServerSettings(
      long heartbeatFrequency,
      long minHeartbeatFrequency) {
    this.heartbeatFrequency = heartbeatFrequency;
    this.minHeartbeatFrequency = minHeartbeatFrequency;
  }

  @Override
  public long heartbeatFrequency() {
    return heartbeatFrequency;
  }

  @Override
  public long minHeartbeatFrequency() {
    return minHeartbeatFrequency;
  }

  @Override
  public String toString() {
    return "ServerSettings{"
        + "heartbeatFrequency=" + heartbeatFrequency + ", "
        + "minHeartbeatFrequency=" + minHeartbeatFrequency + "}";
  }

  /**
   * Reads the other object through its accessors, so any ServerSettings implementation with equal
   * values matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MongoDbDatabase.ServerSettings) {
      MongoDbDatabase.ServerSettings that = (MongoDbDatabase.ServerSettings) o;
      return (this.heartbeatFrequency == that.heartbeatFrequency())
          && (this.minHeartbeatFrequency == that.minHeartbeatFrequency());
    }
    return false;
  }

  /**
   * Starts at 1, multiplies by 1000003 and XORs in each long after folding its high 32 bits onto
   * its low 32 bits. A value below 2^32 adds only its own bits.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((heartbeatFrequency >>> 32) ^ heartbeatFrequency);
    h *= 1000003;
    h ^= (int) ((minHeartbeatFrequency >>> 32) ^ minHeartbeatFrequency);
    return h;
  }

  /**
   * Boxed fields let build() tell an unset value (null) from an explicit 0.
   */
  static final class Builder extends MongoDbDatabase.ServerSettings.Builder {
    private Long heartbeatFrequency;
    private Long minHeartbeatFrequency;
    Builder() {
    }
    Builder(MongoDbDatabase.ServerSettings source) {
      this.heartbeatFrequency = source.heartbeatFrequency();
      this.minHeartbeatFrequency = source.minHeartbeatFrequency();
    }
    @Override
    public MongoDbDatabase.ServerSettings.Builder heartbeatFrequency(long heartbeatFrequency) {
      this.heartbeatFrequency = heartbeatFrequency;
      return this;
    }
    @Override
    public MongoDbDatabase.ServerSettings.Builder minHeartbeatFrequency(long minHeartbeatFrequency) {
      this.minHeartbeatFrequency = minHeartbeatFrequency;
      return this;
    }
    /**
     * Builds the message "Missing required properties:" followed by each unset name with a leading
     * space. For example, setting only heartbeatFrequency gives "Missing required properties:
     * minHeartbeatFrequency".
     */
    @Override
    public MongoDbDatabase.ServerSettings build() {
      String missing = "";
      if (this.heartbeatFrequency == null) {
        missing += " heartbeatFrequency";
      }
      if (this.minHeartbeatFrequency == null) {
        missing += " minHeartbeatFrequency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MongoDbDatabase_ServerSettings(
          this.heartbeatFrequency,
          this.minHeartbeatFrequency);
    }
  }

}
