/*
 * Describes the settings for a Cassandra database connection as immutable AutoValue objects, with
 * nested value types for credentials, connection pooling, socket tuning and query tuning. Each
 * type has its own builder, and each static builder() pre-fills defaults so a caller only
 * overrides what differs. The top-level builder inherits the name, status, type and auto-start
 * setters and the name-checking build() from Database.Builder. Its builder() fills every property
 * except name, so name must be set before build(). toBuilder() copies an existing instance back
 * into a builder so modified copies can be made.
 */
package io.toro.martini.database;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

@AutoValue
public abstract class CassandraDatabase extends Database<CassandraDatabase> {
  /**
   * Fixed serialization version for this Serializable subtype; changing it makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = -2568629761901209078L;

  /**
   * builder() defaults this to Collections.emptySet(), which is immutable, so callers replace the
   * whole set through the builder rather than adding to it.
   */
  public abstract Set<String> contactPoints();

  public abstract int port();

  public abstract int maxSchemaAgreementWaitSeconds();

  /**
   * Nullable, yet builder() supplies a Credentials whose username and password are both null, so a
   * default instance returns a non-null object with null fields; check the fields, not just this
   * reference.
   */
  @Nullable
  public abstract Credentials credentials();

  public abstract Compression compression();

  public abstract boolean metrics();

  public abstract boolean ssl();

  /**
   * The three option groups are nullable, but builder() fills each one with its own defaulted
   * instance, so they are null only when a caller sets them to null.
   */
  @Nullable
  public abstract PoolingOptions poolingOptions();

  @Nullable
  public abstract SocketOptions socketOptions();

  @Nullable
  public abstract QueryOptions queryOptions();

  /**
   * AutoValue generates this; it returns a builder holding this instance's values, which
   * Database's enableAutoStart and disableAutoStart use to make modified copies.
   */
  @Override
  public abstract Builder toBuilder();

  /**
   * Defaults are type CASSANDRA, port 9042, a 10-second schema agreement wait, compression NONE,
   * metrics on, SSL off, status STOPPED and auto-start on; name is not set here, so build() fails
   * until the caller provides one.
   */
  public static Builder builder() {
    return new AutoValue_CassandraDatabase.Builder()
        .type(Type.CASSANDRA)
        .contactPoints(Collections.emptySet())
        .port(9042)
        .maxSchemaAgreementWaitSeconds(10)
        .credentials(Credentials.builder().build())
        .compression(Compression.NONE)
        .metrics(true)
        .ssl(false)
        .poolingOptions(PoolingOptions.builder().build())
        .socketOptions(SocketOptions.builder().build())
        .queryOptions(QueryOptions.builder().build())
        .status(Status.STOPPED)
        .autoStart(true);
  }

  public enum Compression {NONE, SNAPPY, LZ4}

  /**
   * Only the Cassandra-specific setters are declared here; name, autoStart, status and type come
   * from Database.Builder, whose build() runs the generated autoBuild() and then checks the name.
   */
  @AutoValue.Builder
  public abstract static class Builder extends Database.Builder<Builder, CassandraDatabase> {

    public abstract Builder contactPoints(Set<String> contactPoints);

    public abstract Builder port(int port);

    public abstract Builder maxSchemaAgreementWaitSeconds(int maxSchemaAgreementWaitSeconds);

    public abstract Builder credentials(Credentials credentials);

    public abstract Builder compression(Compression compression);

    public abstract Builder metrics(boolean metrics);

    public abstract Builder ssl(boolean ssl);

    public abstract Builder poolingOptions(PoolingOptions poolingOptions);

    public abstract Builder socketOptions(SocketOptions socketOptions);

    public abstract Builder queryOptions(QueryOptions queryOptions);
  }

  /**
   * Both fields are nullable, so builder().build() succeeds with no setter calls and yields the
   * empty credentials that CassandraDatabase.builder() uses.
   */
  @AutoValue
  public abstract static class Credentials {
    @Nullable
    public abstract String username();

    @Nullable
    public abstract String password();

    public abstract Builder toBuilder();

