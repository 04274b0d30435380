/*
 * Holds four socket settings in an immutable object: two long timeouts and two int buffer sizes.
 * The nested Builder is the only way to create one. Its setters record values, and build() checks
 * that all four are present before calling the private constructor. equals and hashCode are based
 * on the four values, so instances with equal values are interchangeable as map keys.
 */
package io.toro.martini.database;

final class AutoValue_MongoDbDatabase_SocketSettings extends MongoDbDatabase.SocketSettings {

  /**
   * Fields are final and primitive, so a built instance never changes and never holds null.
   */
  private final long connectTimeout;
  private final long readTimeout;
  private final int receiveBufferSize;
  private final int sendBufferSize;

  private AutoValue_MongoDbDatabase_SocketSettings(
      long connectTimeout,
      long readTimeout,
      int receiveBufferSize,
      int sendBufferSize) {
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.receiveBufferSize = receiveBufferSize;
    this.sendBufferSize = sendBufferSize;
  }

  @Override
  public long connectTimeout() {
    return connectTimeout;
  }

  @Override
  public long readTimeout() {
    return readTimeout;
  }

  @Override
  public int receiveBufferSize() {
    return receiveBufferSize;
  }

  @Override
  public int sendBufferSize() {
    return sendBufferSize;
  }

  @Override
  public String toString() {
    return "SocketSettings{"
        + "connectTimeout=" + connectTimeout + ", "
        + "readTimeout=" + readTimeout + ", "
        + "receiveBufferSize=" + receiveBufferSize + ", "
        + "sendBufferSize=" + sendBufferSize + "}";
  }

  /**
   * Compares field by field through the other object's accessors, so equality does not depend on
   * the concrete class as long as it is a SocketSettings.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MongoDbDatabase.SocketSettings) {
      MongoDbDatabase.SocketSettings that = (MongoDbDatabase.SocketSettings) o;
      return (this.connectTimeout == that.connectTimeout())
          && (this.readTimeout == that.readTimeout())
          && (this.receiveBufferSize == that.receiveBufferSize())
          && (this.sendBufferSize == that.sendBufferSize());
    }
    return false;
  }

  /**
   * Combines the fields in declaration order, so swapping the same two values between
   * connectTimeout and readTimeout generally gives a different hash. Each long is reduced to an
   * int by XORing its two 32-bit halves; ints are XORed in directly.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((connectTimeout >>> 32) ^ connectTimeout);
    h *= 1000003;
    h ^= (int) ((readTimeout >>> 32) ^ readTimeout);
    h *= 1000003;
    h ^= receiveBufferSize;
    h *= 1000003;
    h ^= sendBufferSize;
    return h;
  }

  /**
   * null in any of these boxed fields marks a setting that was never given; build() relies on
   * this.
   */
  static final class Builder extends MongoDbDatabase.SocketSettings.Builder {
    private Long connectTimeout;
    private Long readTimeout;
    private Integer receiveBufferSize;
    private Integer sendBufferSize;
    Builder() {
    }
    /**
     * Starts from an existing instance so a copy can be built with only some values changed.
     */
    Builder(MongoDbDatabase.SocketSettings source) {
      this.connectTimeout = source.connectTimeout();
      this.readTimeout = source.readTimeout();
      this.receiveBufferSize = source.receiveBufferSize();
      this.sendBufferSize = source.sendBufferSize();
    }
    /**
     * No range checks are made; a negative timeout or buffer size is stored as given.
     */
    @Override
    public MongoDbDatabase.SocketSettings.Builder connectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }
    @Override
    public MongoDbDatabase.SocketSettings.Builder readTimeout(long readTimeout) {
      this.readTimeout = readTimeout;
      return this;
    }
    @Override
    public MongoDbDatabase.SocketSettings.Builder receiveBufferSize(int receiveBufferSize) {
      this.receiveBufferSize = receiveBufferSize;
      return this;
    }
    @Override
    public MongoDbDatabase.SocketSettings.Builder sendBufferSize(int sendBufferSize) {
      this.sendBufferSize = sendBufferSize;
      return this;
    }
    /**
     * Appends every unset name before throwing, so the caller sees all gaps at once; the exception
     * is thrown only when the collected string is not empty.
     */
    @Override
    public MongoDbDatabase.SocketSettings build() {
      String missing = "";
      if (this.connectTimeout == null) {
        missing += " connectTimeout";
      }
      if (this.readTimeout == null) {
        missing += " readTimeout";
      }
      if (this.receiveBufferSize == null) {
        missing += " receiveBufferSize";
      }
      if (this.sendBufferSize == null) {
        missing += " sendBufferSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed on the way into the constructor; this is safe from
      // NullPointerException because nulls were rejected above.
      return new AutoValue_MongoDbDatabase_SocketSettings(
          this.connectTimeout,
          this.readTimeout,
          this.receiveBufferSize,
          this.sendBufferSize);
    }
  }

}
