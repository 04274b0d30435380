/*
 * Holds an immutable set of twelve query settings for a Cassandra database connection, together
 * with the builder that assembles it. Callers fill a Builder through its chained setters, or start
 * from an existing value via toBuilder, and then call build. build rejects the value unless every
 * setting has been given. A finished object exposes its values only through accessors. equals,
 * hashCode and toString all walk the same twelve fields in the same order, so two values built
 * from the same settings compare equal and hash alike.
 */
package io.toro.martini.database;

/**
 * Only the nested Builder creates instances, because the constructor is private, so code that
 * needs a QueryOptions gets one from build.
 */
final class AutoValue_CassandraDatabase_QueryOptions extends CassandraDatabase.QueryOptions {

  /**
   * Each field is final and written once in the constructor, so a built value never changes after
   * build returns.
   */
  private final CassandraDatabase.QueryOptions.ConsistencyLevel consistencyLevel;
  private final CassandraDatabase.QueryOptions.ConsistencyLevel serialConsistencyLevel;
  private final int fetchSize;
  private final boolean defaultIdempotence;
  private final boolean prepareOnAllHosts;
  private final boolean reprepareOnUp;
  private final int refreshSchemaIntervalMillis;
  private final int maxPendingRefreshSchemaRequests;
  private final int refreshNodeListIntervalMillis;
  private final int maxPendingRefreshNodeListRequests;
  private final int refreshNodeIntervalMillis;
  private final int maxPendingRefreshNodeRequests;

  /**
   * Takes the values as they are without checking them. build has already rejected any unset
   * setting, which keeps the two consistency fields non-null for equals and hashCode.
   */
  private AutoValue_CassandraDatabase_QueryOptions(
      ConsistencyLevel consistencyLevel,
      ConsistencyLevel serialConsistencyLevel,
      int fetchSize,
      boolean defaultIdempotence,
      boolean prepareOnAllHosts,
      boolean reprepareOnUp,
      int refreshSchemaIntervalMillis,
      int maxPendingRefreshSchemaRequests,
      int refreshNodeListIntervalMillis,
      int maxPendingRefreshNodeListRequests,
      int refreshNodeIntervalMillis,
      int maxPendingRefreshNodeRequests) {
    this.consistencyLevel = consistencyLevel;
    this.serialConsistencyLevel = serialConsistencyLevel;
    this.fetchSize = fetchSize;
    this.defaultIdempotence = defaultIdempotence;
    this.prepareOnAllHosts = prepareOnAllHosts;
    this.reprepareOnUp = reprepareOnUp;
    this.refreshSchemaIntervalMillis = refreshSchemaIntervalMillis;
    this.maxPendingRefreshSchemaRequests = maxPendingRefreshSchemaRequests;
    this.refreshNodeListIntervalMillis = refreshNodeListIntervalMillis;
    this.maxPendingRefreshNodeListRequests = maxPendingRefreshNodeListRequests;
    this.refreshNodeIntervalMillis = refreshNodeIntervalMillis;
    this.maxPendingRefreshNodeRequests = maxPendingRefreshNodeRequests;
  }

  /**
   * Each accessor returns the stored field directly; these are the values that equals reads from
   * the other object.
   */
  @Override public CassandraDatabase.QueryOptions.ConsistencyLevel consistencyLevel() {
    return consistencyLevel;
  }

  @Override public CassandraDatabase.QueryOptions.ConsistencyLevel serialConsistencyLevel() {
    return serialConsistencyLevel;
  }

  @Override public int fetchSize() {
    return fetchSize;
  }

  @Override public boolean defaultIdempotence() {
    return defaultIdempotence;
  }

  @Override public boolean prepareOnAllHosts() {
    return prepareOnAllHosts;
  }

  @Override public boolean reprepareOnUp() {
    return reprepareOnUp;
  }

  @Override public int refreshSchemaIntervalMillis() {
    return refreshSchemaIntervalMillis;
  }

