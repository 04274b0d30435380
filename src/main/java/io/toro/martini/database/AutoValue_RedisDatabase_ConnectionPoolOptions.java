/*
 * Immutable Redis connection-pool settings: the nested Builder collects them, the private
 * constructor stores them, and accessor overrides of RedisDatabase.ConnectionPoolOptions read them
 * back. The Builder keeps each value in a boxed field where null means not yet set. build()
 * rejects the instance if any of the seventeen non-string values is unset, then passes all twenty
 * values to the constructor. toBuilder() loads every value of an instance into a fresh Builder, so
 * a changed copy can be made while the original stays as it was. equals and hashCode cover all
 * twenty values.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

/**
 * Final, with a private constructor, so instances come only from Builder.build(). All fields are
 * final, so an instance never changes after it is built.
 */
final class AutoValue_RedisDatabase_ConnectionPoolOptions extends RedisDatabase.ConnectionPoolOptions {

  private final int maxTotal;
  private final int maxIdle;
  private final int minIdle;
  private final boolean lifo;
  private final boolean fairness;
  private final long maxWaitMillis;
  private final long minEvictableIdleTimeMillis;
  private final long softMinEvictableIdleTimeMillis;
  private final int numTestsPerEvictionRun;
  private final long evictorShutdownTimeoutMillis;
  private final boolean testOnCreate;
  private final boolean testOnBorrow;
  private final boolean testOnReturn;
  private final boolean testWhileIdle;
  private final long timeBetweenEvictionRunsMillis;
  /**
   * This field and the two JMX name strings are the only ones that may hold null. build() does not
   * require them, and equals and hashCode treat null as a value of its own.
   */
  private final String evictionPolicyClassName;
  private final boolean blockWhenExhausted;
  private final boolean jmxEnabled;
  private final String jmxNameBase;
  private final String jmxNamePrefix;

  /**
   * Parameters follow the field declaration order. Several neighbouring parameters share a type,
   * such as the four test flags. A pair of them swapped at the call in build() would still
   * compile, so the argument order there must match this list.
   */
  private AutoValue_RedisDatabase_ConnectionPoolOptions(
      int maxTotal,
      int maxIdle,
      int minIdle,
      boolean lifo,
      boolean fairness,
      long maxWaitMillis,
      long minEvictableIdleTimeMillis,
      long softMinEvictableIdleTimeMillis,
      int numTestsPerEvictionRun,
      long evictorShutdownTimeoutMillis,
      boolean testOnCreate,
      boolean testOnBorrow,
      boolean testOnReturn,
      boolean testWhileIdle,
      long timeBetweenEvictionRunsMillis,
      @Nullable String evictionPolicyClassName,
      boolean blockWhenExhausted,
      boolean jmxEnabled,
      @Nullable String jmxNameBase,
      @Nullable String jmxNamePrefix) {
    this.maxTotal = maxTotal;
    this.maxIdle = maxIdle;
    this.minIdle = minIdle;
    this.lifo = lifo;
    this.fairness = fairness;
    this.maxWaitMillis = maxWaitMillis;
    this.minEvictableIdleTimeMillis = minEvictableIdleTimeMillis;
    this.softMinEvictableIdleTimeMillis = softMinEvictableIdleTimeMillis;
    this.numTestsPerEvictionRun = numTestsPerEvictionRun;
    this.evictorShutdownTimeoutMillis = evictorShutdownTimeoutMillis;
    this.testOnCreate = testOnCreate;
    this.testOnBorrow = testOnBorrow;
    this.testOnReturn = testOnReturn;
    this.testWhileIdle = testWhileIdle;
    this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
    this.evictionPolicyClassName = evictionPolicyClassName;
    this.blockWhenExhausted = blockWhenExhausted;
    this.jmxEnabled = jmxEnabled;
    this.jmxNameBase = jmxNameBase;
    this.jmxNamePrefix = jmxNamePrefix;
  }

  @Override
  public int maxTotal() {
    return maxTotal;
  }

  @Override
  public int maxIdle() {
    return maxIdle;
  }

  @Override
  public int minIdle() {
    return minIdle;
  }

