/*
 * Describes the connection settings of a Redis database: a URI, an optional password and a tree of
 * client options, each level a value object built from its own builder. RedisDatabase.builder()
 * presets the type, a stopped status and auto-start. It also fills clientOptions with
 * ClientOptions.builder().build(), which in turn builds default socket, SSL, connection and pool
 * option objects, so a fresh configuration needs no nested setup. To change one nested value, copy
 * each level with toBuilder(), set the value and build back up from the inside out. Time fields
 * carry a Millis suffix and are plain longs with no unit conversion.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue
public abstract class RedisDatabase extends Database<RedisDatabase> {

  /**
   * Pinned so that serialized instances stay compatible with this class for as long as the number
   * is not changed.
   */
  private static final long serialVersionUID = 2182386569189504274L;

  /** e.g. 'redis://<host>[:<port>][/<database>]'. */
  public abstract String uri();

  /**
   * Nullable and left unset by builder(), so it reads null until a value is given.
   */
  @Nullable
  public abstract String password();

  public abstract ClientOptions clientOptions();

  /**
   * Calling clientOptions(...) later replaces the whole preset option tree rather than merging
   * into it.
   */
  public static RedisDatabase.Builder builder() {
    return new AutoValue_RedisDatabase.Builder()
        .type(Database.Type.REDIS)
        .status(Database.Status.STOPPED)
        .clientOptions(ClientOptions.builder().build())
        .autoStart(true);
  }

  @Override
  public RedisDatabase.Builder toBuilder() {
    // Copies all current properties into a new builder, carrying the nested option objects over as
    // the same instances.
    return new AutoValue_RedisDatabase.Builder(this);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Database.Builder<RedisDatabase.Builder, RedisDatabase> {

    public abstract Builder uri(String uri);

    @Nullable
    public abstract Builder password(String password);

    public abstract Builder clientOptions(ClientOptions clientOptions);
  }

  @AutoValue
  public abstract static class ClientOptions {

    public abstract boolean pingBeforeActivateConnection();

    public abstract boolean autoReconnect();

    public abstract boolean cancelCommandsOnReconnectFailure();

    public abstract boolean publishOnScheduler();

    public abstract boolean suspendReconnectOnProtocolFailure();

    public abstract int requestQueueSize();

    @Nullable
    public abstract DisconnectedBehavior disconnectedBehavior();

    @Nullable
    public abstract SocketOptions socketOptions();

    @Nullable
    public abstract SslOptions sslOptions();

    @Nullable
    public abstract ConnectionOptions connectionOptions();

    @Nullable
    public abstract ConnectionPoolOptions connectionPoolOptions();

    /**
     * Derives a variant: options.toBuilder().autoReconnect(false).build() keeps every other value,
     * including the nested option objects.
     */
    public abstract Builder toBuilder();

    /**
     * Presets all eleven properties, so build() needs no further calls. The defaults are
     * auto-reconnect on, the other four flags off, a request queue size of Integer.MAX_VALUE
     * (2147483647), DEFAULT disconnected behavior and one freshly built default object for each
     * nested option group.
     */
    public static Builder builder() {
      return new AutoValue_RedisDatabase_ClientOptions.Builder()
          .pingBeforeActivateConnection(false)
          .autoReconnect(true)
          .cancelCommandsOnReconnectFailure(false)
          .publishOnScheduler(false)
          .suspendReconnectOnProtocolFailure(false)
          .requestQueueSize(Integer.MAX_VALUE)
          .disconnectedBehavior(DisconnectedBehavior.DEFAULT)
          .socketOptions(SocketOptions.builder().build())
          .sslOptions(SslOptions.builder().build())
          .connectionOptions(ConnectionOptions.builder().build())
          .connectionPoolOptions(ConnectionPoolOptions.builder().build());
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder pingBeforeActivateConnection(boolean pingBeforeActivateConnection);

      public abstract Builder autoReconnect(boolean autoReconnect);

      public abstract Builder cancelCommandsOnReconnectFailure(boolean cancelCommandsOnReconnectFailure);

      public abstract Builder publishOnScheduler(boolean publishOnScheduler);

      public abstract Builder suspendReconnectOnProtocolFailure(boolean suspendReconnectOnProtocolFailure);

      public abstract Builder requestQueueSize(int requestQueueSize);

      public abstract Builder disconnectedBehavior(DisconnectedBehavior disconnectedBehavior);

      public abstract Builder socketOptions(SocketOptions socketOptions);

      public abstract Builder sslOptions(SslOptions sslOptions);

      public abstract Builder connectionOptions(ConnectionOptions connectionOptions);

      public abstract Builder connectionPoolOptions(ConnectionPoolOptions connectionPoolOptions);

      public abstract ClientOptions build();
    }

    public enum DisconnectedBehavior {
      DEFAULT,
      ACCEPT_COMMANDS,
      REJECT_COMMANDS
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_RedisDatabase_SocketOptions.Builder.class)
  public abstract static class SocketOptions {

    public abstract long connectTimeoutMillis();

    public abstract boolean keepAlive();

    public abstract boolean tcpNoDelay();

    public abstract Builder toBuilder();

    /**
     * The defaults are a 10000 ms connect timeout, with keep-alive and TCP no-delay both off.
     * Every property is set, so build() succeeds at once.
     */
    public static Builder builder() {
      return new AutoValue_RedisDatabase_SocketOptions.Builder()
          .connectTimeoutMillis(10000L)
          .keepAlive(false)
          .tcpNoDelay(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder connectTimeoutMillis(long connectTimeoutMillis);

      public abstract Builder keepAlive(boolean keepAlive);

      public abstract Builder tcpNoDelay(boolean tcpNoDelay);

      public abstract SocketOptions build();
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_RedisDatabase_SslOptions.Builder.class)
  public abstract static class SslOptions {

    public abstract SslProvider sslProvider();

    /**
     * The keystore and truststore paths and passwords are all optional and left unset by
     * builder(), so each reads null unless supplied.
     */
    @Nullable
    public abstract String keystoreFile();

    @Nullable
    public abstract String keystorePassword();

    @Nullable
    public abstract String truststoreFile();

    @Nullable
    public abstract String truststorePassword();

    public abstract boolean startTls();

    public abstract Builder toBuilder();

    /**
     * Sets only the two non-nullable properties, JDK and startTls false. That is enough for
     * build(), because the four store fields may stay null.
     */
    public static Builder builder() {
      return new AutoValue_RedisDatabase_SslOptions.Builder()
          .sslProvider(SslProvider.JDK)
          .startTls(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder sslProvider(SslProvider sslProvider);

      @Nullable
      public abstract Builder keystoreFile(String keystoreFile);

      @Nullable
      public abstract Builder keystorePassword(String keystorePassword);

      @Nullable
      public abstract Builder truststoreFile(String truststoreFile);

      @Nullable
      public abstract Builder truststorePassword(String truststorePassword);

      public abstract Builder startTls(boolean startTls);

      public abstract SslOptions build();
    }

    public enum SslProvider {
      JDK,
      OPENSSL
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_RedisDatabase_ConnectionOptions.Builder.class)
  public abstract static class ConnectionOptions {

    public abstract boolean autoFlushCommands();

    public abstract long connectionTimeoutMillis();

    public abstract Builder toBuilder();

    /**
     * Presets autoFlushCommands to true and connectionTimeoutMillis to -1; this class stores the
     * negative value unchanged.
     */
    public static Builder builder() {
      return new AutoValue_RedisDatabase_ConnectionOptions.Builder()
          .autoFlushCommands(true)
          .connectionTimeoutMillis(-1L);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder autoFlushCommands(boolean autoFlushCommands);

      public abstract Builder connectionTimeoutMillis(long connectionTimeoutMillis);

      public abstract ConnectionOptions build();
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_RedisDatabase_ConnectionPoolOptions.Builder.class)
  public abstract static class ConnectionPoolOptions {

    public abstract int maxTotal();

    public abstract int maxIdle();

    public abstract int minIdle();

    public abstract boolean lifo();

    public abstract boolean fairness();

    public abstract long maxWaitMillis();

    public abstract long minEvictableIdleTimeMillis();

    public abstract long softMinEvictableIdleTimeMillis();

    public abstract int numTestsPerEvictionRun();

    public abstract long evictorShutdownTimeoutMillis();

    public abstract boolean testOnCreate();

    public abstract boolean testOnBorrow();

    public abstract boolean testOnReturn();

    public abstract boolean testWhileIdle();

    public abstract long timeBetweenEvictionRunsMillis();

    /**
     * One of three nullable strings here, along with jmxNameBase and jmxNamePrefix. builder() sets
     * none of them, so they read null by default.
     */
    @Nullable
    public abstract String evictionPolicyClassName();

    public abstract boolean blockWhenExhausted();

    public abstract boolean jmxEnabled();

    @Nullable
    public abstract String jmxNameBase();

    @Nullable
    public abstract String jmxNamePrefix();

    public abstract Builder toBuilder();

    /**
     * Presets all seventeen non-nullable properties so that build() succeeds at once, including
     * maxTotal 8, maxIdle 8 and minIdle 0. The times are in milliseconds; for example,
     * minEvictableIdleTimeMillis 1800000 is 30 minutes. maxWaitMillis,
     * softMinEvictableIdleTimeMillis and timeBetweenEvictionRunsMillis default to -1.
     */
    public static Builder builder() {
      return new AutoValue_RedisDatabase_ConnectionPoolOptions.Builder()
          .maxTotal(8)
          .maxIdle(8)
          .minIdle(0)
          .lifo(true)
          .fairness(false)
          .maxWaitMillis(-1L)
          .minEvictableIdleTimeMillis(1800000L)
          .softMinEvictableIdleTimeMillis(-1L)
          .numTestsPerEvictionRun(3)
          .evictorShutdownTimeoutMillis(10000L)
          .testOnCreate(false)
          .testOnBorrow(false)
          .testOnReturn(false)
          .testWhileIdle(false)
          .timeBetweenEvictionRunsMillis(-1L)
          .blockWhenExhausted(true)
          .jmxEnabled(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder maxTotal(int maxTotal);

      public abstract Builder maxIdle(int maxIdle);

      public abstract Builder minIdle(int minIdle);

      public abstract Builder lifo(boolean lifo);

      public abstract Builder fairness(boolean fairness);

      public abstract Builder maxWaitMillis(long maxWaitMillis);

      public abstract Builder minEvictableIdleTimeMillis(long minEvictableIdleTimeMillis);

      public abstract Builder softMinEvictableIdleTimeMillis(long softMinEvictableIdleTimeMillis);

      public abstract Builder numTestsPerEvictionRun(int numTestsPerEvictionRun);

      public abstract Builder evictorShutdownTimeoutMillis(long evictorShutdownTimeoutMillis);

      public abstract Builder testOnCreate(boolean testOnCreate);

      public abstract Builder testOnBorrow(boolean testOnBorrow);

      public abstract Builder testOnReturn(boolean testOnReturn);

      public abstract Builder testWhileIdle(boolean testWhileIdle);

      public abstract Builder timeBetweenEvictionRunsMillis(long timeBetweenEvictionRunsMillis);

      public abstract Builder evictionPolicyClassName(String evictionPolicyClassName);

      public abstract Builder blockWhenExhausted(boolean blockWhenExhausted);

      public abstract Builder jmxEnabled(boolean jmxEnabled);

      public abstract Builder jmxNameBase(String jmxNameBase);

      public abstract Builder jmxNamePrefix(String jmxNamePrefix);

      public abstract ConnectionPoolOptions build();
    }
  }
}
