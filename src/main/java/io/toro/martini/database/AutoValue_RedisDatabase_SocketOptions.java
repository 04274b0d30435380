/*
 * Immutable socket settings for a Redis connection: a connect timeout and two socket flags, filled
 * in through the nested Builder and read through accessor overrides. build() requires all three
 * values. toBuilder() copies them into a fresh Builder. equals and hashCode compare and hash all
 * three.
 */
package io.toro.martini.database;

final class AutoValue_RedisDatabase_SocketOptions extends RedisDatabase.SocketOptions {

  private final long connectTimeoutMillis;
  private final boolean keepAlive;
  private final boolean tcpNoDelay;

  private AutoValue_RedisDatabase_SocketOptions(
      long connectTimeoutMillis,
      boolean keepAlive,
      boolean tcpNoDelay) {
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.keepAlive = keepAlive;
    this.tcpNoDelay = tcpNoDelay;
  }

  @Override
  public long connectTimeoutMillis() {
    return connectTimeoutMillis;
  }

  @Override
  public boolean keepAlive() {
    return keepAlive;
  }

  @Override
  public boolean tcpNoDelay() {
    return tcpNoDelay;
  }

  @Override
  public String toString() {
    return "SocketOptions{"
        + "connectTimeoutMillis=" + connectTimeoutMillis + ", "
        + "keepAlive=" + keepAlive + ", "
        + "tcpNoDelay=" + tcpNoDelay
        + "}";
  }

  /**
   * Matches any RedisDatabase.SocketOptions with the same three values, read through its
   * accessors; null or any other type returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedisDatabase.SocketOptions) {
      RedisDatabase.SocketOptions that = (RedisDatabase.SocketOptions) o;
      return this.connectTimeoutMillis == that.connectTimeoutMillis()
          && this.keepAlive == that.keepAlive()
          && this.tcpNoDelay == that.tcpNoDelay();
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and XORs in each value in turn. The timeout is folded to its low 32 bits
   * after XOR with its high 32 bits, and the flags contribute 1231 for true or 1237 for false.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (connectTimeoutMillis >>> 32) ^ connectTimeoutMillis;
    h *= 1000003;
    h ^= keepAlive ? 1231 : 1237;
    h *= 1000003;
    h ^= tcpNoDelay ? 1231 : 1237;
    return h;
  }

  @Override
  public RedisDatabase.SocketOptions.Builder toBuilder() {
    return new AutoValue_RedisDatabase_SocketOptions.Builder(this);
  }

  static final class Builder extends RedisDatabase.SocketOptions.Builder {
    private Long connectTimeoutMillis;
    private Boolean keepAlive;
    private Boolean tcpNoDelay;
    Builder() {
    }
    /**
     * Autoboxes the source's three values, so build() on this Builder succeeds at once.
     */
    Builder(RedisDatabase.SocketOptions source) {
      this.connectTimeoutMillis = source.connectTimeoutMillis();
      this.keepAlive = source.keepAlive();
      this.tcpNoDelay = source.tcpNoDelay();
    }
    @Override
    public RedisDatabase.SocketOptions.Builder connectTimeoutMillis(long connectTimeoutMillis) {
      this.connectTimeoutMillis = connectTimeoutMillis;
      return this;
    }
    @Override
    public RedisDatabase.SocketOptions.Builder keepAlive(boolean keepAlive) {
      this.keepAlive = keepAlive;
      return this;
    }
    @Override
    public RedisDatabase.SocketOptions.Builder tcpNoDelay(boolean tcpNoDelay) {
      this.tcpNoDelay = tcpNoDelay;
      return this;
    }
    @Override
    public RedisDatabase.SocketOptions build() {
      // Lists every unset property in one message. For example, if only keepAlive was set, the
      // exception reads "Missing required properties: connectTimeoutMillis tcpNoDelay".
      String missing = "";
      if (this.connectTimeoutMillis == null) {
        missing += " connectTimeoutMillis";
      }
      if (this.keepAlive == null) {
        missing += " keepAlive";
      }
      if (this.tcpNoDelay == null) {
        missing += " tcpNoDelay";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail here, because the checks above proved all three fields non-null.
      return new AutoValue_RedisDatabase_SocketOptions(
          this.connectTimeoutMillis,
          this.keepAlive,
          this.tcpNoDelay);
    }
  }

}