  @Override
  public boolean lifo() {
    return lifo;
  }

  @Override
  public boolean fairness() {
    return fairness;
  }

  @Override
  public long maxWaitMillis() {
    return maxWaitMillis;
  }

  @Override
  public long minEvictableIdleTimeMillis() {
    return minEvictableIdleTimeMillis;
  }

  @Override
  public long softMinEvictableIdleTimeMillis() {
    return softMinEvictableIdleTimeMillis;
  }

  @Override
  public int numTestsPerEvictionRun() {
    return numTestsPerEvictionRun;
  }

  @Override
  public long evictorShutdownTimeoutMillis() {
    return evictorShutdownTimeoutMillis;
  }

  @Override
  public boolean testOnCreate() {
    return testOnCreate;
  }

  @Override
  public boolean testOnBorrow() {
    return testOnBorrow;
  }

  @Override
  public boolean testOnReturn() {
    return testOnReturn;
  }

  @Override
  public boolean testWhileIdle() {
    return testWhileIdle;
  }

  @Override
  public long timeBetweenEvictionRunsMillis() {
    return timeBetweenEvictionRunsMillis;
  }

  /**
   * Returns null when the Builder never set this value or set it to null.
   */
  @Nullable
  @Override
  public String evictionPolicyClassName() {
    return evictionPolicyClassName;
  }

  @Override
  public boolean blockWhenExhausted() {
    return blockWhenExhausted;
  }

  @Override
  public boolean jmxEnabled() {
    return jmxEnabled;
  }

  @Nullable
  @Override
  public String jmxNameBase() {
    return jmxNameBase;
  }

  @Nullable
  @Override
  public String jmxNamePrefix() {
    return jmxNamePrefix;
  }

  /**
   * Lists every property in declaration order; the three optional strings print as "null" when
   * unset.
   */
  @Override
  public String toString() {
    return "ConnectionPoolOptions{"
        + "maxTotal=" + maxTotal + ", "
        + "maxIdle=" + maxIdle + ", "
        + "minIdle=" + minIdle + ", "
        + "lifo=" + lifo + ", "
        + "fairness=" + fairness + ", "
        + "maxWaitMillis=" + maxWaitMillis + ", "
        + "minEvictableIdleTimeMillis=" + minEvictableIdleTimeMillis + ", "
        + "softMinEvictableIdleTimeMillis=" + softMinEvictableIdleTimeMillis + ", "
        + "numTestsPerEvictionRun=" + numTestsPerEvictionRun + ", "
        + "evictorShutdownTimeoutMillis=" + evictorShutdownTimeoutMillis + ", "
        + "testOnCreate=" + testOnCreate + ", "
        + "testOnBorrow=" + testOnBorrow + ", "
        + "testOnReturn=" + testOnReturn + ", "
        + "testWhileIdle=" + testWhileIdle + ", "
        + "timeBetweenEvictionRunsMillis=" + timeBetweenEvictionRunsMillis + ", "
        + "evictionPolicyClassName=" + evictionPolicyClassName + ", "
        + "blockWhenExhausted=" + blockWhenExhausted + ", "
        + "jmxEnabled=" + jmxEnabled + ", "
        + "jmxNameBase=" + jmxNameBase + ", "
        + "jmxNamePrefix=" + jmxNamePrefix
        + "}";
  }

