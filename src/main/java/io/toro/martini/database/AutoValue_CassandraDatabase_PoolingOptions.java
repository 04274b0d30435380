/*
 * Holds twelve integer connection-pool settings as an immutable value: per-host core and max
 * connection counts, new-connection thresholds and per-connection request limits, each in a local
 * and a remote variant, plus idle and pool timeouts, a queue size and a heartbeat interval.
 * Instances can only be made through the nested Builder, whose build step refuses to construct
 * anything until all twelve settings have been supplied. toBuilder copies an existing instance
 * into a fresh Builder, so a caller can change a few settings and build a new object while the
 * original stays as it was. Equality and hashing use all twelve values.
 */
package io.toro.martini.database;

/**
 * Final subclass that supplies the abstract accessors of CassandraDatabase.PoolingOptions; every
 * field is a final primitive, so an instance cannot change after construction and can be shared
 * between threads without copying.
 */
final class AutoValue_CassandraDatabase_PoolingOptions extends CassandraDatabase.PoolingOptions {

  private final int coreConnectionsPerHostLocal;

  private final int coreConnectionsPerHostRemote;

  private final int maxConnectionsPerHostLocal;

  private final int maxConnectionsPerHostRemote;

  private final int newConnectionThresholdLocal;

  private final int newConnectionThresholdRemote;

  private final int maxRequestsPerConnectionLocal;

  private final int maxRequestsPerConnectionRemote;

  private final int idleTimeoutSeconds;

  private final int poolTimeoutMillis;

  private final int maxQueueSize;

  private final int heartbeatIntervalSeconds;

  /**
   * Private, so the nested Builder is the only way in; it performs no range checks, so zero,
   * negative or inconsistent values (for example a max lower than the core count) are stored
   * exactly as given.
   */
  private AutoValue_CassandraDatabase_PoolingOptions(
      int coreConnectionsPerHostLocal,
      int coreConnectionsPerHostRemote,
      int maxConnectionsPerHostLocal,
      int maxConnectionsPerHostRemote,
      int newConnectionThresholdLocal,
      int newConnectionThresholdRemote,
      int maxRequestsPerConnectionLocal,
      int maxRequestsPerConnectionRemote,
      int idleTimeoutSeconds,
      int poolTimeoutMillis,
      int maxQueueSize,
      int heartbeatIntervalSeconds) {
    this.coreConnectionsPerHostLocal = coreConnectionsPerHostLocal;
    this.coreConnectionsPerHostRemote = coreConnectionsPerHostRemote;
    this.maxConnectionsPerHostLocal = maxConnectionsPerHostLocal;
    this.maxConnectionsPerHostRemote = maxConnectionsPerHostRemote;
    this.newConnectionThresholdLocal = newConnectionThresholdLocal;
    this.newConnectionThresholdRemote = newConnectionThresholdRemote;
    this.maxRequestsPerConnectionLocal = maxRequestsPerConnectionLocal;
    this.maxRequestsPerConnectionRemote = maxRequestsPerConnectionRemote;
    this.idleTimeoutSeconds = idleTimeoutSeconds;
    this.poolTimeoutMillis = poolTimeoutMillis;
    this.maxQueueSize = maxQueueSize;
    this.heartbeatIntervalSeconds = heartbeatIntervalSeconds;
  }

  /**
   * Each accessor below returns its stored primitive directly; there is no defaulting or
   * recomputation, so the value is always the one passed to the Builder.
   */
  @Override
  public int coreConnectionsPerHostLocal() {
    return coreConnectionsPerHostLocal;
  }

  @Override
  public int coreConnectionsPerHostRemote() {
    return coreConnectionsPerHostRemote;
  }

  @Override
  public int maxConnectionsPerHostLocal() {
    return maxConnectionsPerHostLocal;
  }

  @Override
  public int maxConnectionsPerHostRemote() {
    return maxConnectionsPerHostRemote;
  }

  @Override
  public int newConnectionThresholdLocal() {
    return newConnectionThresholdLocal;
  }

