/*
 * Holds an immutable set of eight socket settings for a Cassandra connection, together with the
 * builder that fills and checks them. The builder requires the two timeouts and the keepAlive,
 * reuseAddress and tcpNoDelay flags, while soLinger and the two buffer sizes may stay null.
 * equals, hashCode and toString handle those three nullable values explicitly. As a result, a
 * value that leaves them unset still compares, hashes and prints without failing.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

final class AutoValue_CassandraDatabase_SocketOptions extends CassandraDatabase.SocketOptions {

  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean keepAlive;
  private final boolean reuseAddress;
  /**
   * soLinger and the two buffer sizes are boxed and nullable, with null meaning the setting was
   * not given. The other fields are primitives and always hold a value.
   */
  private final Integer soLinger;
  private final boolean tcpNoDelay;
  private final Integer receiveBufferSize;
  private final Integer sendBufferSize;

  /**
   * The constructor is private, so build is the only way to create a value, and it does no checks
   * of its own.
   */
  private AutoValue_CassandraDatabase_SocketOptions(
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean keepAlive,
      boolean reuseAddress,
      @Nullable Integer soLinger,
      boolean tcpNoDelay,
      @Nullable Integer receiveBufferSize,
      @Nullable Integer sendBufferSize) {
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.keepAlive = keepAlive;
    this.reuseAddress = reuseAddress;
    this.soLinger = soLinger;
    this.tcpNoDelay = tcpNoDelay;
    this.receiveBufferSize = receiveBufferSize;
    this.sendBufferSize = sendBufferSize;
  }

  @Override public int connectTimeoutMillis() {
    return connectTimeoutMillis;
  }

  @Override public int readTimeoutMillis() {
    return readTimeoutMillis;
  }

  @Override public boolean keepAlive() {
    return keepAlive;
  }

  @Override public boolean reuseAddress() {
    return reuseAddress;
  }

  /**
   * Returns null when no linger value was set.
   */
  @Nullable
  @Override public Integer soLinger() {
    return soLinger;
  }

  @Override public boolean tcpNoDelay() {
    return tcpNoDelay;
  }

  @Nullable
  @Override public Integer receiveBufferSize() {
    return receiveBufferSize;
  }

  @Nullable
  @Override public Integer sendBufferSize() {
    return sendBufferSize;
  }

  @Override
  public String toString() {
    // Prints each setting as name=value in declaration order; an unset soLinger or buffer size
    // prints as null, as in soLinger=null.
    return "SocketOptions{"
        + "connectTimeoutMillis=" + connectTimeoutMillis + ", "
        + "readTimeoutMillis=" + readTimeoutMillis + ", "
        + "keepAlive=" + keepAlive + ", "
        + "reuseAddress=" + reuseAddress + ", "
        + "soLinger=" + soLinger + ", "
        + "tcpNoDelay=" + tcpNoDelay + ", "
        + "receiveBufferSize=" + receiveBufferSize + ", "
        + "sendBufferSize=" + sendBufferSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SocketOptions implementation and reads the other side through its accessors.
    // null and other types fall through to false.
    if (o instanceof CassandraDatabase.SocketOptions) {
      CassandraDatabase.SocketOptions that = (CassandraDatabase.SocketOptions) o;
      // Nullable fields compare equal when both are null or when equals holds; a null on only one
      // side makes the values differ.
      return (this.connectTimeoutMillis == that.connectTimeoutMillis())
           && (this.readTimeoutMillis == that.readTimeoutMillis())
           && (this.keepAlive == that.keepAlive())
           && (this.reuseAddress == that.reuseAddress())
           && ((this.soLinger == null) ? (that.soLinger() == null) : this.soLinger.equals(that.soLinger()))
           && (this.tcpNoDelay == that.tcpNoDelay())
           && ((this.receiveBufferSize == null) ? (that.receiveBufferSize() == null) : this.receiveBufferSize.equals(that.receiveBufferSize()))
           && ((this.sendBufferSize == null) ? (that.sendBufferSize() == null) : this.sendBufferSize.equals(that.sendBufferSize()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold, in the same field order as equals, with int
    // overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= connectTimeoutMillis;
    h *= 1000003;
    h ^= readTimeoutMillis;
    h *= 1000003;
    h ^= keepAlive ? 1231 : 1237;
    h *= 1000003;
    h ^= reuseAddress ? 1231 : 1237;
    h *= 1000003;
    // A null field contributes 0, so unset values hash consistently with equals treating two nulls
    // as equal.
    h ^= (soLinger == null) ? 0 : soLinger.hashCode();
    h *= 1000003;
    h ^= tcpNoDelay ? 1231 : 1237;
    h *= 1000003;
    h ^= (receiveBufferSize == null) ? 0 : receiveBufferSize.hashCode();
    h *= 1000003;
    h ^= (sendBufferSize == null) ? 0 : sendBufferSize.hashCode();
    return h;
  }

  @Override
  public CassandraDatabase.SocketOptions.Builder toBuilder() {
    // Starts a builder from this value's settings, so a copy can be changed without touching the
    // original.
    return new AutoValue_CassandraDatabase_SocketOptions.Builder(this);
  }

  /**
   * Boxed fields let null mark a required setting that was never given.
   */
  static final class Builder extends CassandraDatabase.SocketOptions.Builder {
    private Integer connectTimeoutMillis;
    private Integer readTimeoutMillis;
    private Boolean keepAlive;
    private Boolean reuseAddress;
    private Integer soLinger;
    private Boolean tcpNoDelay;
    private Integer receiveBufferSize;
    private Integer sendBufferSize;
    Builder() {
    }
    /**
     * Copies all eight settings. The required ones become non-null, and the nullable ones carry
     * over as null if they were unset.
     */
    Builder(CassandraDatabase.SocketOptions source) {
      this.connectTimeoutMillis = source.connectTimeoutMillis();
      this.readTimeoutMillis = source.readTimeoutMillis();
      this.keepAlive = source.keepAlive();
      this.reuseAddress = source.reuseAddress();
      this.soLinger = source.soLinger();
      this.tcpNoDelay = source.tcpNoDelay();
      this.receiveBufferSize = source.receiveBufferSize();
      this.sendBufferSize = source.sendBufferSize();
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder connectTimeoutMillis(int connectTimeoutMillis) {
      this.connectTimeoutMillis = connectTimeoutMillis;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder readTimeoutMillis(int readTimeoutMillis) {
      this.readTimeoutMillis = readTimeoutMillis;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder keepAlive(boolean keepAlive) {
      this.keepAlive = keepAlive;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder reuseAddress(boolean reuseAddress) {
      this.reuseAddress = reuseAddress;
      return this;
    }
    /**
     * Accepts null, which clears a linger value set earlier; build does not require this setting.
     */
    @Override
    public CassandraDatabase.SocketOptions.Builder soLinger(@Nullable Integer soLinger) {
      this.soLinger = soLinger;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder tcpNoDelay(boolean tcpNoDelay) {
      this.tcpNoDelay = tcpNoDelay;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder receiveBufferSize(@Nullable Integer receiveBufferSize) {
      this.receiveBufferSize = receiveBufferSize;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions.Builder sendBufferSize(@Nullable Integer sendBufferSize) {
      this.sendBufferSize = sendBufferSize;
      return this;
    }
    @Override
    public CassandraDatabase.SocketOptions build() {
      // Only the five required settings are checked, and each missing name is appended with a
      // leading space. With keepAlive and tcpNoDelay missing, the message is Missing required
      // properties: keepAlive tcpNoDelay.
      String missing = "";
      if (this.connectTimeoutMillis == null) {
        missing += " connectTimeoutMillis";
      }
      if (this.readTimeoutMillis == null) {
        missing += " readTimeoutMillis";
      }
      if (this.keepAlive == null) {
        missing += " keepAlive";
      }
      if (this.reuseAddress == null) {
        missing += " reuseAddress";
      }
      if (this.tcpNoDelay == null) {
        missing += " tcpNoDelay";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The required values are unboxed only after the checks, and the three nullable values pass
      // through as they are.
      return new AutoValue_CassandraDatabase_SocketOptions(
          this.connectTimeoutMillis,
          this.readTimeoutMillis,
          this.keepAlive,
          this.reuseAddress,
          this.soLinger,
          this.tcpNoDelay,
          this.receiveBufferSize,
          this.sendBufferSize);
    }
  }

}