    public static Builder builder() {
      return new AutoValue_CassandraDatabase_Credentials.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder username(String username);

      public abstract Builder password(String password);

      public abstract Credentials build();
    }
  }

  /**
   * The settings come in Local/Remote pairs plus four shared ones; all twelve are required ints,
   * and builder() sets every one, so build() works without further calls.
   */
  @AutoValue
  public abstract static class PoolingOptions {

    public abstract int coreConnectionsPerHostLocal();

    public abstract int coreConnectionsPerHostRemote();

    public abstract int maxConnectionsPerHostLocal();

    public abstract int maxConnectionsPerHostRemote();

    public abstract int newConnectionThresholdLocal();

    public abstract int newConnectionThresholdRemote();

    public abstract int maxRequestsPerConnectionLocal();

    public abstract int maxRequestsPerConnectionRemote();

    public abstract int idleTimeoutSeconds();

    public abstract int poolTimeoutMillis();

    public abstract int maxQueueSize();

    public abstract int heartbeatIntervalSeconds();

    public abstract Builder toBuilder();

    /**
     * Defaults are one core and one max connection per host on both sides, new-connection
     * thresholds of 800 local and 200 remote, 1024 and 256 requests per connection, a 120 s idle
     * timeout, a 5000 ms pool timeout, a queue of 256 and a 30 s heartbeat.
     */
    public static Builder builder() {
      return new AutoValue_CassandraDatabase_PoolingOptions.Builder()
          .coreConnectionsPerHostLocal(1)
          .coreConnectionsPerHostRemote(1)
          .maxConnectionsPerHostLocal(1)
          .maxConnectionsPerHostRemote(1)
          .newConnectionThresholdLocal(800)
          .newConnectionThresholdRemote(200)
          .maxRequestsPerConnectionLocal(1024)
          .maxRequestsPerConnectionRemote(256)
          .idleTimeoutSeconds(120)
          .poolTimeoutMillis(5000)
          .maxQueueSize(256)
          .heartbeatIntervalSeconds(30);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder coreConnectionsPerHostLocal(int coreConnectionsPerHostLocal);

      public abstract Builder coreConnectionsPerHostRemote(int coreConnectionsPerHostRemote);

      public abstract Builder maxConnectionsPerHostLocal(int maxConnectionsPerHostLocal);

      public abstract Builder maxConnectionsPerHostRemote(int maxConnectionsPerHostRemote);

      public abstract Builder newConnectionThresholdLocal(int newConnectionThresholdLocal);

      public abstract Builder newConnectionThresholdRemote(int newConnectionThresholdRemote);

      public abstract Builder maxRequestsPerConnectionLocal(int maxRequestsPerConnectionLocal);

      public abstract Builder maxRequestsPerConnectionRemote(int maxRequestsPerConnectionRemote);

      public abstract Builder idleTimeoutSeconds(int idleTimeoutSeconds);

      public abstract Builder poolTimeoutMillis(int poolTimeoutMillis);

      public abstract Builder maxQueueSize(int maxQueueSize);

      public abstract Builder heartbeatIntervalSeconds(int heartbeatIntervalSeconds);

      public abstract PoolingOptions build();
    }
  }

  /**
   * The five primitive settings are required and builder() sets them all; the three boxed Integer
   * settings are nullable and stay null unless a caller sets them.
   */
  @AutoValue
  public abstract static class SocketOptions {

    public abstract int connectTimeoutMillis();

    public abstract int readTimeoutMillis();

    public abstract boolean keepAlive();

    public abstract boolean reuseAddress();

    /**
     * A boxed Integer so it can be left null, unlike the primitive settings; the two buffer sizes
     * below work the same way.
     */
    @Nullable
    public abstract Integer soLinger();

    public abstract boolean tcpNoDelay();

    @Nullable
    public abstract Integer receiveBufferSize();

    @Nullable
    public abstract Integer sendBufferSize();

    public abstract Builder toBuilder();