  /**
   * Accepts any RedisDatabase.ConnectionPoolOptions and reads the other side through its
   * accessors. Another implementation holding the same values therefore compares equal to this
   * one.
   */
  @Override
  public boolean equals(Object o) {
    // An identity match returns at once and skips the twenty comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof RedisDatabase.ConnectionPoolOptions) {
      RedisDatabase.ConnectionPoolOptions that = (RedisDatabase.ConnectionPoolOptions) o;
      // Numbers and flags are compared with ==. Each nullable string matches when both sides are
      // null, or when String.equals holds, which is why this side is null-checked before equals is
      // called.
      return this.maxTotal == that.maxTotal()
          && this.maxIdle == that.maxIdle()
          && this.minIdle == that.minIdle()
          && this.lifo == that.lifo()
          && this.fairness == that.fairness()
          && this.maxWaitMillis == that.maxWaitMillis()
          && this.minEvictableIdleTimeMillis == that.minEvictableIdleTimeMillis()
          && this.softMinEvictableIdleTimeMillis == that.softMinEvictableIdleTimeMillis()
          && this.numTestsPerEvictionRun == that.numTestsPerEvictionRun()
          && this.evictorShutdownTimeoutMillis == that.evictorShutdownTimeoutMillis()
          && this.testOnCreate == that.testOnCreate()
          && this.testOnBorrow == that.testOnBorrow()
          && this.testOnReturn == that.testOnReturn()
          && this.testWhileIdle == that.testWhileIdle()
          && this.timeBetweenEvictionRunsMillis == that.timeBetweenEvictionRunsMillis()
          && (this.evictionPolicyClassName == null ? that.evictionPolicyClassName() == null : this.evictionPolicyClassName.equals(that.evictionPolicyClassName()))
          && this.blockWhenExhausted == that.blockWhenExhausted()
          && this.jmxEnabled == that.jmxEnabled()
          && (this.jmxNameBase == null ? that.jmxNameBase() == null : this.jmxNameBase.equals(that.jmxNameBase()))
          && (this.jmxNamePrefix == null ? that.jmxNamePrefix() == null : this.jmxNamePrefix.equals(that.jmxNamePrefix()));
    }
    // Also reached for a null argument, since instanceof is false for null.
    return false;
  }

  /**
   * Builds a running hash: for each property in declaration order, multiply by 1000003 and then
   * XOR in that property's hash. Because of this, the same values in a different order give a
   * different result. Equal instances always produce the same hash, as equals requires.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= maxTotal;
    h *= 1000003;
    h ^= maxIdle;
    h *= 1000003;
    h ^= minIdle;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= lifo ? 1231 : 1237;
    h *= 1000003;
    h ^= fairness ? 1231 : 1237;
    h *= 1000003;
    // A long is folded by XOR-ing its high 32 bits onto its low ones, and the compound assignment
    // keeps only the low 32 bits. For example, 0x1_0000_0005 becomes 0x1_0000_0005 ^ 0x1 =
    // 0x1_0000_0004, which contributes 4.
    h ^= (maxWaitMillis >>> 32) ^ maxWaitMillis;
    h *= 1000003;
    h ^= (minEvictableIdleTimeMillis >>> 32) ^ minEvictableIdleTimeMillis;
    h *= 1000003;
    h ^= (softMinEvictableIdleTimeMillis >>> 32) ^ softMinEvictableIdleTimeMillis;
    h *= 1000003;
    h ^= numTestsPerEvictionRun;
    h *= 1000003;
    h ^= (evictorShutdownTimeoutMillis >>> 32) ^ evictorShutdownTimeoutMillis;
    h *= 1000003;
    h ^= testOnCreate ? 1231 : 1237;
    h *= 1000003;
    h ^= testOnBorrow ? 1231 : 1237;
    h *= 1000003;
    h ^= testOnReturn ? 1231 : 1237;
    h *= 1000003;
    h ^= testWhileIdle ? 1231 : 1237;
    h *= 1000003;
    h ^= (timeBetweenEvictionRunsMillis >>> 32) ^ timeBetweenEvictionRunsMillis;
    h *= 1000003;
    // An unset string contributes 0, so null never reaches hashCode().
    h ^= (evictionPolicyClassName == null) ? 0 : this.evictionPolicyClassName.hashCode();
    h *= 1000003;
    h ^= blockWhenExhausted ? 1231 : 1237;
    h *= 1000003;
    h ^= jmxEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= (jmxNameBase == null) ? 0 : this.jmxNameBase.hashCode();
    h *= 1000003;
    h ^= (jmxNamePrefix == null) ? 0 : this.jmxNamePrefix.hashCode();
    return h;
  }

  /**
   * The returned Builder already holds every value of this instance. Calling build() on it
   * unchanged yields an instance equal to this one.
   */
  @Override
  public RedisDatabase.ConnectionPoolOptions.Builder toBuilder() {
    return new AutoValue_RedisDatabase_ConnectionPoolOptions.Builder(this);
  }

  /**
   * Mutable and holds no lock, so one Builder should not be shared across threads while it is
   * being filled. Boxed fields let null stand for a value that has not been set.
   */
  static final class Builder extends RedisDatabase.ConnectionPoolOptions.Builder {
    private Integer maxTotal;
    private Integer maxIdle;
    private Integer minIdle;
    private Boolean lifo;
    private Boolean fairness;
    private Long maxWaitMillis;
    private Long minEvictableIdleTimeMillis;
    private Long softMinEvictableIdleTimeMillis;
    private Integer numTestsPerEvictionRun;
    private Long evictorShutdownTimeoutMillis;
    private Boolean testOnCreate;
    private Boolean testOnBorrow;
    private Boolean testOnReturn;
    private Boolean testWhileIdle;
    private Long timeBetweenEvictionRunsMillis;
    private String evictionPolicyClassName;
    private Boolean blockWhenExhausted;
    private Boolean jmxEnabled;
    private String jmxNameBase;
    private String jmxNamePrefix;
    /**
     * Starts with every property unset, so each required value must be given before build() will
     * succeed.
     */
    Builder() {
    }
    /**
     * Autoboxes each primitive from the source, so every required field is non-null afterwards and
     * build() succeeds without further calls.
     */
    Builder(RedisDatabase.ConnectionPoolOptions source) {
      this.maxTotal = source.maxTotal();
      this.maxIdle = source.maxIdle();
      this.minIdle = source.minIdle();
      this.lifo = source.lifo();
      this.fairness = source.fairness();
      this.maxWaitMillis = source.maxWaitMillis();
      this.minEvictableIdleTimeMillis = source.minEvictableIdleTimeMillis();
      this.softMinEvictableIdleTimeMillis = source.softMinEvictableIdleTimeMillis();
      this.numTestsPerEvictionRun = source.numTestsPerEvictionRun();
      this.evictorShutdownTimeoutMillis = source.evictorShutdownTimeoutMillis();
      this.testOnCreate = source.testOnCreate();
      this.testOnBorrow = source.testOnBorrow();
      this.testOnReturn = source.testOnReturn();
      this.testWhileIdle = source.testWhileIdle();
      this.timeBetweenEvictionRunsMillis = source.timeBetweenEvictionRunsMillis();
      this.evictionPolicyClassName = source.evictionPolicyClassName();
      this.blockWhenExhausted = source.blockWhenExhausted();
      this.jmxEnabled = source.jmxEnabled();
      this.jmxNameBase = source.jmxNameBase();
      this.jmxNamePrefix = source.jmxNamePrefix();
    }
    /**
     * Each setter overwrites any earlier value, so the last call wins, and it returns this for
     * chaining.
     */
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder maxTotal(int maxTotal) {
      this.maxTotal = maxTotal;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder maxIdle(int maxIdle) {
      this.maxIdle = maxIdle;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder minIdle(int minIdle) {
      this.minIdle = minIdle;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder lifo(boolean lifo) {
      this.lifo = lifo;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder fairness(boolean fairness) {
      this.fairness = fairness;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder maxWaitMillis(long maxWaitMillis) {
      this.maxWaitMillis = maxWaitMillis;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder minEvictableIdleTimeMillis(long minEvictableIdleTimeMillis) {
      this.minEvictableIdleTimeMillis = minEvictableIdleTimeMillis;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder softMinEvictableIdleTimeMillis(long softMinEvictableIdleTimeMillis) {
      this.softMinEvictableIdleTimeMillis = softMinEvictableIdleTimeMillis;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder numTestsPerEvictionRun(int numTestsPerEvictionRun) {
      this.numTestsPerEvictionRun = numTestsPerEvictionRun;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder evictorShutdownTimeoutMillis(long evictorShutdownTimeoutMillis) {
      this.evictorShutdownTimeoutMillis = evictorShutdownTimeoutMillis;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder testOnCreate(boolean testOnCreate) {
      this.testOnCreate = testOnCreate;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder testOnBorrow(boolean testOnBorrow) {
      this.testOnBorrow = testOnBorrow;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder testOnReturn(boolean testOnReturn) {
      this.testOnReturn = testOnReturn;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder testWhileIdle(boolean testWhileIdle) {
      this.testWhileIdle = testWhileIdle;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder timeBetweenEvictionRunsMillis(long timeBetweenEvictionRunsMillis) {
      this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
      return this;
    }
    /**
     * Passing null here clears a value set earlier or copied from a source.
     */
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder evictionPolicyClassName(@Nullable String evictionPolicyClassName) {
      this.evictionPolicyClassName = evictionPolicyClassName;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder blockWhenExhausted(boolean blockWhenExhausted) {
      this.blockWhenExhausted = blockWhenExhausted;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder jmxEnabled(boolean jmxEnabled) {
      this.jmxEnabled = jmxEnabled;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder jmxNameBase(@Nullable String jmxNameBase) {
      this.jmxNameBase = jmxNameBase;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions.Builder jmxNamePrefix(@Nullable String jmxNamePrefix) {
      this.jmxNamePrefix = jmxNamePrefix;
      return this;
    }
    @Override
    public RedisDatabase.ConnectionPoolOptions build() {
      // Collects the name of every unset required property before failing, so a single exception
      // reports them all. For example, if only maxIdle and lifo were never set, the message reads
      // "Missing required properties: maxIdle lifo". The leading space on each name supplies the
      // separators.
      String missing = "";
      if (this.maxTotal == null) {
        missing += " maxTotal";
      }
      if (this.maxIdle == null) {
        missing += " maxIdle";
      }
      if (this.minIdle == null) {
        missing += " minIdle";
      }
      if (this.lifo == null) {
        missing += " lifo";
      }
      if (this.fairness == null) {
        missing += " fairness";
      }
      if (this.maxWaitMillis == null) {
        missing += " maxWaitMillis";
      }
      if (this.minEvictableIdleTimeMillis == null) {
        missing += " minEvictableIdleTimeMillis";
      }
      if (this.softMinEvictableIdleTimeMillis == null) {
        missing += " softMinEvictableIdleTimeMillis";
      }
      if (this.numTestsPerEvictionRun == null) {
        missing += " numTestsPerEvictionRun";
      }
      if (this.evictorShutdownTimeoutMillis == null) {
        missing += " evictorShutdownTimeoutMillis";
      }
      if (this.testOnCreate == null) {
        missing += " testOnCreate";
      }
      if (this.testOnBorrow == null) {
        missing += " testOnBorrow";
      }
      if (this.testOnReturn == null) {
        missing += " testOnReturn";
      }
      if (this.testWhileIdle == null) {
        missing += " testWhileIdle";
      }
      if (this.timeBetweenEvictionRunsMillis == null) {
        missing += " timeBetweenEvictionRunsMillis";
      }
      // evictionPolicyClassName, jmxNameBase and jmxNamePrefix are skipped by these checks, so
      // they may stay null.
      if (this.blockWhenExhausted == null) {
        missing += " blockWhenExhausted";
      }
      if (this.jmxEnabled == null) {
        missing += " jmxEnabled";
      }
      // An empty string here means every required property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee that each boxed required field is non-null, so unboxing into
      // the primitive parameters cannot throw NullPointerException. The Builder can still be
      // changed and reused afterwards. Later setter calls do not reach the built instance, because
      // its fields hold primitives and immutable Strings.
      return new AutoValue_RedisDatabase_ConnectionPoolOptions(
          this.maxTotal,
          this.maxIdle,
          this.minIdle,
          this.lifo,
          this.fairness,
          this.maxWaitMillis,
          this.minEvictableIdleTimeMillis,
          this.softMinEvictableIdleTimeMillis,
          this.numTestsPerEvictionRun,
          this.evictorShutdownTimeoutMillis,
          this.testOnCreate,
          this.testOnBorrow,
          this.testOnReturn,
          this.testWhileIdle,
          this.timeBetweenEvictionRunsMillis,
          this.evictionPolicyClassName,
          this.blockWhenExhausted,
          this.jmxEnabled,
          this.jmxNameBase,
          this.jmxNamePrefix);
    }
  }

}
