/*
 * Describes the connection settings of a MongoDB database as AutoValue objects, together with
 * metadata records for its databases and collections. builder() presets the type, a stopped
 * status, auto-start and AUTO authentication. The cluster, pool, server and socket settings
 * objects are each built separately from their own builders, which fill in defaults. Every
 * duration field is held as a long count of milliseconds, and a paired overload that takes a
 * TimeUnit converts it on read. To change a value, copy it through toBuilder(), set the new values
 * and build again.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableSet;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

@AutoValue
public abstract class MongoDbDatabase extends Database<MongoDbDatabase> {

  /**
   * Pinned so that serialized instances stay compatible with this class for as long as the number
   * is not changed.
   */
  private static final long serialVersionUID = -5456146188098338750L;

  @Nullable
  public abstract String connectionString();

  @Nullable
  public abstract String username();

  @Nullable
  public abstract String password();

  @Nullable
  public abstract String authenticationDatabase();

  /**
   * Not nullable: builder() presets AUTO, and an AutoValue builder rejects a null passed to this
   * setter.
   */
  public abstract AuthenticationMechanism authenticationMechanism();

  /**
   * This and the three settings groups below are nullable, and builder() leaves them unset. A
   * fresh instance therefore returns null for each until a built settings object is supplied.
   */
  @Nullable
  public abstract ClusterSettings clusterSettings();

  @Nullable
  public abstract ConnectionPoolSettings connectionPoolSettings();

  @Nullable
  public abstract ServerSettings serverSettings();

  @Nullable
  public abstract SocketSettings socketSettings();

  /**
   * Later setter calls override these presets; for example, authenticationMechanism(SCRAM_SHA_256)
   * replaces AUTO.
   */
  public static Builder builder() {
    return new AutoValue_MongoDbDatabase.Builder()
        .type(Database.Type.MONGODB)
        .status(Database.Status.STOPPED)
        .autoStart(true)
        .authenticationMechanism(AuthenticationMechanism.AUTO);
  }

  @Override
  public Builder toBuilder() {
    // The generated copy constructor seeds the builder with every current property, so only the
    // setters called afterwards change the result.
    return new AutoValue_MongoDbDatabase.Builder(this);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Database.Builder<Builder, MongoDbDatabase> {

    public abstract Builder connectionString(String connectionString);

    public abstract Builder username(String username);

    public abstract Builder password(String password);

    public abstract Builder authenticationDatabase(String authenticationDatabase);

    public abstract Builder authenticationMechanism(AuthenticationMechanism authenticationMechanism);

    public abstract Builder clusterSettings(ClusterSettings clusterSettings);

    public abstract Builder connectionPoolSettings(ConnectionPoolSettings connectionPoolSettings);

    public abstract Builder serverSettings(ServerSettings serverSettings);

    public abstract Builder socketSettings(SocketSettings socketSettings);
  }

  public enum AuthenticationMechanism {
    AUTO,
    PLAIN,
    SCRAM_SHA_1,
    SCRAM_SHA_256;

    /**
     * Matches free text without regard to case by upper-casing it and comparing it with each
     * constant name. Null or unmatched text falls back to AUTO instead of throwing. For example,
     * "scram_sha_256" gives SCRAM_SHA_256, while "SCRAM-SHA-1" gives AUTO because its hyphens do
     * not match the underscores.
     */
    public static AuthenticationMechanism from(String str) {
      if (str == null) return AUTO;
      for (AuthenticationMechanism value : AuthenticationMechanism.values()) {
        if (value.name().equals(str.toUpperCase())) return value;
      }
      return AUTO;
    }
  }

  @AutoValue
  public abstract static class ClusterSettings {

    /**
     * builder() presets an empty ImmutableSet, so a built instance never returns null here.
     */
    public abstract Set<InetSocketAddress> hosts();

    public abstract Type type();

    public abstract long localThreshold();

    /**
     * TimeUnit.convert truncates toward zero, so the default of 15 ms read in SECONDS gives 0, and
     * read in MICROSECONDS gives 15000.
     */
    public long localThreshold(TimeUnit unit) {
      return unit.convert(localThreshold(), TimeUnit.MILLISECONDS);
    }

    public abstract int maxWaitQueueSize();

    public abstract long serverSelectionTimeout();

    public long serverSelectionTimeout(TimeUnit unit) {
      return unit.convert(serverSelectionTimeout(), TimeUnit.MILLISECONDS);
    }

    /**
     * The defaults are no hosts, the UNKNOWN type, a 15 ms local threshold, a wait queue of 500
     * and 30000 ms (30 s) for server selection. All five properties are set, so build() succeeds
     * with no further calls.
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_ClusterSettings.Builder()
          .hosts(ImmutableSet.of())
          .type(Type.UNKNOWN)
          .localThreshold(15L)
          .maxWaitQueueSize(500)
          .serverSelectionTimeout(30000L);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder hosts(Set<InetSocketAddress> hosts);

      public abstract Builder type(Type type);

      public abstract Builder localThreshold(long localThreshold);

      public abstract Builder maxWaitQueueSize(int maxWaitQueueSize);

      public abstract Builder serverSelectionTimeout(long serverSelectionTimeout);

      public abstract ClusterSettings build();
    }

    public enum Type {
      STANDALONE,
      REPLICA_SET,
      SHARDED,
      UNKNOWN
    }
  }

  @AutoValue
  public abstract static class ConnectionPoolSettings {

    /**
     * Like every duration in these settings, the value is in milliseconds; the default of 60000
     * reads as 1 through maintenanceFrequency(TimeUnit.MINUTES).
     */
    public abstract long maintenanceFrequency();

    public long maintenanceFrequency(TimeUnit unit) {
      return unit.convert(maintenanceFrequency(), TimeUnit.MILLISECONDS);
    }

    public abstract long maintenanceInitialDelay();

    public long maintenanceInitialDelay(TimeUnit unit) {
      return unit.convert(maintenanceInitialDelay(), TimeUnit.MILLISECONDS);
    }

    public abstract int minSize();

    public abstract long maxConnectionIdleTime();

    public long maxConnectionIdleTime(TimeUnit unit) {
      return unit.convert(maxConnectionIdleTime(), TimeUnit.MILLISECONDS);
    }

    public abstract long maxConnectionLifeTime();

    public long maxConnectionLifeTime(TimeUnit unit) {
      return unit.convert(maxConnectionLifeTime(), TimeUnit.MILLISECONDS);
    }

    public abstract long maxWaitTime();

    public long maxWaitTime(TimeUnit unit) {
      return unit.convert(maxWaitTime(), TimeUnit.MILLISECONDS);
    }

    public abstract int maxWaitQueueSize();

    public abstract int maxSize();

    /**
     * Presets all eight properties so that build() works at once; the zero defaults are stored as
     * given.
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_ConnectionPoolSettings.Builder()
          .maintenanceFrequency(60000L)
          .maintenanceInitialDelay(0L)
          .minSize(0)
          .maxConnectionIdleTime(0L)
          .maxConnectionLifeTime(0L)
          .maxWaitTime(120000L)
          .maxWaitQueueSize(500)
          .maxSize(100);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder maintenanceFrequency(long maintenanceFrequency);

      public abstract Builder maintenanceInitialDelay(long maintenanceInitialDelay);

      public abstract Builder minSize(int minSize);

      public abstract Builder maxConnectionIdleTime(long maxConnectionIdleTime);

      public abstract Builder maxConnectionLifeTime(long maxConnectionLifeTime);

      public abstract Builder maxWaitTime(long maxWaitTime);

      public abstract Builder maxWaitQueueSize(int maxWaitQueueSize);

      public abstract Builder maxSize(int maxSize);

      public abstract ConnectionPoolSettings build();

    }
  }

  @AutoValue
  public abstract static class ServerSettings {

    public abstract long heartbeatFrequency();

    public long heartbeatFrequency(TimeUnit unit) {
      return unit.convert(heartbeatFrequency(), TimeUnit.MILLISECONDS);
    }

    public abstract long minHeartbeatFrequency();

    public long minHeartbeatFrequency(TimeUnit unit) {
      return unit.convert(minHeartbeatFrequency(), TimeUnit.MILLISECONDS);
    }

    /**
     * Presets both frequencies, 10000 ms and 500 ms, so heartbeatFrequency(TimeUnit.SECONDS)
     * returns 10 on a default instance.
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_ServerSettings.Builder()
          .heartbeatFrequency(10000L)
          .minHeartbeatFrequency(500L);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder heartbeatFrequency(long heartbeatFrequency);

      public abstract Builder minHeartbeatFrequency(long minHeartbeatFrequency);

      public abstract ServerSettings build();
    }
  }

  @AutoValue
  public abstract static class SocketSettings {

    public abstract long connectTimeout();

    public long connectTimeout(TimeUnit unit) {
      return unit.convert(connectTimeout(), TimeUnit.MILLISECONDS);
    }

    public abstract long readTimeout();

    public long readTimeout(TimeUnit unit) {
      return unit.convert(readTimeout(), TimeUnit.MILLISECONDS);
    }

    public abstract int receiveBufferSize();

    public abstract int sendBufferSize();

    /**
     * Presets a 10000 ms connect timeout and zero for the read timeout and both buffer sizes, so
     * every property is set before build().
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_SocketSettings.Builder()
          .connectTimeout(10000L)
          .readTimeout(0L)
          .receiveBufferSize(0)
          .sendBufferSize(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder connectTimeout(long connectTimeout);

      public abstract Builder readTimeout(long readTimeout);

      public abstract Builder receiveBufferSize(int receiveBufferSize);

      public abstract Builder sendBufferSize(int sendBufferSize);

      public abstract SocketSettings build();
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_MongoDbDatabase_DatabaseMetadata.Builder.class)
  public abstract static class DatabaseMetadata implements Serializable, Comparable {

    /**
     * Returns an empty builder; build() throws IllegalStateException unless name, sizeOnDisk and
     * empty have all been set.
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_DatabaseMetadata.Builder();
    }

    @JsonProperty
    public abstract String name();

    @JsonProperty
    public abstract double sizeOnDisk();

    @JsonProperty
    public abstract boolean empty();

    public Builder toBuilder() {
      return new AutoValue_MongoDbDatabase_DatabaseMetadata.Builder(this);
    }

    /**
     * Orders by name alone with String.compareTo, so two entries with the same name compare as 0
     * even when sizeOnDisk or empty differ. An argument of another type throws ClassCastException,
     * and null throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
      return this.name().compareTo(((DatabaseMetadata) o).name());
    }

    @AutoValue.Builder
    public abstract static class Builder {

      /**
       * Jackson's default builder convention expects setters prefixed with "with", so these
       * annotations are what let it find the setters by their JSON keys.
       */
      @JsonProperty
      public abstract Builder name(String name);

      @JsonProperty
      public abstract Builder sizeOnDisk(double sizeOnDisk);

      @JsonProperty
      public abstract Builder empty(boolean empty);

      public abstract DatabaseMetadata build();
    }

  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_MongoDbDatabase_CollectionMetadata.Builder.class)
  public abstract static class CollectionMetadata implements Serializable, Comparable {

    /**
     * name, readOnly and count must be set before build(); id is nullable and may be left out,
     * including from incoming JSON.
     */
    public static Builder builder() {
      return new AutoValue_MongoDbDatabase_CollectionMetadata.Builder();
    }

    @JsonProperty
    public abstract String name();

    @JsonProperty
    public abstract boolean readOnly();

    @JsonProperty
    public abstract long count();

    @JsonProperty
    @Nullable
    public abstract String id();

    public Builder toBuilder() {
      return new AutoValue_MongoDbDatabase_CollectionMetadata.Builder(this);
    }

    /**
     * Uses the same rule as DatabaseMetadata, ordering by name only, so "logs" sorts before
     * "users".
     */
    @Override
    public int compareTo(Object o) {
      return this.name().compareTo(((CollectionMetadata) o).name());
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @JsonProperty
      public abstract Builder name(String name);

      @JsonProperty
      public abstract Builder readOnly(boolean readOnly);

      @JsonProperty
      public abstract Builder count(long count);

      @JsonProperty
      public abstract Builder id(String id);

      public abstract CollectionMetadata build();
    }
  }
}
