/*
 * Holds the settings of one JDBC database as an immutable value: its name, driver and URL,
 * optional credentials, pool sizes, timeouts, transaction flags, isolation level and startup
 * status. Values enter only through the nested Builder. Its setters fill boxed fields, and
 * autoBuild checks every required one before handing all of them to the private constructor in one
 * fixed order. The outer class exposes each value through an accessor. Its equals, hashCode and
 * toString each walk the same properties in the same order, so the three stay consistent.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

/**
 * Final and package-private, so callers hold it as a JdbcDatabase and obtain it only from the
 * Builder's autoBuild.
 */
@SuppressWarnings("all")
final class AutoValue_JdbcDatabase extends JdbcDatabase {

  /**
   * Name, status, type, driverClassName and url are never null once built, because autoBuild
   * rejects a missing value; equals and hashCode call methods on them without null checks.
   */
  private final String name;
  private final boolean autoStart;
  private final Database.Status status;
  private final Database.Type type;
  private final boolean xa;
  private final String driverClassName;
  private final String url;
  /**
   * Username and password may be null: autoBuild does not check them, and equals and hashCode
   * treat null as a value of its own.
   */
  private final @Nullable String username;
  private final @Nullable String password;
  /**
   * Boxed, yet never null after autoBuild, which requires it; equals therefore compares it with
   * equals() rather than ==.
   */
  private final Integer acquireIncrement;
  /**
   * Kept primitive here. The Builder holds the same value as a Long so that "never set" can be
   * told apart from zero.
   */
  private final long acquisitionInterval;
  private final long acquisitionTimeout;
  private final boolean allowLocalTransactions;
  private final boolean applyTransactionTimeout;
  private final boolean automaticEnlistingEnabled;
  private final boolean deferConnectionRelease;
  private final boolean enableJdbc4ConnectionTest;
  private final boolean ignoreRecoveryFailures;
  /**
   * Required like the other enum-typed fields; a null isolation level stops autoBuild.
   */
  private final JdbcDatabase.IsolationLevel isolationLevel;
  private final long maxIdleTime;
  private final Integer minPoolSize;
  private final Integer maxPoolSize;
  private final Integer preparedStatementCacheSize;
  private final boolean shareTransactionConnections;
  /**
   * Optional; when absent it stays null rather than being replaced by a default.
   */
  private final @Nullable String testQuery;
  private final Integer twoPcOrderingPosition;
  private final @Nullable String uniqueName;
  private final boolean useTmJoin;
  /**
   * Optional and never checked by autoBuild, so a database built without any startup problem
   * carries null here.
   */
  private final @Nullable String startupError;
  /**
   * Fixed stream identifier for Java serialization; changing it makes instances serialized before
   * the change fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -4409772873617478777L;

  /**
   * Only autoBuild calls this constructor, and it must pass arguments in exactly this order. Many
   * neighbouring parameters share a type (runs of booleans, longs and Integers), so swapping two
   * would still compile and silently mix up the settings.
   */
  private AutoValue_JdbcDatabase(
      String name,
      boolean autoStart,
      Database.Status status,
      Database.Type type,
      boolean xa,
      String driverClassName,
      String url,
      @Nullable String username,
      @Nullable String password,
      Integer acquireIncrement,
      long acquisitionInterval,
      long acquisitionTimeout,
      boolean allowLocalTransactions,
      boolean applyTransactionTimeout,
      boolean automaticEnlistingEnabled,
      boolean deferConnectionRelease,
      boolean enableJdbc4ConnectionTest,
      boolean ignoreRecoveryFailures,
      JdbcDatabase.IsolationLevel isolationLevel,
      long maxIdleTime,
      Integer minPoolSize,
      Integer maxPoolSize,
      Integer preparedStatementCacheSize,
      boolean shareTransactionConnections,
      @Nullable String testQuery,
      Integer twoPcOrderingPosition,
      @Nullable String uniqueName,
      boolean useTmJoin,
      @Nullable String startupError) {
    // Plain assignment with no validation; the non-null guarantees come entirely from the checks
    // in autoBuild.
    this.name = name;
    this.autoStart = autoStart;
    this.status = status;
    this.type = type;
    this.xa = xa;
    this.driverClassName = driverClassName;
    this.url = url;
    this.username = username;
    this.password = password;
    this.acquireIncrement = acquireIncrement;
    this.acquisitionInterval = acquisitionInterval;
    this.acquisitionTimeout = acquisitionTimeout;
    this.allowLocalTransactions = allowLocalTransactions;
    this.applyTransactionTimeout = applyTransactionTimeout;
    this.automaticEnlistingEnabled = automaticEnlistingEnabled;
    this.deferConnectionRelease = deferConnectionRelease;
    this.enableJdbc4ConnectionTest = enableJdbc4ConnectionTest;
    this.ignoreRecoveryFailures = ignoreRecoveryFailures;
    this.isolationLevel = isolationLevel;
    this.maxIdleTime = maxIdleTime;
    this.minPoolSize = minPoolSize;
    this.maxPoolSize = maxPoolSize;
    this.preparedStatementCacheSize = preparedStatementCacheSize;
    this.shareTransactionConnections = shareTransactionConnections;
    this.testQuery = testQuery;
    this.twoPcOrderingPosition = twoPcOrderingPosition;
    this.uniqueName = uniqueName;
    this.useTmJoin = useTmJoin;
    this.startupError = startupError;
  }

