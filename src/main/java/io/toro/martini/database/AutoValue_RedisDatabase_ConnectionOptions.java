/*
 * Holds two connection settings for a Redis database as an immutable value: whether commands are
 * flushed automatically and the connection timeout in milliseconds. The nested Builder records
 * each value in a boxed field and will not build until both are set. toBuilder copies an existing
 * instance back into a Builder for editing, and equality and hashing compare both values.
 */
package io.toro.martini.database;

final class AutoValue_RedisDatabase_ConnectionOptions extends RedisDatabase.ConnectionOptions {

  private final boolean autoFlushCommands;
  private final long connectionTimeoutMillis;

  private AutoValue_RedisDatabase_ConnectionOptions(
      final boolean autoFlushCommands,
      final long connectionTimeoutMillis) {
    this.autoFlushCommands = autoFlushCommands;
    this.connectionTimeoutMillis = connectionTimeoutMillis;
  }

  @Override
  public boolean autoFlushCommands() {
    return autoFlushCommands;
  }

  @Override
  public long connectionTimeoutMillis() {
    return connectionTimeoutMillis;
  }

  @Override
  public String toString() {
    return "ConnectionOptions{"
        + "autoFlushCommands=" + autoFlushCommands + ", "
        + "connectionTimeoutMillis=" + connectionTimeoutMillis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedisDatabase.ConnectionOptions) {
      RedisDatabase.ConnectionOptions that = (RedisDatabase.ConnectionOptions) o;
      return this.autoFlushCommands == that.autoFlushCommands()
          && this.connectionTimeoutMillis == that.connectionTimeoutMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
    h ^= autoFlushCommands ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit timeout into an int by XORing its high and low halves. A 30000 ms timeout
    // has a zero high half, so it contributes 30000 unchanged.
    h ^= (int) ((connectionTimeoutMillis >>> 32) ^ connectionTimeoutMillis);
    return h;
  }

  @Override
  public RedisDatabase.ConnectionOptions.Builder toBuilder() {
    return new AutoValue_RedisDatabase_ConnectionOptions.Builder(this);
  }

  static final class Builder extends RedisDatabase.ConnectionOptions.Builder {
    private Boolean autoFlushCommands;
    /**
     * Boxed so that null marks a timeout never set; a primitive long would default to 0 and let a
     * missing value go unnoticed.
     */
    private Long connectionTimeoutMillis;
    Builder() {
    }
    Builder(final RedisDatabase.ConnectionOptions source) {
      this.autoFlushCommands = source.autoFlushCommands();
      this.connectionTimeoutMillis = source.connectionTimeoutMillis();
    }
    @Override
    public RedisDatabase.ConnectionOptions.Builder autoFlushCommands(final boolean autoFlushCommands) {
      this.autoFlushCommands = autoFlushCommands;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionOptions.Builder connectionTimeoutMillis(final long connectionTimeoutMillis) {
      this.connectionTimeoutMillis = connectionTimeoutMillis;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionOptions build() {
      // Either or both names are appended when unset, so the exception lists every omission at
      // once rather than only the first.
      String missing = "";
      if (this.autoFlushCommands == null) {
        missing += " autoFlushCommands";
      }
      if (this.connectionTimeoutMillis == null) {
        missing += " connectionTimeoutMillis";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RedisDatabase_ConnectionOptions(
          this.autoFlushCommands,
          this.connectionTimeoutMillis);
    }
  }

}
