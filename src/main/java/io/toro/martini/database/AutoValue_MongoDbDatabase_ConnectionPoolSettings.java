/*
 * Holds eight fixed connection-pool values (sizes, wait limits, connection lifetimes and
 * maintenance timing) in an immutable object. The nested Builder collects the values one setter
 * call at a time, or copies them all from an existing instance, and build() is the only path to
 * the private constructor. build() rejects any value that was never set, so every instance carries
 * all eight values. equals, hashCode and toString read the fields directly, and equals accepts any
 * ConnectionPoolSettings implementation that reports the same values.
 */
package io.toro.martini.database;

final class AutoValue_MongoDbDatabase_ConnectionPoolSettings extends MongoDbDatabase.ConnectionPoolSettings {

  /**
   * Final fields: once the constructor has run, none of the values can change, so an instance can
   * be shared freely.
   */
  private final long maintenanceFrequency;
  private final long maintenanceInitialDelay;
  private final int minSize;
  private final long maxConnectionIdleTime;
  private final long maxConnectionLifeTime;
  private final long maxWaitTime;
  private final int maxWaitQueueSize;
  private final int maxSize;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that every
   * value was supplied.
   */
  private AutoValue_MongoDbDatabase_ConnectionPoolSettings(
      long maintenanceFrequency,
      long maintenanceInitialDelay,
      int minSize,
      long maxConnectionIdleTime,
      long maxConnectionLifeTime,
      long maxWaitTime,
      int maxWaitQueueSize,
      int maxSize) {
    this.maintenanceFrequency = maintenanceFrequency;
    this.maintenanceInitialDelay = maintenanceInitialDelay;
    this.minSize = minSize;
    this.maxConnectionIdleTime = maxConnectionIdleTime;
    this.maxConnectionLifeTime = maxConnectionLifeTime;
    this.maxWaitTime = maxWaitTime;
    this.maxWaitQueueSize = maxWaitQueueSize;
    this.maxSize = maxSize;
  }

  @Override
  public long maintenanceFrequency() {
    return maintenanceFrequency;
  }

  @Override
  public long maintenanceInitialDelay() {
    return maintenanceInitialDelay;
  }

  @Override
  public int minSize() {
    return minSize;
  }

  @Override
  public long maxConnectionIdleTime() {
    return maxConnectionIdleTime;
  }

  @Override
  public long maxConnectionLifeTime() {
    return maxConnectionLifeTime;
  }

  @Override
  public long maxWaitTime() {
    return maxWaitTime;
  }

  @Override
  public int maxWaitQueueSize() {
    return maxWaitQueueSize;
  }

  @Override
  public int maxSize() {
    return maxSize;
  }

  @Override
  public String toString() {
    return "ConnectionPoolSettings{"
        + "maintenanceFrequency=" + maintenanceFrequency + ", "
        + "maintenanceInitialDelay=" + maintenanceInitialDelay + ", "
        + "minSize=" + minSize + ", "
        + "maxConnectionIdleTime=" + maxConnectionIdleTime + ", "
        + "maxConnectionLifeTime=" + maxConnectionLifeTime + ", "
        + "maxWaitTime=" + maxWaitTime + ", "
        + "maxWaitQueueSize=" + maxWaitQueueSize + ", "
        + "maxSize=" + maxSize + "}";
  }