  /**
   * Each accessor returns the stored value as is; since every field is final, repeated calls give
   * the same result.
   */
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
  public boolean xa() {
    return xa;
  }

  @Override
  public String driverClassName() {
    return driverClassName;
  }

  @Override
  public String url() {
    return url;
  }

  /**
   * May return null, because the Builder's username setter accepts null and autoBuild does not
   * require it.
   */
  @Override
  public @Nullable String username() {
    return username;
  }

  @Override
  public @Nullable String password() {
    return password;
  }

  @Override
  public Integer acquireIncrement() {
    // Never null for an instance built here, so callers may unbox it without a check.
    return acquireIncrement;
  }

  @Override
  public long acquisitionInterval() {
    // Returned as a primitive, so the Long used in the Builder has already been unboxed at
    // construction.
    return acquisitionInterval;
  }

  @Override
  public long acquisitionTimeout() {
    return acquisitionTimeout;
  }

  @Override
  public boolean allowLocalTransactions() {
    return allowLocalTransactions;
  }

  @Override
  public boolean applyTransactionTimeout() {
    return applyTransactionTimeout;
  }

  @Override
  public boolean automaticEnlistingEnabled() {
    return automaticEnlistingEnabled;
  }

  @Override
  public boolean deferConnectionRelease() {
    return deferConnectionRelease;
  }

  @Override
  public boolean enableJdbc4ConnectionTest() {
    return enableJdbc4ConnectionTest;
  }

  @Override
  public boolean ignoreRecoveryFailures() {
    return ignoreRecoveryFailures;
  }

  @Override
  public JdbcDatabase.IsolationLevel isolationLevel() {
    return isolationLevel;
  }

  @Override
  public long maxIdleTime() {
    return maxIdleTime;
  }

  /**
   * Neither pool size is checked against the other here; any ordering between them must be
   * enforced elsewhere.
   */
  @Override
  public Integer minPoolSize() {
    return minPoolSize;
  }

  @Override
  public Integer maxPoolSize() {
    return maxPoolSize;
  }

  @Override
  public Integer preparedStatementCacheSize() {
    return preparedStatementCacheSize;
  }

  @Override
  public boolean shareTransactionConnections() {
    return shareTransactionConnections;
  }

  @Override
  public @Nullable String testQuery() {
    return testQuery;
  }

  @Override
  public Integer twoPcOrderingPosition() {
    return twoPcOrderingPosition;
  }