  @Override public int maxPendingRefreshSchemaRequests() {
    return maxPendingRefreshSchemaRequests;
  }

  @Override public int refreshNodeListIntervalMillis() {
    return refreshNodeListIntervalMillis;
  }

  @Override public int maxPendingRefreshNodeListRequests() {
    return maxPendingRefreshNodeListRequests;
  }

  @Override public int refreshNodeIntervalMillis() {
    return refreshNodeIntervalMillis;
  }

  @Override public int maxPendingRefreshNodeRequests() {
    return maxPendingRefreshNodeRequests;
  }

  @Override
  public String toString() {
    // Prints every setting as name=value in declaration order, for example
    // QueryOptions{consistencyLevel=..., fetchSize=5000, ...}, using each consistency level's own
    // toString.
    return "QueryOptions{"
        + "consistencyLevel=" + consistencyLevel + ", "
        + "serialConsistencyLevel=" + serialConsistencyLevel + ", "
        + "fetchSize=" + fetchSize + ", "
        + "defaultIdempotence=" + defaultIdempotence + ", "
        + "prepareOnAllHosts=" + prepareOnAllHosts + ", "
        + "reprepareOnUp=" + reprepareOnUp + ", "
        + "refreshSchemaIntervalMillis=" + refreshSchemaIntervalMillis + ", "
        + "maxPendingRefreshSchemaRequests=" + maxPendingRefreshSchemaRequests + ", "
        + "refreshNodeListIntervalMillis=" + refreshNodeListIntervalMillis + ", "
        + "maxPendingRefreshNodeListRequests=" + maxPendingRefreshNodeListRequests + ", "
        + "refreshNodeIntervalMillis=" + refreshNodeIntervalMillis + ", "
        + "maxPendingRefreshNodeRequests=" + maxPendingRefreshNodeRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any QueryOptions, not only this class, and reads the other side through its
    // accessors, so a different implementation holding the same twelve values compares equal.
    // Anything else, including null, returns false.
    if (o instanceof CassandraDatabase.QueryOptions) {
      CassandraDatabase.QueryOptions that = (CassandraDatabase.QueryOptions) o;
      // The two consistency levels are compared with equals and the ten primitive settings with
      // ==, and the chain stops at the first difference.
      return (this.consistencyLevel.equals(that.consistencyLevel()))
           && (this.serialConsistencyLevel.equals(that.serialConsistencyLevel()))
           && (this.fetchSize == that.fetchSize())
           && (this.defaultIdempotence == that.defaultIdempotence())
           && (this.prepareOnAllHosts == that.prepareOnAllHosts())
           && (this.reprepareOnUp == that.reprepareOnUp())
           && (this.refreshSchemaIntervalMillis == that.refreshSchemaIntervalMillis())
           && (this.maxPendingRefreshSchemaRequests == that.maxPendingRefreshSchemaRequests())
           && (this.refreshNodeListIntervalMillis == that.refreshNodeListIntervalMillis())
           && (this.maxPendingRefreshNodeListRequests == that.maxPendingRefreshNodeListRequests())
           && (this.refreshNodeIntervalMillis == that.refreshNodeIntervalMillis())
           && (this.maxPendingRefreshNodeRequests == that.maxPendingRefreshNodeRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: multiply the running value by 1000003, then
    // XOR in the next field's hash, letting int overflow wrap. Starting from 1, the first step
    // gives 1000003 ^ consistencyLevel.hashCode(), and each later field is mixed in the same way,
    // so values that are equal under equals always produce the same result.
    int h = 1;
    h *= 1000003;
    h ^= consistencyLevel.hashCode();
    h *= 1000003;
    h ^= serialConsistencyLevel.hashCode();
    h *= 1000003;
    // int settings are XORed in as their raw value, which matches Integer.hashCode.
    h ^= fetchSize;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same numbers that Boolean.hashCode
    // uses.
    h ^= defaultIdempotence ? 1231 : 1237;
    h *= 1000003;
    h ^= prepareOnAllHosts ? 1231 : 1237;
    h *= 1000003;
    h ^= reprepareOnUp ? 1231 : 1237;
    h *= 1000003;
    h ^= refreshSchemaIntervalMillis;
    h *= 1000003;
    h ^= maxPendingRefreshSchemaRequests;
    h *= 1000003;
    h ^= refreshNodeListIntervalMillis;
    h *= 1000003;
    h ^= maxPendingRefreshNodeListRequests;
    h *= 1000003;
    h ^= refreshNodeIntervalMillis;
    h *= 1000003;
    h ^= maxPendingRefreshNodeRequests;
    return h;
  }

  @Override
  public CassandraDatabase.QueryOptions.Builder toBuilder() {
    // Seeds a new builder with this value's twelve settings, so a caller can change a few of them
    // and build a new value while this one stays untouched.
    return new AutoValue_CassandraDatabase_QueryOptions.Builder(this);
  }

  /**
   * The fields are boxed so that null can mean a setting was never given. A primitive would
   * silently default to 0 or false, and build could not tell an omission from a real value.
   */
  static final class Builder extends CassandraDatabase.QueryOptions.Builder {
    private CassandraDatabase.QueryOptions.ConsistencyLevel consistencyLevel;
    private CassandraDatabase.QueryOptions.ConsistencyLevel serialConsistencyLevel;
    private Integer fetchSize;
    private Boolean defaultIdempotence;
    private Boolean prepareOnAllHosts;
    private Boolean reprepareOnUp;
    private Integer refreshSchemaIntervalMillis;
    private Integer maxPendingRefreshSchemaRequests;
    private Integer refreshNodeListIntervalMillis;
    private Integer maxPendingRefreshNodeListRequests;
    private Integer refreshNodeIntervalMillis;
    private Integer maxPendingRefreshNodeRequests;
    /**
     * Starts with every setting null, so build fails until all twelve setters have been called.
     */
    Builder() {
    }
    /**
     * Copies through the accessors, so the source may be any QueryOptions. For a source produced
     * by build, every field becomes non-null, and calling build again without changes yields an
     * equal value.
     */
    Builder(CassandraDatabase.QueryOptions source) {
      this.consistencyLevel = source.consistencyLevel();
      this.serialConsistencyLevel = source.serialConsistencyLevel();
      this.fetchSize = source.fetchSize();
      this.defaultIdempotence = source.defaultIdempotence();
      this.prepareOnAllHosts = source.prepareOnAllHosts();
      this.reprepareOnUp = source.reprepareOnUp();
      this.refreshSchemaIntervalMillis = source.refreshSchemaIntervalMillis();
      this.maxPendingRefreshSchemaRequests = source.maxPendingRefreshSchemaRequests();
      this.refreshNodeListIntervalMillis = source.refreshNodeListIntervalMillis();
      this.maxPendingRefreshNodeListRequests = source.maxPendingRefreshNodeListRequests();
      this.refreshNodeIntervalMillis = source.refreshNodeIntervalMillis();
      this.maxPendingRefreshNodeRequests = source.maxPendingRefreshNodeRequests();
    }
    /**
     * Each setter overwrites the stored value and returns this for chaining, so the last call
     * wins. Passing null here marks the consistency level as missing again.
     */
    @Override
    public CassandraDatabase.QueryOptions.Builder consistencyLevel(CassandraDatabase.QueryOptions.ConsistencyLevel consistencyLevel) {
      this.consistencyLevel = consistencyLevel;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder serialConsistencyLevel(CassandraDatabase.QueryOptions.ConsistencyLevel serialConsistencyLevel) {
      this.serialConsistencyLevel = serialConsistencyLevel;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder fetchSize(int fetchSize) {
      this.fetchSize = fetchSize;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder defaultIdempotence(boolean defaultIdempotence) {
      this.defaultIdempotence = defaultIdempotence;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder prepareOnAllHosts(boolean prepareOnAllHosts) {
      this.prepareOnAllHosts = prepareOnAllHosts;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder reprepareOnUp(boolean reprepareOnUp) {
      this.reprepareOnUp = reprepareOnUp;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder refreshSchemaIntervalMillis(int refreshSchemaIntervalMillis) {
      this.refreshSchemaIntervalMillis = refreshSchemaIntervalMillis;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder maxPendingRefreshSchemaRequests(int maxPendingRefreshSchemaRequests) {
      this.maxPendingRefreshSchemaRequests = maxPendingRefreshSchemaRequests;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder refreshNodeListIntervalMillis(int refreshNodeListIntervalMillis) {
      this.refreshNodeListIntervalMillis = refreshNodeListIntervalMillis;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder maxPendingRefreshNodeListRequests(int maxPendingRefreshNodeListRequests) {
      this.maxPendingRefreshNodeListRequests = maxPendingRefreshNodeListRequests;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder refreshNodeIntervalMillis(int refreshNodeIntervalMillis) {
      this.refreshNodeIntervalMillis = refreshNodeIntervalMillis;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions.Builder maxPendingRefreshNodeRequests(int maxPendingRefreshNodeRequests) {
      this.maxPendingRefreshNodeRequests = maxPendingRefreshNodeRequests;
      return this;
    }
    @Override
    public CassandraDatabase.QueryOptions build() {
      // Collects the name of every unset setting in declaration order, each prefixed with a space,
      // so one exception reports them all. With only fetchSize and reprepareOnUp unset, the
      // message becomes Missing required properties: fetchSize reprepareOnUp.
      String missing = "";
      if (this.consistencyLevel == null) {
        missing += " consistencyLevel";
      }
      if (this.serialConsistencyLevel == null) {
        missing += " serialConsistencyLevel";
      }
      if (this.fetchSize == null) {
        missing += " fetchSize";
      }
      if (this.defaultIdempotence == null) {
        missing += " defaultIdempotence";
      }
      if (this.prepareOnAllHosts == null) {
        missing += " prepareOnAllHosts";
      }
      if (this.reprepareOnUp == null) {
        missing += " reprepareOnUp";
      }
      if (this.refreshSchemaIntervalMillis == null) {
        missing += " refreshSchemaIntervalMillis";
      }
      if (this.maxPendingRefreshSchemaRequests == null) {
        missing += " maxPendingRefreshSchemaRequests";
      }
      if (this.refreshNodeListIntervalMillis == null) {
        missing += " refreshNodeListIntervalMillis";
      }
      if (this.maxPendingRefreshNodeListRequests == null) {
        missing += " maxPendingRefreshNodeListRequests";
      }
      if (this.refreshNodeIntervalMillis == null) {
        missing += " refreshNodeIntervalMillis";
      }
      if (this.maxPendingRefreshNodeRequests == null) {
        missing += " maxPendingRefreshNodeRequests";
      }
      // An empty string means every check passed; any name at all stops the build before an object
      // is created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed numbers and flags are unboxed here. This point is reached only after the checks,
      // so an unset value surfaces as the IllegalStateException above rather than a
      // NullPointerException.
      return new AutoValue_CassandraDatabase_QueryOptions(
          this.consistencyLevel,
          this.serialConsistencyLevel,
          this.fetchSize,
          this.defaultIdempotence,
          this.prepareOnAllHosts,
          this.reprepareOnUp,
          this.refreshSchemaIntervalMillis,
          this.maxPendingRefreshSchemaRequests,
          this.refreshNodeListIntervalMillis,
          this.maxPendingRefreshNodeListRequests,
          this.refreshNodeIntervalMillis,
          this.maxPendingRefreshNodeRequests);
    }
  }

}