  @Override
  public int newConnectionThresholdRemote() {
    return newConnectionThresholdRemote;
  }

  @Override
  public int maxRequestsPerConnectionLocal() {
    return maxRequestsPerConnectionLocal;
  }

  @Override
  public int maxRequestsPerConnectionRemote() {
    return maxRequestsPerConnectionRemote;
  }

  @Override
  public int idleTimeoutSeconds() {
    return idleTimeoutSeconds;
  }

  @Override
  public int poolTimeoutMillis() {
    return poolTimeoutMillis;
  }

  @Override
  public int maxQueueSize() {
    return maxQueueSize;
  }

  @Override
  public int heartbeatIntervalSeconds() {
    return heartbeatIntervalSeconds;
  }

  @Override
  public String toString() {
    // Lists every setting by name in declaration order, as
    // PoolingOptions{coreConnectionsPerHostLocal=2, ..., heartbeatIntervalSeconds=30}, which lets
    // logs show the full configuration in one line.
    return "PoolingOptions{"
        + "coreConnectionsPerHostLocal=" + coreConnectionsPerHostLocal + ", "
        + "coreConnectionsPerHostRemote=" + coreConnectionsPerHostRemote + ", "
        + "maxConnectionsPerHostLocal=" + maxConnectionsPerHostLocal + ", "
        + "maxConnectionsPerHostRemote=" + maxConnectionsPerHostRemote + ", "
        + "newConnectionThresholdLocal=" + newConnectionThresholdLocal + ", "
        + "newConnectionThresholdRemote=" + newConnectionThresholdRemote + ", "
        + "maxRequestsPerConnectionLocal=" + maxRequestsPerConnectionLocal + ", "
        + "maxRequestsPerConnectionRemote=" + maxRequestsPerConnectionRemote + ", "
        + "idleTimeoutSeconds=" + idleTimeoutSeconds + ", "
        + "poolTimeoutMillis=" + poolTimeoutMillis + ", "
        + "maxQueueSize=" + maxQueueSize + ", "
        + "heartbeatIntervalSeconds=" + heartbeatIntervalSeconds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PoolingOptions implementation, not only this class, and reads the other side
    // through its accessors, so a different subclass holding the same twelve numbers compares
    // equal; hashCode must stay in step with this field list.
    if (o instanceof CassandraDatabase.PoolingOptions) {
      CassandraDatabase.PoolingOptions that = (CassandraDatabase.PoolingOptions) o;
      return (this.coreConnectionsPerHostLocal == that.coreConnectionsPerHostLocal())
          && (this.coreConnectionsPerHostRemote == that.coreConnectionsPerHostRemote())
          && (this.maxConnectionsPerHostLocal == that.maxConnectionsPerHostLocal())
          && (this.maxConnectionsPerHostRemote == that.maxConnectionsPerHostRemote())
          && (this.newConnectionThresholdLocal == that.newConnectionThresholdLocal())
          && (this.newConnectionThresholdRemote == that.newConnectionThresholdRemote())
          && (this.maxRequestsPerConnectionLocal == that.maxRequestsPerConnectionLocal())
          && (this.maxRequestsPerConnectionRemote == that.maxRequestsPerConnectionRemote())
          && (this.idleTimeoutSeconds == that.idleTimeoutSeconds())
          && (this.poolTimeoutMillis == that.poolTimeoutMillis())
          && (this.maxQueueSize == that.maxQueueSize())
          && (this.heartbeatIntervalSeconds == that.heartbeatIntervalSeconds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
    // the field in; int overflow simply wraps. For example, with coreConnectionsPerHostLocal = 2
    // the first round gives 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001. Because the order
    // of fields matters, swapping two values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= coreConnectionsPerHostLocal;
    h *= 1000003;
    h ^= coreConnectionsPerHostRemote;
    h *= 1000003;
    h ^= maxConnectionsPerHostLocal;
    h *= 1000003;
    h ^= maxConnectionsPerHostRemote;
    h *= 1000003;
    h ^= newConnectionThresholdLocal;
    h *= 1000003;
    h ^= newConnectionThresholdRemote;
    h *= 1000003;
    h ^= maxRequestsPerConnectionLocal;
    h *= 1000003;
    h ^= maxRequestsPerConnectionRemote;
    h *= 1000003;
    h ^= idleTimeoutSeconds;
    h *= 1000003;
    h ^= poolTimeoutMillis;
    h *= 1000003;
    h ^= maxQueueSize;
    h *= 1000003;
    h ^= heartbeatIntervalSeconds;
    return h;
  }

  @Override
  public CassandraDatabase.PoolingOptions.Builder toBuilder() {
    // Returns a Builder already filled from this instance, so build() on it succeeds at once;
    // setters called on that Builder do not affect this object.
    return new AutoValue_CassandraDatabase_PoolingOptions.Builder(this);
  }

  /**
   * Uses boxed Integer fields so that null can mean "not set yet", which keeps an unset property
   * distinct from one deliberately set to zero.
   */
  static final class Builder extends CassandraDatabase.PoolingOptions.Builder {
    private Integer coreConnectionsPerHostLocal;
    private Integer coreConnectionsPerHostRemote;
    private Integer maxConnectionsPerHostLocal;
    private Integer maxConnectionsPerHostRemote;
    private Integer newConnectionThresholdLocal;
    private Integer newConnectionThresholdRemote;
    private Integer maxRequestsPerConnectionLocal;
    private Integer maxRequestsPerConnectionRemote;
    private Integer idleTimeoutSeconds;
    private Integer poolTimeoutMillis;
    private Integer maxQueueSize;
    private Integer heartbeatIntervalSeconds;
    /**
     * Leaves every property null; each of the twelve setters must be called before build() will
     * succeed.
     */
    Builder() {
    }
    /**
     * Copies all twelve values from any PoolingOptions, autoboxing them, so no property is left
     * null and the missing-property check in build() always passes for a Builder made this way.
     */
    Builder(CassandraDatabase.PoolingOptions source) {
      this.coreConnectionsPerHostLocal = source.coreConnectionsPerHostLocal();
      this.coreConnectionsPerHostRemote = source.coreConnectionsPerHostRemote();
      this.maxConnectionsPerHostLocal = source.maxConnectionsPerHostLocal();
      this.maxConnectionsPerHostRemote = source.maxConnectionsPerHostRemote();
      this.newConnectionThresholdLocal = source.newConnectionThresholdLocal();
      this.newConnectionThresholdRemote = source.newConnectionThresholdRemote();
      this.maxRequestsPerConnectionLocal = source.maxRequestsPerConnectionLocal();
      this.maxRequestsPerConnectionRemote = source.maxRequestsPerConnectionRemote();
      this.idleTimeoutSeconds = source.idleTimeoutSeconds();
      this.poolTimeoutMillis = source.poolTimeoutMillis();
      this.maxQueueSize = source.maxQueueSize();
      this.heartbeatIntervalSeconds = source.heartbeatIntervalSeconds();
    }
    /**
     * Each setter overwrites any earlier value, so the last call wins, and returns this so calls
     * can be chained; no validation happens here or at build time.
     */
    @Override
    public CassandraDatabase.PoolingOptions.Builder coreConnectionsPerHostLocal(int coreConnectionsPerHostLocal) {
      this.coreConnectionsPerHostLocal = coreConnectionsPerHostLocal;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder coreConnectionsPerHostRemote(int coreConnectionsPerHostRemote) {
      this.coreConnectionsPerHostRemote = coreConnectionsPerHostRemote;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder maxConnectionsPerHostLocal(int maxConnectionsPerHostLocal) {
      this.maxConnectionsPerHostLocal = maxConnectionsPerHostLocal;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder maxConnectionsPerHostRemote(int maxConnectionsPerHostRemote) {
      this.maxConnectionsPerHostRemote = maxConnectionsPerHostRemote;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder newConnectionThresholdLocal(int newConnectionThresholdLocal) {
      this.newConnectionThresholdLocal = newConnectionThresholdLocal;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder newConnectionThresholdRemote(int newConnectionThresholdRemote) {
      this.newConnectionThresholdRemote = newConnectionThresholdRemote;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder maxRequestsPerConnectionLocal(int maxRequestsPerConnectionLocal) {
      this.maxRequestsPerConnectionLocal = maxRequestsPerConnectionLocal;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder maxRequestsPerConnectionRemote(int maxRequestsPerConnectionRemote) {
      this.maxRequestsPerConnectionRemote = maxRequestsPerConnectionRemote;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder idleTimeoutSeconds(int idleTimeoutSeconds) {
      this.idleTimeoutSeconds = idleTimeoutSeconds;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder poolTimeoutMillis(int poolTimeoutMillis) {
      this.poolTimeoutMillis = poolTimeoutMillis;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder maxQueueSize(int maxQueueSize) {
      this.maxQueueSize = maxQueueSize;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions.Builder heartbeatIntervalSeconds(int heartbeatIntervalSeconds) {
      this.heartbeatIntervalSeconds = heartbeatIntervalSeconds;
      return this;
    }
    @Override
    public CassandraDatabase.PoolingOptions build() {
      // Collects the name of every unset property instead of stopping at the first, each prefixed
      // by a space, so one failure reports all gaps. For example, if only maxQueueSize and
      // heartbeatIntervalSeconds were never set, the message becomes "Missing required properties:
      // maxQueueSize heartbeatIntervalSeconds".
      String missing = "";
      if (this.coreConnectionsPerHostLocal == null) {
        missing += " coreConnectionsPerHostLocal";
      }
      if (this.coreConnectionsPerHostRemote == null) {
        missing += " coreConnectionsPerHostRemote";
      }
      if (this.maxConnectionsPerHostLocal == null) {
        missing += " maxConnectionsPerHostLocal";
      }
      if (this.maxConnectionsPerHostRemote == null) {
        missing += " maxConnectionsPerHostRemote";
      }
      if (this.newConnectionThresholdLocal == null) {
        missing += " newConnectionThresholdLocal";
      }
      if (this.newConnectionThresholdRemote == null) {
        missing += " newConnectionThresholdRemote";
      }
      if (this.maxRequestsPerConnectionLocal == null) {
        missing += " maxRequestsPerConnectionLocal";
      }
      if (this.maxRequestsPerConnectionRemote == null) {
        missing += " maxRequestsPerConnectionRemote";
      }
      if (this.idleTimeoutSeconds == null) {
        missing += " idleTimeoutSeconds";
      }
      if (this.poolTimeoutMillis == null) {
        missing += " poolTimeoutMillis";
      }
      if (this.maxQueueSize == null) {
        missing += " maxQueueSize";
      }
      if (this.heartbeatIntervalSeconds == null) {
        missing += " heartbeatIntervalSeconds";
      }
      // An empty string means every null check above passed; anything else aborts the build with
      // an IllegalStateException and constructs nothing.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each Integer is unboxed into the constructor's int parameters; none can be null here
      // because every null was reported above. Since primitives are copied, the Builder can be
      // changed and reused afterwards without altering the instance it already produced.
      return new AutoValue_CassandraDatabase_PoolingOptions(
          this.coreConnectionsPerHostLocal,
          this.coreConnectionsPerHostRemote,
          this.maxConnectionsPerHostLocal,
          this.maxConnectionsPerHostRemote,
          this.newConnectionThresholdLocal,
          this.newConnectionThresholdRemote,
          this.maxRequestsPerConnectionLocal,
          this.maxRequestsPerConnectionRemote,
          this.idleTimeoutSeconds,
          this.poolTimeoutMillis,
          this.maxQueueSize,
          this.heartbeatIntervalSeconds);
    }
  }

}