  /**
   * Compares against the other object through its accessor methods rather than its fields, so a
   * different ConnectionPoolSettings subclass with the same eight values counts as equal.
   * Primitive comparison means no value can be null here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MongoDbDatabase.ConnectionPoolSettings) {
      MongoDbDatabase.ConnectionPoolSettings that = (MongoDbDatabase.ConnectionPoolSettings) o;
      return (this.maintenanceFrequency == that.maintenanceFrequency())
          && (this.maintenanceInitialDelay == that.maintenanceInitialDelay())
          && (this.minSize == that.minSize())
          && (this.maxConnectionIdleTime == that.maxConnectionIdleTime())
          && (this.maxConnectionLifeTime == that.maxConnectionLifeTime())
          && (this.maxWaitTime == that.maxWaitTime())
          && (this.maxWaitQueueSize == that.maxWaitQueueSize())
          && (this.maxSize == that.maxSize());
    }
    return false;
  }

  /**
   * Each step multiplies the running value by 1000003 (int overflow simply wraps) and XORs in one
   * field. Each long is first folded to an int by XORing its upper and lower halves. For example,
   * 60000 has zero upper bits and passes through unchanged, while -1L folds to 0 because both
   * halves are all ones.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((maintenanceFrequency >>> 32) ^ maintenanceFrequency);
    h *= 1000003;
    h ^= (int) ((maintenanceInitialDelay >>> 32) ^ maintenanceInitialDelay);
    h *= 1000003;
    h ^= minSize;
    h *= 1000003;
    h ^= (int) ((maxConnectionIdleTime >>> 32) ^ maxConnectionIdleTime);
    h *= 1000003;
    h ^= (int) ((maxConnectionLifeTime >>> 32) ^ maxConnectionLifeTime);
    h *= 1000003;
    h ^= (int) ((maxWaitTime >>> 32) ^ maxWaitTime);
    h *= 1000003;
    h ^= maxWaitQueueSize;
    h *= 1000003;
    h ^= maxSize;
    return h;
  }

  /**
   * Fields are boxed so that null means "never set", which build() can tell apart from a real
   * zero.
   */
  static final class Builder extends MongoDbDatabase.ConnectionPoolSettings.Builder {
    private Long maintenanceFrequency;
    private Long maintenanceInitialDelay;
    private Integer minSize;
    private Long maxConnectionIdleTime;
    private Long maxConnectionLifeTime;
    private Long maxWaitTime;
    private Integer maxWaitQueueSize;
    private Integer maxSize;
    Builder() {
    }
    /**
     * Copies all eight values from an existing settings object, so build() succeeds at once;
     * callers can change single values before building.
     */
    Builder(MongoDbDatabase.ConnectionPoolSettings source) {
      this.maintenanceFrequency = source.maintenanceFrequency();
      this.maintenanceInitialDelay = source.maintenanceInitialDelay();
      this.minSize = source.minSize();
      this.maxConnectionIdleTime = source.maxConnectionIdleTime();
      this.maxConnectionLifeTime = source.maxConnectionLifeTime();
      this.maxWaitTime = source.maxWaitTime();
      this.maxWaitQueueSize = source.maxWaitQueueSize();
      this.maxSize = source.maxSize();
    }
    /**
     * Each setter stores its value and returns the builder so calls can be chained; calling a
     * setter again replaces the earlier value.
     */
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maintenanceFrequency(long maintenanceFrequency) {
      this.maintenanceFrequency = maintenanceFrequency;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maintenanceInitialDelay(long maintenanceInitialDelay) {
      this.maintenanceInitialDelay = maintenanceInitialDelay;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder minSize(int minSize) {
      this.minSize = minSize;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maxConnectionIdleTime(long maxConnectionIdleTime) {
      this.maxConnectionIdleTime = maxConnectionIdleTime;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maxConnectionLifeTime(long maxConnectionLifeTime) {
      this.maxConnectionLifeTime = maxConnectionLifeTime;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maxWaitTime(long maxWaitTime) {
      this.maxWaitTime = maxWaitTime;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maxWaitQueueSize(int maxWaitQueueSize) {
      this.maxWaitQueueSize = maxWaitQueueSize;
      return this;
    }
    @Override
    public MongoDbDatabase.ConnectionPoolSettings.Builder maxSize(int maxSize) {
      this.maxSize = maxSize;
      return this;
    }
    /**
     * Checks every property before failing, so one exception lists all unset names, each preceded
     * by a space. For example, leaving out minSize and maxSize gives "Missing required properties:
     * minSize maxSize".
     */
    @Override
    public MongoDbDatabase.ConnectionPoolSettings build() {
      String missing = "";
      if (this.maintenanceFrequency == null) {
        missing += " maintenanceFrequency";
      }
      if (this.maintenanceInitialDelay == null) {
        missing += " maintenanceInitialDelay";
      }
      if (this.minSize == null) {
        missing += " minSize";
      }
      if (this.maxConnectionIdleTime == null) {
        missing += " maxConnectionIdleTime";
      }
      if (this.maxConnectionLifeTime == null) {
        missing += " maxConnectionLifeTime";
      }
      if (this.maxWaitTime == null) {
        missing += " maxWaitTime";
      }
      if (this.maxWaitQueueSize == null) {
        missing += " maxWaitQueueSize";
      }
      if (this.maxSize == null) {
        missing += " maxSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail here because the checks above have ruled out null for every field.
      return new AutoValue_MongoDbDatabase_ConnectionPoolSettings(
          this.maintenanceFrequency,
          this.maintenanceInitialDelay,
          this.minSize,
          this.maxConnectionIdleTime,
          this.maxConnectionLifeTime,
          this.maxWaitTime,
          this.maxWaitQueueSize,
          this.maxSize);
    }
  }

}