    /**
     * Defaults are a 5000 ms connect timeout and a 12000 ms read timeout, with keep-alive, address
     * reuse and TCP no-delay all on.
     */
    public static Builder builder() {
      return new AutoValue_CassandraDatabase_SocketOptions.Builder()
          .connectTimeoutMillis(5000)
          .readTimeoutMillis(12000)
          .keepAlive(true)
          .reuseAddress(true)
          .tcpNoDelay(true);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder connectTimeoutMillis(int connectTimeoutMillis);

      public abstract Builder readTimeoutMillis(int readTimeoutMillis);

      public abstract Builder keepAlive(boolean keepAlive);

      public abstract Builder reuseAddress(boolean reuseAddress);

      public abstract Builder soLinger(Integer soLinger);

      public abstract Builder tcpNoDelay(boolean tcpNoDelay);

      public abstract Builder receiveBufferSize(Integer receiveBufferSize);

      public abstract Builder sendBufferSize(Integer sendBufferSize);

      public abstract SocketOptions build();
    }
  }

  /**
   * Every property is required and non-null; builder() sets all twelve, so build() succeeds
   * without further calls.
   */
  @AutoValue
  public abstract static class QueryOptions {

    /**
     * Eleven levels, shared by both consistency settings below.
     */
    public enum ConsistencyLevel {ANY, ONE, TWO, THREE, QUORUM, ALL, LOCAL_QUORUM,
      EACH_QUORUM, SERIAL, LOCAL_SERIAL, LOCAL_ONE}

    public abstract ConsistencyLevel consistencyLevel();

    public abstract ConsistencyLevel serialConsistencyLevel();

    public abstract int fetchSize();

    public abstract boolean defaultIdempotence();

    public abstract boolean prepareOnAllHosts();

    public abstract boolean reprepareOnUp();

    public abstract int refreshSchemaIntervalMillis();

    public abstract int maxPendingRefreshSchemaRequests();

    public abstract int refreshNodeListIntervalMillis();

    public abstract int maxPendingRefreshNodeListRequests();

    public abstract int refreshNodeIntervalMillis();

    public abstract int maxPendingRefreshNodeRequests();

    public abstract Builder toBuilder();

    /**
     * Defaults are consistency LOCAL_ONE, serial consistency SERIAL and fetch size 5000, with
     * default idempotence off and preparing on all hosts and re-preparing on up both on; each
     * refresh interval is 1000 ms with at most 20 pending requests.
     */
    public static Builder builder() {
      return new AutoValue_CassandraDatabase_QueryOptions.Builder()
          .consistencyLevel(ConsistencyLevel.LOCAL_ONE)
          .serialConsistencyLevel(ConsistencyLevel.SERIAL)
          .fetchSize(5000)
          .defaultIdempotence(false)
          .prepareOnAllHosts(true)
          .reprepareOnUp(true)
          .refreshSchemaIntervalMillis(1000)
          .maxPendingRefreshSchemaRequests(20)
          .refreshNodeListIntervalMillis(1000)
          .maxPendingRefreshNodeListRequests(20)
          .refreshNodeIntervalMillis(1000)
          .maxPendingRefreshNodeRequests(20);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder consistencyLevel(ConsistencyLevel consistencyLevel);

      public abstract Builder serialConsistencyLevel(ConsistencyLevel serialConsistencyLevel);

      public abstract Builder fetchSize(int fetchSize);

      public abstract Builder defaultIdempotence(boolean defaultIdempotence);

      public abstract Builder prepareOnAllHosts(boolean prepareOnAllHosts);

      public abstract Builder reprepareOnUp(boolean reprepareOnUp);

      public abstract Builder refreshSchemaIntervalMillis(int refreshSchemaIntervalMillis);

      public abstract Builder maxPendingRefreshSchemaRequests(int maxPendingRefreshSchemaRequests);

      public abstract Builder refreshNodeListIntervalMillis(int refreshNodeListIntervalMillis);

      public abstract Builder maxPendingRefreshNodeListRequests(int maxPendingRefreshNodeListRequests);

      public abstract Builder refreshNodeIntervalMillis(int refreshNodeIntervalMillis);

      public abstract Builder maxPendingRefreshNodeRequests(int maxPendingRefreshNodeRequests);

      public abstract QueryOptions build();
    }
  }
}
