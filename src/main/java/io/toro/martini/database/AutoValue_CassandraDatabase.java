/*
 * Immutable value implementation of CassandraDatabase that holds a connection configuration: name,
 * start and status flags, contact points, port, schema-agreement wait, credentials, compression,
 * metrics and SSL flags, and pooling, socket and query options. It is created only through the
 * nested Builder, because the constructor is private. autoBuild checks the required properties and
 * passes them in. toBuilder copies every property into a fresh Builder, so a changed copy can be
 * built while the original stays as it is. Credentials, poolingOptions, socketOptions and
 * queryOptions are nullable and may stay unset; equals, hashCode and toString all work on the full
 * set of fourteen properties.
 */
package io.toro.martini.database;

import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_CassandraDatabase extends CassandraDatabase {
  private final String name;
  private final boolean autoStart;
  private final Database.Status status;
  private final Database.Type type;
  private final Set<String> contactPoints;
  private final int port;
  private final int maxSchemaAgreementWaitSeconds;
  private final Credentials credentials;
  private final Compression compression;
  private final boolean metrics;
  private final boolean ssl;
  private final PoolingOptions poolingOptions;
  private final SocketOptions socketOptions;
  private final QueryOptions queryOptions;

  /**
   * Performs no checks of its own. The non-null guarantee for the required fields comes from
   * autoBuild, its only caller here.
   */
  private AutoValue_CassandraDatabase(
      String name,
      boolean autoStart,
      Database.Status status,
      Database.Type type,
      Set<String> contactPoints,
      int port,
      int maxSchemaAgreementWaitSeconds,
      @Nullable Credentials credentials,
      Compression compression,
      boolean metrics,
      boolean ssl,
      @Nullable PoolingOptions poolingOptions,
      @Nullable SocketOptions socketOptions,
      @Nullable QueryOptions queryOptions) {
    this.name = name;
    this.autoStart = autoStart;
    this.status = status;
    this.type = type;
    this.contactPoints = contactPoints;
    this.port = port;
    this.maxSchemaAgreementWaitSeconds = maxSchemaAgreementWaitSeconds;
    this.credentials = credentials;
    this.compression = compression;
    this.metrics = metrics;
    this.ssl = ssl;
    this.poolingOptions = poolingOptions;
    this.socketOptions = socketOptions;
    this.queryOptions = queryOptions;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean autoStart() {
    return autoStart;
  }

  @Override
  public Database.Status status() {
    return status;
  }

  @Override
  public Database.Type type() {
    return type;
  }

  @Override
  public Set<String> contactPoints() {
    return contactPoints;
  }

  @Override
  public int port() {
    return port;
  }

  @Override
  public int maxSchemaAgreementWaitSeconds() {
    return maxSchemaAgreementWaitSeconds;
  }

  @Override
  @Nullable
  public Credentials credentials() {
    return credentials;
  }

  @Override
  public Compression compression() {
    return compression;
  }

  @Override
  public boolean metrics() {
    return metrics;
  }

  @Override
  public boolean ssl() {
    return ssl;
  }

  @Override
  @Nullable
  public PoolingOptions poolingOptions() {
    return poolingOptions;
  }

  @Override
  @Nullable
  public SocketOptions socketOptions() {
    return socketOptions;
  }

  @Override
  @Nullable
  public QueryOptions queryOptions() {
    return queryOptions;
  }

  @Override
  public String toString() {
    return "CassandraDatabase{"
        + "name=" + name + ", "
        + "autoStart=" + autoStart + ", "
        + "status=" + status + ", "
        + "type=" + type + ", "
        + "contactPoints=" + contactPoints + ", "
        + "port=" + port + ", "
        + "maxSchemaAgreementWaitSeconds=" + maxSchemaAgreementWaitSeconds + ", "
        + "credentials=" + credentials + ", "
        + "compression=" + compression + ", "
        + "metrics=" + metrics + ", "
        + "ssl=" + ssl + ", "
        + "poolingOptions=" + poolingOptions + ", "
        + "socketOptions=" + socketOptions + ", "
        + "queryOptions=" + queryOptions
        + "}";
  }

  /**
   * Equality compares property by property through the other object's accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CassandraDatabase is accepted, not only this class, so another implementation with equal
    // property values compares equal. Required fields are dereferenced directly because autoBuild
    // keeps them non-null, while the four nullable ones are compared null-safely.
    if (o instanceof CassandraDatabase) {
      CassandraDatabase that = (CassandraDatabase) o;
      return this.name.equals(that.name())
          && this.autoStart == that.autoStart()
          && this.status.equals(that.status())
          && this.type.equals(that.type())
          && this.contactPoints.equals(that.contactPoints())
          && this.port == that.port()
          && this.maxSchemaAgreementWaitSeconds == that.maxSchemaAgreementWaitSeconds()
          && (this.credentials == null ? that.credentials() == null : this.credentials.equals(that.credentials()))
          && this.compression.equals(that.compression())
          && this.metrics == that.metrics()
          && this.ssl == that.ssl()
          && (this.poolingOptions == null ? that.poolingOptions() == null : this.poolingOptions.equals(that.poolingOptions()))
          && (this.socketOptions == null ? that.socketOptions() == null : this.socketOptions.equals(that.socketOptions()))
          && (this.queryOptions == null ? that.queryOptions() == null : this.queryOptions.equals(that.queryOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each property in declaration order multiplies by 1000003 and then XORs
    // in that property's hash. Overflow wraps silently and the order matters. Booleans contribute
    // 1231 or 1237, ints their own value, and nulls 0. Because it covers the same properties as
    // equals, equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= autoStart ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= contactPoints.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= maxSchemaAgreementWaitSeconds;
    h *= 1000003;
    h ^= (credentials == null) ? 0 : credentials.hashCode();
    h *= 1000003;
    h ^= compression.hashCode();
    h *= 1000003;
    h ^= metrics ? 1231 : 1237;
    h *= 1000003;
    h ^= ssl ? 1231 : 1237;
    h *= 1000003;
    h ^= (poolingOptions == null) ? 0 : poolingOptions.hashCode();
    h *= 1000003;
    h ^= (socketOptions == null) ? 0 : socketOptions.hashCode();
    h *= 1000003;
    h ^= (queryOptions == null) ? 0 : queryOptions.hashCode();
    return h;
  }

  /**
   * Returns a builder pre-filled from this instance, so setting one property and rebuilding leaves
   * this object unchanged.
   */
  @Override
  public CassandraDatabase.Builder toBuilder() {
    return new AutoValue_CassandraDatabase.Builder(this);
  }

  /**
   * Pinned explicitly so that Java serialization does not derive the id from the class shape.
   * Changing it makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID = -2568629761901209078L;

  /**
   * Mutable accumulator for the fourteen properties. It is not thread-safe, and every setter
   * overwrites the previous value.
   */
  static final class Builder extends CassandraDatabase.Builder {
    private String name;
    /**
     * Wrapper types such as Boolean and Integer let null mean "not set yet" for primitive
     * properties, which is what autoBuild tests.
     */
    private Boolean autoStart;
    private Database.Status status;
    private Database.Type type;
    private Set<String> contactPoints;
    private Integer port;
    private Integer maxSchemaAgreementWaitSeconds;
    private Credentials credentials;
    private Compression compression;
    private Boolean metrics;
    private Boolean ssl;
    private PoolingOptions poolingOptions;
    private SocketOptions socketOptions;
    private QueryOptions queryOptions;
    /**
     * Starts with every property unset, so autoBuild fails until each required one is supplied.
     */
    Builder() {
    }
    /**
     * Boxes the source's primitive values, so those fields are always non-null afterwards, and
     * copies the nullable ones as they are.
     */
    Builder(CassandraDatabase source) {
      this.name = source.name();
      this.autoStart = source.autoStart();
      this.status = source.status();
      this.type = source.type();
      this.contactPoints = source.contactPoints();
      this.port = source.port();
      this.maxSchemaAgreementWaitSeconds = source.maxSchemaAgreementWaitSeconds();
      this.credentials = source.credentials();
      this.compression = source.compression();
      this.metrics = source.metrics();
      this.ssl = source.ssl();
      this.poolingOptions = source.poolingOptions();
      this.socketOptions = source.socketOptions();
      this.queryOptions = source.queryOptions();
    }
    /**
     * Setters do no validation and return this for chaining. A null name here is accepted and is
     * only rejected later by autoBuild.
     */
    @Override
    public CassandraDatabase.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CassandraDatabase.Builder autoStart(boolean autoStart) {
      this.autoStart = autoStart;
      return this;
    }
    @Override
    public CassandraDatabase.Builder status(Database.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public CassandraDatabase.Builder type(Database.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public CassandraDatabase.Builder contactPoints(Set<String> contactPoints) {
      this.contactPoints = contactPoints;
      return this;
    }
    @Override
    public CassandraDatabase.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public CassandraDatabase.Builder maxSchemaAgreementWaitSeconds(int maxSchemaAgreementWaitSeconds) {
      this.maxSchemaAgreementWaitSeconds = maxSchemaAgreementWaitSeconds;
      return this;
    }
    @Override
    public CassandraDatabase.Builder credentials(@Nullable Credentials credentials) {
      this.credentials = credentials;
      return this;
    }
    @Override
    public CassandraDatabase.Builder compression(Compression compression) {
      this.compression = compression;
      return this;
    }
    @Override
    public CassandraDatabase.Builder metrics(boolean metrics) {
      this.metrics = metrics;
      return this;
    }
    @Override
    public CassandraDatabase.Builder ssl(boolean ssl) {
      this.ssl = ssl;
      return this;
    }
    @Override
    public CassandraDatabase.Builder poolingOptions(@Nullable PoolingOptions poolingOptions) {
      this.poolingOptions = poolingOptions;
      return this;
    }
    @Override
    public CassandraDatabase.Builder socketOptions(@Nullable SocketOptions socketOptions) {
      this.socketOptions = socketOptions;
      return this;
    }
    @Override
    public CassandraDatabase.Builder queryOptions(@Nullable QueryOptions queryOptions) {
      this.queryOptions = queryOptions;
      return this;
    }
    /**
     * Collects every missing required property before throwing, so one exception names them all.
     * For example, a builder with everything set except status and ssl throws "Missing required
     * properties: status ssl". The nullable properties are never checked.
     */
    @Override
    public CassandraDatabase autoBuild() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.autoStart == null) {
        missing += " autoStart";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.contactPoints == null) {
        missing += " contactPoints";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.maxSchemaAgreementWaitSeconds == null) {
        missing += " maxSchemaAgreementWaitSeconds";
      }
      if (this.compression == null) {
        missing += " compression";
      }
      if (this.metrics == null) {
        missing += " metrics";
      }
      if (this.ssl == null) {
        missing += " ssl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean and Integer fields cannot throw here because the checks above
      // rejected nulls.
      return new AutoValue_CassandraDatabase(
          this.name,
          this.autoStart,
          this.status,
          this.type,
          this.contactPoints,
          this.port,
          this.maxSchemaAgreementWaitSeconds,
          this.credentials,
          this.compression,
          this.metrics,
          this.ssl,
          this.poolingOptions,
          this.socketOptions,
          this.queryOptions);
    }
  }

}
