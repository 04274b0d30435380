/*
 * Holds the client-side connection settings for a Redis database as an immutable value. It has six
 * required primitives (five flags and a request queue size) and five optional parts: a
 * disconnected behaviour plus socket, SSL, connection and pool option bundles, any of which may be
 * null. Values enter through the nested Builder, whose build call refuses to proceed while any
 * required primitive is unset. toBuilder goes the other way, seeding a Builder from an existing
 * instance so one setting can be changed and the rest kept. equals and hashCode cover all eleven
 * properties and treat a null optional part as a value of its own.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

final class AutoValue_RedisDatabase_ClientOptions extends RedisDatabase.ClientOptions {

  private final boolean pingBeforeActivateConnection;
  private final boolean autoReconnect;
  private final boolean cancelCommandsOnReconnectFailure;
  private final boolean publishOnScheduler;
  private final boolean suspendReconnectOnProtocolFailure;
  /**
   * Stored exactly as given; no range check is made, so zero or negative sizes pass through
   * unchanged.
   */
  private final int requestQueueSize;
  /**
   * The five fields from here down are optional and may legitimately be null; every consumer below
   * guards against that.
   */
  private final RedisDatabase.ClientOptions.DisconnectedBehavior disconnectedBehavior;
  private final RedisDatabase.SocketOptions socketOptions;
  private final RedisDatabase.SslOptions sslOptions;
  private final RedisDatabase.ConnectionOptions connectionOptions;
  private final RedisDatabase.ConnectionPoolOptions connectionPoolOptions;

  /**
   * Private and reached only from Builder.build, after the six primitives have been confirmed
   * present; the five optional arguments arrive as they were set, null included.
   */
  private AutoValue_RedisDatabase_ClientOptions(
      boolean pingBeforeActivateConnection,
      boolean autoReconnect,
      boolean cancelCommandsOnReconnectFailure,
      boolean publishOnScheduler,
      boolean suspendReconnectOnProtocolFailure,
      int requestQueueSize,
      @Nullable RedisDatabase.ClientOptions.DisconnectedBehavior disconnectedBehavior,
      @Nullable RedisDatabase.SocketOptions socketOptions,
      @Nullable RedisDatabase.SslOptions sslOptions,
      @Nullable RedisDatabase.ConnectionOptions connectionOptions,
      @Nullable RedisDatabase.ConnectionPoolOptions connectionPoolOptions) {
    this.pingBeforeActivateConnection = pingBeforeActivateConnection;
    this.autoReconnect = autoReconnect;
    this.cancelCommandsOnReconnectFailure = cancelCommandsOnReconnectFailure;
    this.publishOnScheduler = publishOnScheduler;
    this.suspendReconnectOnProtocolFailure = suspendReconnectOnProtocolFailure;
    this.requestQueueSize = requestQueueSize;
    this.disconnectedBehavior = disconnectedBehavior;
    this.socketOptions = socketOptions;
    this.sslOptions = sslOptions;
    this.connectionOptions = connectionOptions;
    this.connectionPoolOptions = connectionPoolOptions;
  }

  @Override
  public boolean pingBeforeActivateConnection() {
    return pingBeforeActivateConnection;
  }

  @Override
  public boolean autoReconnect() {
    return autoReconnect;
  }

  @Override
  public boolean cancelCommandsOnReconnectFailure() {
    return cancelCommandsOnReconnectFailure;
  }

  @Override
  public boolean publishOnScheduler() {
    return publishOnScheduler;
  }

  @Override
  public boolean suspendReconnectOnProtocolFailure() {
    return suspendReconnectOnProtocolFailure;
  }

  @Override
  public int requestQueueSize() {
    return requestQueueSize;
  }

  @Override
  @Nullable
  public RedisDatabase.ClientOptions.DisconnectedBehavior disconnectedBehavior() {
    return disconnectedBehavior;
  }

  @Override
  @Nullable
  public RedisDatabase.SocketOptions socketOptions() {
    return socketOptions;
  }

  @Override
  @Nullable
  public RedisDatabase.SslOptions sslOptions() {
    return sslOptions;
  }

  @Override
  @Nullable
  public RedisDatabase.ConnectionOptions connectionOptions() {
    return connectionOptions;
  }

  @Override
  @Nullable
  public RedisDatabase.ConnectionPoolOptions connectionPoolOptions() {
    return connectionPoolOptions;
  }

  @Override
  public String toString() {
    return "ClientOptions{"
        + "pingBeforeActivateConnection=" + pingBeforeActivateConnection + ", "
        + "autoReconnect=" + autoReconnect + ", "
        + "cancelCommandsOnReconnectFailure=" + cancelCommandsOnReconnectFailure + ", "
        + "publishOnScheduler=" + publishOnScheduler + ", "
        + "suspendReconnectOnProtocolFailure=" + suspendReconnectOnProtocolFailure + ", "
        + "requestQueueSize=" + requestQueueSize + ", "
        + "disconnectedBehavior=" + disconnectedBehavior + ", "
        + "socketOptions=" + socketOptions + ", "
        + "sslOptions=" + sslOptions + ", "
        + "connectionOptions=" + connectionOptions + ", "
        + "connectionPoolOptions=" + connectionPoolOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClientOptions implementation and compares through its accessors, so equality
    // does not depend on the concrete class.
    if (o instanceof RedisDatabase.ClientOptions) {
      RedisDatabase.ClientOptions that = (RedisDatabase.ClientOptions) o;
      // Primitives are compared with ==. Each optional part is equal only when both sides are null
      // or the non-null side's equals agrees.
      return this.pingBeforeActivateConnection == that.pingBeforeActivateConnection()
          && this.autoReconnect == that.autoReconnect()
          && this.cancelCommandsOnReconnectFailure == that.cancelCommandsOnReconnectFailure()
          && this.publishOnScheduler == that.publishOnScheduler()
          && this.suspendReconnectOnProtocolFailure == that.suspendReconnectOnProtocolFailure()
          && this.requestQueueSize == that.requestQueueSize()
          && (this.disconnectedBehavior == null ? that.disconnectedBehavior() == null : this.disconnectedBehavior.equals(that.disconnectedBehavior()))
          && (this.socketOptions == null ? that.socketOptions() == null : this.socketOptions.equals(that.socketOptions()))
          && (this.sslOptions == null ? that.sslOptions() == null : this.sslOptions.equals(that.sslOptions()))
          && (this.connectionOptions == null ? that.connectionOptions() == null : this.connectionOptions.equals(that.connectionOptions()))
          && (this.connectionPoolOptions == null ? that.connectionPoolOptions() == null : this.connectionPoolOptions.equals(that.connectionPoolOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003, letting int overflow wrap, and then XORs
    // in the next field in declaration order.
    int h = 1;
    h *= 1000003;
    // A true flag contributes 1231 and a false one 1237. With pingBeforeActivateConnection true,
    // the running value becomes 1 * 1000003 ^ 1231 = 1001100 before the next multiply.
    h ^= pingBeforeActivateConnection ? 1231 : 1237;
    h *= 1000003;
    h ^= autoReconnect ? 1231 : 1237;
    h *= 1000003;
    h ^= cancelCommandsOnReconnectFailure ? 1231 : 1237;
    h *= 1000003;
    h ^= publishOnScheduler ? 1231 : 1237;
    h *= 1000003;
    h ^= suspendReconnectOnProtocolFailure ? 1231 : 1237;
    h *= 1000003;
    // The int is XORed in directly because its own value already serves as its hash.
    h ^= requestQueueSize;
    h *= 1000003;
    // Each null optional part contributes 0, so a missing part and one hashing to 0 collide.
    // equals still separates them.
    h ^= (disconnectedBehavior == null) ? 0 : disconnectedBehavior.hashCode();
    h *= 1000003;
    h ^= (socketOptions == null) ? 0 : socketOptions.hashCode();
    h *= 1000003;
    h ^= (sslOptions == null) ? 0 : sslOptions.hashCode();
    h *= 1000003;
    h ^= (connectionOptions == null) ? 0 : connectionOptions.hashCode();
    h *= 1000003;
    h ^= (connectionPoolOptions == null) ? 0 : connectionPoolOptions.hashCode();
    return h;
  }

  @Override
  public RedisDatabase.ClientOptions.Builder toBuilder() {
    // Passes this instance to the copying Builder constructor, so the new builder starts with
    // every value, optional nulls included.
    return new AutoValue_RedisDatabase_ClientOptions.Builder(this);
  }

  static final class Builder extends RedisDatabase.ClientOptions.Builder {
    /**
     * The required properties are boxed so that null means "never set"; build depends on that to
     * detect omissions.
     */
    private Boolean pingBeforeActivateConnection;
    private Boolean autoReconnect;
    private Boolean cancelCommandsOnReconnectFailure;
    private Boolean publishOnScheduler;
    private Boolean suspendReconnectOnProtocolFailure;
    private Integer requestQueueSize;
    private RedisDatabase.ClientOptions.DisconnectedBehavior disconnectedBehavior;
    private RedisDatabase.SocketOptions socketOptions;
    private RedisDatabase.SslOptions sslOptions;
    private RedisDatabase.ConnectionOptions connectionOptions;
    private RedisDatabase.ConnectionPoolOptions connectionPoolOptions;
    Builder() {
    }
    /**
     * Auto-boxes the primitives from source, which makes every required field non-null, so a
     * builder seeded this way always passes the checks in build.
     */
    Builder(RedisDatabase.ClientOptions source) {
      pingBeforeActivateConnection = source.pingBeforeActivateConnection();
      autoReconnect = source.autoReconnect();
      cancelCommandsOnReconnectFailure = source.cancelCommandsOnReconnectFailure();
      publishOnScheduler = source.publishOnScheduler();
      suspendReconnectOnProtocolFailure = source.suspendReconnectOnProtocolFailure();
      requestQueueSize = source.requestQueueSize();
      disconnectedBehavior = source.disconnectedBehavior();
      socketOptions = source.socketOptions();
      sslOptions = source.sslOptions();
      connectionOptions = source.connectionOptions();
      connectionPoolOptions = source.connectionPoolOptions();
    }
    @Override
    public RedisDatabase.ClientOptions.Builder pingBeforeActivateConnection(boolean pingBeforeActivateConnection) {
      this.pingBeforeActivateConnection = pingBeforeActivateConnection;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder autoReconnect(boolean autoReconnect) {
      this.autoReconnect = autoReconnect;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder cancelCommandsOnReconnectFailure(boolean cancelCommandsOnReconnectFailure) {
      this.cancelCommandsOnReconnectFailure = cancelCommandsOnReconnectFailure;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder publishOnScheduler(boolean publishOnScheduler) {
      this.publishOnScheduler = publishOnScheduler;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder suspendReconnectOnProtocolFailure(boolean suspendReconnectOnProtocolFailure) {
      this.suspendReconnectOnProtocolFailure = suspendReconnectOnProtocolFailure;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder requestQueueSize(int requestQueueSize) {
      this.requestQueueSize = requestQueueSize;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder disconnectedBehavior(@Nullable RedisDatabase.ClientOptions.DisconnectedBehavior disconnectedBehavior) {
      this.disconnectedBehavior = disconnectedBehavior;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder socketOptions(@Nullable RedisDatabase.SocketOptions socketOptions) {
      this.socketOptions = socketOptions;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder sslOptions(@Nullable RedisDatabase.SslOptions sslOptions) {
      this.sslOptions = sslOptions;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder connectionOptions(@Nullable RedisDatabase.ConnectionOptions connectionOptions) {
      this.connectionOptions = connectionOptions;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions.Builder connectionPoolOptions(@Nullable RedisDatabase.ConnectionPoolOptions connectionPoolOptions) {
      this.connectionPoolOptions = connectionPoolOptions;
      return this;
    }
    @Override
    public RedisDatabase.ClientOptions build() {
      // Builds a list of unset required names, each led by a space. A fresh builder given only
      // autoReconnect would fail with "Missing required properties: pingBeforeActivateConnection
      // cancelCommandsOnReconnectFailure publishOnScheduler suspendReconnectOnProtocolFailure
      // requestQueueSize".
      String missing = "";
      if (pingBeforeActivateConnection == null) {
        missing += " pingBeforeActivateConnection";
      }
      if (autoReconnect == null) {
        missing += " autoReconnect";
      }
      if (cancelCommandsOnReconnectFailure == null) {
        missing += " cancelCommandsOnReconnectFailure";
      }
      if (publishOnScheduler == null) {
        missing += " publishOnScheduler";
      }
      if (suspendReconnectOnProtocolFailure == null) {
        missing += " suspendReconnectOnProtocolFailure";
      }
      if (requestQueueSize == null) {
        missing += " requestQueueSize";
      }
      // The five optional parts are not checked, so they may remain null in the built value.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed required values are unboxed here; this is safe only because the checks above
      // have ruled out null.
      return new AutoValue_RedisDatabase_ClientOptions(
          pingBeforeActivateConnection,
          autoReconnect,
          cancelCommandsOnReconnectFailure,
          publishOnScheduler,
          suspendReconnectOnProtocolFailure,
          requestQueueSize,
          disconnectedBehavior,
          socketOptions,
          sslOptions,
          connectionOptions,
          connectionPoolOptions);
    }
  }

}