  @Override
  public @Nullable String uniqueName() {
    return uniqueName;
  }

  @Override
  public boolean useTmJoin() {
    return useTmJoin;
  }

  @Override
  public @Nullable String startupError() {
    // A null result is normal and simply means no startup error was recorded.
    return startupError;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order under the prefix "JdbcDatabase{" instead of the
    // concrete class name. A null optional value prints as the word null, so an unset username
    // shows as "username=null".
    return "JdbcDatabase{"
        + "name=" + name + ", "
        + "autoStart=" + autoStart + ", "
        + "status=" + status + ", "
        + "type=" + type + ", "
        + "xa=" + xa + ", "
        + "driverClassName=" + driverClassName + ", "
        + "url=" + url + ", "
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "acquireIncrement=" + acquireIncrement + ", "
        + "acquisitionInterval=" + acquisitionInterval + ", "
        + "acquisitionTimeout=" + acquisitionTimeout + ", "
        + "allowLocalTransactions=" + allowLocalTransactions + ", "
        + "applyTransactionTimeout=" + applyTransactionTimeout + ", "
        + "automaticEnlistingEnabled=" + automaticEnlistingEnabled + ", "
        + "deferConnectionRelease=" + deferConnectionRelease + ", "
        + "enableJdbc4ConnectionTest=" + enableJdbc4ConnectionTest + ", "
        + "ignoreRecoveryFailures=" + ignoreRecoveryFailures + ", "
        + "isolationLevel=" + isolationLevel + ", "
        + "maxIdleTime=" + maxIdleTime + ", "
        + "minPoolSize=" + minPoolSize + ", "
        + "maxPoolSize=" + maxPoolSize + ", "
        + "preparedStatementCacheSize=" + preparedStatementCacheSize + ", "
        + "shareTransactionConnections=" + shareTransactionConnections + ", "
        + "testQuery=" + testQuery + ", "
        + "twoPcOrderingPosition=" + twoPcOrderingPosition + ", "
        + "uniqueName=" + uniqueName + ", "
        + "useTmJoin=" + useTmJoin + ", "
        + "startupError=" + startupError
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object is always equal to itself, and this skips the long chain of
    // comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any JdbcDatabase, not just this class, and reads the other side through its
    // accessors. Another implementation with the same values therefore compares equal. A null
    // argument fails instanceof and falls through to false.
    if (o instanceof JdbcDatabase) {
      JdbcDatabase that = (JdbcDatabase) o;
      // Each property is compared in the same order as in hashCode. Required references use
      // equals(), primitives use ==, and nullable strings count as equal when both are null. Boxed
      // Integers must not use ==: two separately boxed values of 1000 are distinct objects, so ==
      // would report them unequal.
      return (this.name.equals(that.name()))
           && (this.autoStart == that.autoStart())
           && (this.status.equals(that.status()))
           && (this.type.equals(that.type()))
           && (this.xa == that.xa())
           && (this.driverClassName.equals(that.driverClassName()))
           && (this.url.equals(that.url()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && (this.acquireIncrement.equals(that.acquireIncrement()))
           && (this.acquisitionInterval == that.acquisitionInterval())
           && (this.acquisitionTimeout == that.acquisitionTimeout())
           && (this.allowLocalTransactions == that.allowLocalTransactions())
           && (this.applyTransactionTimeout == that.applyTransactionTimeout())
           && (this.automaticEnlistingEnabled == that.automaticEnlistingEnabled())
           && (this.deferConnectionRelease == that.deferConnectionRelease())
           && (this.enableJdbc4ConnectionTest == that.enableJdbc4ConnectionTest())
           && (this.ignoreRecoveryFailures == that.ignoreRecoveryFailures())
           && (this.isolationLevel.equals(that.isolationLevel()))
           && (this.maxIdleTime == that.maxIdleTime())
           && (this.minPoolSize.equals(that.minPoolSize()))
           && (this.maxPoolSize.equals(that.maxPoolSize()))
           && (this.preparedStatementCacheSize.equals(that.preparedStatementCacheSize()))
           && (this.shareTransactionConnections == that.shareTransactionConnections())
           && ((this.testQuery == null) ? (that.testQuery() == null) : this.testQuery.equals(that.testQuery()))
           && (this.twoPcOrderingPosition.equals(that.twoPcOrderingPosition()))
           && ((this.uniqueName == null) ? (that.uniqueName() == null) : this.uniqueName.equals(that.uniqueName()))
           && (this.useTmJoin == that.useTmJoin())
           && ((this.startupError == null) ? (that.startupError() == null) : this.startupError.equals(that.startupError()));
    }
    // Reached for null or for any object that is not a JdbcDatabase.
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds the hash with 1. Before folding in each property the running value is multiplied by
    // the prime 1000003, so a property's position changes its effect; swapping two equal-typed
    // values usually changes the result. Overflow simply wraps in int arithmetic.
    int h = 1;
    // Worked start: 1 × 1000003 = 1000003, which is then XORed with name.hashCode() before the
    // next multiplication.
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // Booleans fold in as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= autoStart ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= xa ? 1231 : 1237;
    h *= 1000003;
    h ^= driverClassName.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // A null optional string contributes 0, so objects that equals treats as equal because both
    // sides are null also hash alike.
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : password.hashCode();
    h *= 1000003;
    h ^= acquireIncrement.hashCode();
    h *= 1000003;
    // Folds the 64-bit long into 32 bits by XORing its high half into its low half, as
    // Long.hashCode does. For 5000 the high half is 0, so the contribution is 5000.
    h ^= (int) ((acquisitionInterval >>> 32) ^ acquisitionInterval);
    h *= 1000003;
    h ^= (int) ((acquisitionTimeout >>> 32) ^ acquisitionTimeout);
    h *= 1000003;
    h ^= allowLocalTransactions ? 1231 : 1237;
    h *= 1000003;
    h ^= applyTransactionTimeout ? 1231 : 1237;
    h *= 1000003;
    h ^= automaticEnlistingEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= deferConnectionRelease ? 1231 : 1237;
    h *= 1000003;
    h ^= enableJdbc4ConnectionTest ? 1231 : 1237;
    h *= 1000003;
    h ^= ignoreRecoveryFailures ? 1231 : 1237;
    h *= 1000003;
    h ^= isolationLevel.hashCode();
    h *= 1000003;
    // maxIdleTime is folded the same way; any long with the same 32-bit XOR of halves contributes
    // identically.
    h ^= (int) ((maxIdleTime >>> 32) ^ maxIdleTime);
    h *= 1000003;
    h ^= minPoolSize.hashCode();
    h *= 1000003;
    h ^= maxPoolSize.hashCode();
    h *= 1000003;
    h ^= preparedStatementCacheSize.hashCode();
    h *= 1000003;
    h ^= shareTransactionConnections ? 1231 : 1237;
    h *= 1000003;
    h ^= (testQuery == null) ? 0 : testQuery.hashCode();
    h *= 1000003;
    // Safe without a null check because autoBuild requires twoPcOrderingPosition.
    h ^= twoPcOrderingPosition.hashCode();
    h *= 1000003;
    h ^= (uniqueName == null) ? 0 : uniqueName.hashCode();
    h *= 1000003;
    h ^= useTmJoin ? 1231 : 1237;
    h *= 1000003;
    // The last step has no trailing multiplication, so startupError's hash is XORed straight into
    // the result.
    h ^= (startupError == null) ? 0 : startupError.hashCode();
    // Every property that equals compares also feeds this value, which keeps equal objects hashing
    // equally.
    return h;
  }

  /**
   * Mutable accumulator for one JdbcDatabase. Every field is boxed or a reference, so null means
   * "not yet set", even for properties that end up primitive.
   */
  static final class Builder extends JdbcDatabase.Builder {
    private String name;
    /**
     * Boolean instead of boolean, so autoBuild can see that autoStart was never set rather than
     * silently taking false.
     */
    private Boolean autoStart;
    private Database.Status status;
    private Database.Type type;
    private Boolean xa;
    private String driverClassName;
    private String url;
    /**
     * The five optional strings (username, password, testQuery, uniqueName, startupError) may stay
     * null; autoBuild skips them.
     */
    private String username;
    private String password;
    private Integer acquireIncrement;
    /**
     * Long rather than long, so an unset interval is null and reported as missing instead of
     * defaulting to 0.
     */
    private Long acquisitionInterval;
    private Long acquisitionTimeout;
    private Boolean allowLocalTransactions;
    private Boolean applyTransactionTimeout;
    private Boolean automaticEnlistingEnabled;
    private Boolean deferConnectionRelease;
    private Boolean enableJdbc4ConnectionTest;
    private Boolean ignoreRecoveryFailures;
    private JdbcDatabase.IsolationLevel isolationLevel;
    private Long maxIdleTime;
    private Integer minPoolSize;
    private Integer maxPoolSize;
    private Integer preparedStatementCacheSize;
    private Boolean shareTransactionConnections;
    private String testQuery;
    private Integer twoPcOrderingPosition;
    private String uniqueName;
    private Boolean useTmJoin;
    private String startupError;
    /**
     * Starts with every property unset; each required one must be set before autoBuild succeeds.
     */
    Builder() {
    }
    /**
     * Copies every property of an existing JdbcDatabase, so autoBuild can produce a copy that
     * differs only in values set afterwards. Primitive accessors box into non-null wrappers, so
     * those properties always count as set.
     */
    Builder(JdbcDatabase source) {
      this.name = source.name();
      this.autoStart = source.autoStart();
      this.status = source.status();
      this.type = source.type();
      this.xa = source.xa();
      this.driverClassName = source.driverClassName();
      this.url = source.url();
      this.username = source.username();
      this.password = source.password();
      this.acquireIncrement = source.acquireIncrement();
      this.acquisitionInterval = source.acquisitionInterval();
      this.acquisitionTimeout = source.acquisitionTimeout();
      this.allowLocalTransactions = source.allowLocalTransactions();
      this.applyTransactionTimeout = source.applyTransactionTimeout();
      this.automaticEnlistingEnabled = source.automaticEnlistingEnabled();
      this.deferConnectionRelease = source.deferConnectionRelease();
      this.enableJdbc4ConnectionTest = source.enableJdbc4ConnectionTest();
      this.ignoreRecoveryFailures = source.ignoreRecoveryFailures();
      this.isolationLevel = source.isolationLevel();
      this.maxIdleTime = source.maxIdleTime();
      this.minPoolSize = source.minPoolSize();
      this.maxPoolSize = source.maxPoolSize();
      this.preparedStatementCacheSize = source.preparedStatementCacheSize();
      this.shareTransactionConnections = source.shareTransactionConnections();
      this.testQuery = source.testQuery();
      this.twoPcOrderingPosition = source.twoPcOrderingPosition();
      this.uniqueName = source.uniqueName();
      this.useTmJoin = source.useTmJoin();
      this.startupError = source.startupError();
    }
    /**
     * Each setter stores its argument unchecked and returns this for chaining. Setting a property
     * twice keeps the last value, and a null for a required property is caught only later by
     * autoBuild.
     */
    @Override
    public JdbcDatabase.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public JdbcDatabase.Builder autoStart(boolean autoStart) {
      // The primitive argument is autoboxed, so once this setter is called autoStart can no longer
      // be null.
      this.autoStart = autoStart;
      return this;
    }
    @Override
    public JdbcDatabase.Builder status(Database.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public JdbcDatabase.Builder type(Database.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public JdbcDatabase.Builder xa(boolean xa) {
      this.xa = xa;
      return this;
    }
    @Override
    public JdbcDatabase.Builder driverClassName(String driverClassName) {
      this.driverClassName = driverClassName;
      return this;
    }
    @Override
    public JdbcDatabase.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public JdbcDatabase.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public JdbcDatabase.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public JdbcDatabase.Builder acquireIncrement(Integer acquireIncrement) {
      // Accepts null because the parameter is boxed; autoBuild will then list acquireIncrement as
      // missing.
      this.acquireIncrement = acquireIncrement;
      return this;
    }
    @Override
    public JdbcDatabase.Builder acquisitionInterval(long acquisitionInterval) {
      // Boxed into the Long field, which marks the interval as set even when the value is 0.
      this.acquisitionInterval = acquisitionInterval;
      return this;
    }
    @Override
    public JdbcDatabase.Builder acquisitionTimeout(long acquisitionTimeout) {
      this.acquisitionTimeout = acquisitionTimeout;
      return this;
    }
    @Override
    public JdbcDatabase.Builder allowLocalTransactions(boolean allowLocalTransactions) {
      this.allowLocalTransactions = allowLocalTransactions;
      return this;
    }
    @Override
    public JdbcDatabase.Builder applyTransactionTimeout(boolean applyTransactionTimeout) {
      this.applyTransactionTimeout = applyTransactionTimeout;
      return this;
    }
    @Override
    public JdbcDatabase.Builder automaticEnlistingEnabled(boolean automaticEnlistingEnabled) {
      this.automaticEnlistingEnabled = automaticEnlistingEnabled;
      return this;
    }
    @Override
    public JdbcDatabase.Builder deferConnectionRelease(boolean deferConnectionRelease) {
      this.deferConnectionRelease = deferConnectionRelease;
      return this;
    }
    @Override
    public JdbcDatabase.Builder enableJdbc4ConnectionTest(boolean enableJdbc4ConnectionTest) {
      this.enableJdbc4ConnectionTest = enableJdbc4ConnectionTest;
      return this;
    }
    @Override
    public JdbcDatabase.Builder ignoreRecoveryFailures(boolean ignoreRecoveryFailures) {
      this.ignoreRecoveryFailures = ignoreRecoveryFailures;
      return this;
    }
    @Override
    public JdbcDatabase.Builder isolationLevel(JdbcDatabase.IsolationLevel isolationLevel) {
      // A null isolation level is stored without complaint here and rejected by autoBuild.
      this.isolationLevel = isolationLevel;
      return this;
    }
    @Override
    public JdbcDatabase.Builder maxIdleTime(long maxIdleTime) {
      this.maxIdleTime = maxIdleTime;
      return this;
    }
    @Override
    public JdbcDatabase.Builder minPoolSize(Integer minPoolSize) {
      this.minPoolSize = minPoolSize;
      return this;
    }
    @Override
    public JdbcDatabase.Builder maxPoolSize(Integer maxPoolSize) {
      this.maxPoolSize = maxPoolSize;
      return this;
    }
    @Override
    public JdbcDatabase.Builder preparedStatementCacheSize(Integer preparedStatementCacheSize) {
      this.preparedStatementCacheSize = preparedStatementCacheSize;
      return this;
    }
    @Override
    public JdbcDatabase.Builder shareTransactionConnections(boolean shareTransactionConnections) {
      this.shareTransactionConnections = shareTransactionConnections;
      return this;
    }
    @Override
    public JdbcDatabase.Builder testQuery(@Nullable String testQuery) {
      // Null is a legal final value here and is carried into the built object as is.
      this.testQuery = testQuery;
      return this;
    }
    @Override
    public JdbcDatabase.Builder twoPcOrderingPosition(Integer twoPcOrderingPosition) {
      this.twoPcOrderingPosition = twoPcOrderingPosition;
      return this;
    }
    @Override
    public JdbcDatabase.Builder uniqueName(@Nullable String uniqueName) {
      this.uniqueName = uniqueName;
      return this;
    }
    @Override
    public JdbcDatabase.Builder useTmJoin(boolean useTmJoin) {
      this.useTmJoin = useTmJoin;
      return this;
    }
    @Override
    public JdbcDatabase.Builder startupError(@Nullable String startupError) {
      // Accepts null, which autoBuild passes through unchanged as "no startup error".
      this.startupError = startupError;
      return this;
    }
    /**
     * Checks all required properties before building, so one failure reports every missing name at
     * once. The built object receives the current values; setting new ones on this Builder later
     * does not change an object already built.
     */
    @Override
    public JdbcDatabase autoBuild() {
      // Collects missing names, each with a leading space. If only name and url were unset, the
      // message reads "Missing required properties: name url".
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
      if (this.xa == null) {
        missing += " xa";
      }
      if (this.driverClassName == null) {
        missing += " driverClassName";
      }
      if (this.url == null) {
        missing += " url";
      }
      // Username and password are checked neither before nor after this point, which is what makes
      // them optional.
      if (this.acquireIncrement == null) {
        missing += " acquireIncrement";
      }
      if (this.acquisitionInterval == null) {
        missing += " acquisitionInterval";
      }
      if (this.acquisitionTimeout == null) {
        missing += " acquisitionTimeout";
      }
      if (this.allowLocalTransactions == null) {
        missing += " allowLocalTransactions";
      }
      if (this.applyTransactionTimeout == null) {
        missing += " applyTransactionTimeout";
      }
      if (this.automaticEnlistingEnabled == null) {
        missing += " automaticEnlistingEnabled";
      }
      if (this.deferConnectionRelease == null) {
        missing += " deferConnectionRelease";
      }
      if (this.enableJdbc4ConnectionTest == null) {
        missing += " enableJdbc4ConnectionTest";
      }
      if (this.ignoreRecoveryFailures == null) {
        missing += " ignoreRecoveryFailures";
      }
      if (this.isolationLevel == null) {
        missing += " isolationLevel";
      }
      if (this.maxIdleTime == null) {
        missing += " maxIdleTime";
      }
      if (this.minPoolSize == null) {
        missing += " minPoolSize";
      }
      if (this.maxPoolSize == null) {
        missing += " maxPoolSize";
      }
      if (this.preparedStatementCacheSize == null) {
        missing += " preparedStatementCacheSize";
      }
      if (this.shareTransactionConnections == null) {
        missing += " shareTransactionConnections";
      }
      // testQuery is skipped just above, and uniqueName just below, because both are optional.
      if (this.twoPcOrderingPosition == null) {
        missing += " twoPcOrderingPosition";
      }
      if (this.useTmJoin == null) {
        missing += " useTmJoin";
      }
      // An empty string means every required property was set; otherwise the exception names all
      // the gaps in declaration order.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boolean and Long fields unbox into the constructor's primitive parameters; the checks
      // above ensure none is null, which would otherwise throw NullPointerException. The argument
      // order must match the constructor's parameter order exactly.
      return new AutoValue_JdbcDatabase(
          this.name,
          this.autoStart,
          this.status,
          this.type,
          this.xa,
          this.driverClassName,
          this.url,
          this.username,
          this.password,
          this.acquireIncrement,
          this.acquisitionInterval,
          this.acquisitionTimeout,
          this.allowLocalTransactions,
          this.applyTransactionTimeout,
          this.automaticEnlistingEnabled,
          this.deferConnectionRelease,
          this.enableJdbc4ConnectionTest,
          this.ignoreRecoveryFailures,
          this.isolationLevel,
          this.maxIdleTime,
          this.minPoolSize,
          this.maxPoolSize,
          this.preparedStatementCacheSize,
          this.shareTransactionConnections,
          this.testQuery,
          this.twoPcOrderingPosition,
          this.uniqueName,
          this.useTmJoin,
          this.startupError);
    }
  }

}
