package io.toro.martini.database;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.auto.value.AutoValue;
import com.google.common.base.Enums;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Immutable JDBC pool config. Durations are stored in whole seconds, and the TimeUnit overloads
 * convert on the way in and out.
 */
@AutoValue
public abstract class JdbcDatabase extends Database<JdbcDatabase> {
  /**
   * Changing this value breaks deserialization of instances serialized under the old value.
   */
  private static final long serialVersionUID = -4409772873617478777L;

  public abstract boolean xa();
  public abstract String driverClassName();
  public abstract String url();
  @Nullable public abstract String username();
  @Nullable public abstract String password();

  // Default 1
  // While Increment Connections is enabled, the number of additional
  // database connections to lazily acquire if an application requests a
  // connection while the pool is empty.
  public abstract Integer acquireIncrement();

  // Default: 1 second
  // Unit: seconds
  // Interval between successive tests of idle connections for validity.
  public abstract long acquisitionInterval();
  /**
   * Example: a stored 1 read with MILLISECONDS gives 1000.
   */
  public long acquisitionInterval(TimeUnit unit) {
    return unit.convert(acquisitionInterval(), TimeUnit.SECONDS);
  }

  // Default = 30 seconds
  // Unit: seconds
  public abstract long acquisitionTimeout();
  public long acquisitionTimeout(TimeUnit unit) {
    return unit.convert(acquisitionTimeout(), TimeUnit.SECONDS);
  }

  // Default true
  public abstract boolean allowLocalTransactions();

  // Default false
  public abstract boolean applyTransactionTimeout();

  // Default true
  public abstract boolean automaticEnlistingEnabled();

  // Default false
  public abstract boolean
  deferConnectionRelease();

  // Default false
  // JDBC 4 Connection Test
  public abstract boolean enableJdbc4ConnectionTest();

  // Default false
  public abstract boolean ignoreRecoveryFailures();

  // Default READ_COMMITTED {read_committed, read_uncommitted, repeatable_read, serializable}
  public abstract IsolationLevel isolationLevel();

  // Default 1 minute
  // Unit: seconds
  // Maximum time allowed for a connection that's idle in the pool to survive before it is tested.
  public abstract long maxIdleTime();
  public long maxIdleTime(TimeUnit unit) {
    return unit.convert(maxIdleTime(), TimeUnit.SECONDS);
  }

  // Default 0
  // The minimum number of Connections a pool will try to maintain at any given time.
  public abstract Integer minPoolSize();

  // Default 5
  // The maximum number of Connections a pool will try to maintain at any given time.
  public abstract Integer maxPoolSize();

  // Default 0
  public abstract Integer preparedStatementCacheSize();

  // Default false
  public abstract boolean shareTransactionConnections();

  // Default null
  // This is the SQL which should be your connection test query. For example, select 1.
  @Nullable
  public abstract String testQuery();

  // Default 0
  public abstract Integer twoPcOrderingPosition();

  // Default null
  @Nullable
  public abstract String uniqueName();

  // Default true
  // Set to true if you are using a transaction manager that supports TMJoin
  public abstract boolean useTmJoin();

  // OPTIONAL:
  // Startup error message in the event of an error during startup
  @Nullable
  public abstract String startupError();

  public static Builder builder() {
    // name, driverClassName and url have no default, so build() fails until all three are set.
    // testQuery and uniqueName start as null.
    return new AutoValue_JdbcDatabase.Builder()
        .type(Type.JDBC)
        .autoStart(true)
        .acquireIncrement(1)
        .acquisitionInterval(1)
        .acquisitionTimeout(30)
        .allowLocalTransactions(true)
        .applyTransactionTimeout(false)
        .automaticEnlistingEnabled(true)
        .deferConnectionRelease(false)
        .enableJdbc4ConnectionTest(false)
        .ignoreRecoveryFailures(false)
        .isolationLevel(IsolationLevel.READ_COMMITTED)
        .maxIdleTime(1, TimeUnit.MINUTES)
        .minPoolSize(0)
        .maxPoolSize(5)
        .preparedStatementCacheSize(0)
        .shareTransactionConnections(false)
        .testQuery(null)
        .twoPcOrderingPosition(0)
        .uniqueName(null)
        .useTmJoin(true)
        .status(Status.STOPPED)
        .xa(false)
    ;
  }

  @Override
  public Builder toBuilder() {
    return new AutoValue_JdbcDatabase.Builder(this);
  }

  public enum IsolationLevel {
    READ_COMMITTED, READ_UNCOMMITTED, REPEATABLE_READ, SERIALIZABLE;

    /**
     * Matches the constant name exactly, case included. "READ_COMMITTED" works; "read_committed"
     * throws IllegalArgumentException.
     */
    public static IsolationLevel fromValue(final String value) {
      return Enums.getIfPresent(IsolationLevel.class, value)
          .toJavaUtil().orElseThrow(() -> new IllegalArgumentException("Unrecognized value: " + value));
    }
  }

  @AutoValue.Builder
  public static abstract class Builder extends Database.Builder<Builder, JdbcDatabase> {
    public abstract Builder xa(boolean xa);
    public abstract Builder driverClassName(String driverClassName);
    public abstract Builder url(String url);
    public abstract Builder username(String username);
    public abstract Builder password(String password);

    public abstract Builder acquireIncrement(Integer acquireIncrement);

    public abstract Builder acquisitionInterval(long acquisitionInterval);
    /**
     * TimeUnit.convert truncates toward zero: 1500 ms stores 1 second and 999 ms stores 0.
     * Anything below a whole second is lost.
     */
    public Builder acquisitionInterval(long acquisitionInterval, TimeUnit unit) {
      return acquisitionInterval(TimeUnit.SECONDS.convert(acquisitionInterval, unit));
    }

    public abstract Builder acquisitionTimeout(long acquisitionTimeout);
    /**
     * Same truncation as acquisitionInterval; for example, 90000 ms stores 90.
     */
    public Builder acquisitionTimeout(long acquisitionTimeout, TimeUnit unit) {
      return acquisitionTimeout(TimeUnit.SECONDS.convert(acquisitionTimeout, unit));
    }

    public abstract Builder allowLocalTransactions(boolean allowLocalTransactions);
    public abstract Builder applyTransactionTimeout(boolean applyTransactionTimeout);
    public abstract Builder automaticEnlistingEnabled(boolean automaticEnlistingEnabled);
    public abstract Builder deferConnectionRelease(boolean deferConnectionRelease);
    public abstract Builder enableJdbc4ConnectionTest(boolean enableJdbc4ConnectionTest);
    public abstract Builder ignoreRecoveryFailures(boolean ignoreRecoveryFailures);
    public abstract Builder isolationLevel(IsolationLevel isolationLevel);

    public abstract Builder maxIdleTime(long maxIdleTime);
    /**
     * builder() calls this with 1 MINUTES, which stores 60.
     */
    public Builder maxIdleTime(long maxIdleTime, TimeUnit unit) {
      return maxIdleTime(TimeUnit.SECONDS.convert(maxIdleTime, unit));
    }

    public abstract Builder minPoolSize(Integer minPoolSize);
    public abstract Builder maxPoolSize(Integer maxPoolSize);

    public abstract Builder preparedStatementCacheSize(Integer preparedStatementCacheSize);
    public abstract Builder shareTransactionConnections(boolean shareTransactionConnections);

    public abstract Builder testQuery(String testQuery);
    public abstract Builder twoPcOrderingPosition(Integer twoPcOrderingPosition);
    public abstract Builder uniqueName(String uniqueName);
    public abstract Builder useTmJoin(boolean useTmJoin);
    @Nullable
    public abstract Builder startupError(String startupError);

    @Override
    public JdbcDatabase build() {
      // super.build() comes first, so the name checks run before the JDBC-specific ones.
      JdbcDatabase config = super.build();

      int driverClassNameLength = config.driverClassName().length();
      checkArgument(driverClassNameLength >= 1 && driverClassNameLength <= 80, "'driverClassName' requires a minimum length of 1 and a maximum length of 80, got: %s", driverClassNameLength);

      int urlLength = config.url().length();
      checkArgument(urlLength >= 1 && urlLength <= 255, "'url' requires a minimum length of 1 and a maximum length of 255, got: %s", urlLength);

      // A null username is allowed; when present it must be 1 to 20 characters long.
      if(config.username() != null) {
        int usernameLength = config.username().length();
        checkArgument(usernameLength >= 1 && usernameLength <= 20, "'username' requires a minimum length of 1 and a maximum length of 20, got: %s", usernameLength);
      }

      // The password may be null or empty; only the upper bound of 60 is checked.
      if(config.password() != null) {
        int passwordLength = config.password().length();
        checkArgument(passwordLength <= 60, "'password' has a maximum length of 60, got: %s", passwordLength);
      }

      // A null startupError is allowed; when present it is limited to 3000 characters.
      if(config.startupError() != null) {
        int startupErrorLength = config.startupError().length();
        checkArgument(startupErrorLength <= 3000, "'startupError' has a maximum length of 3000, got: %s", startupErrorLength);
      }

      // Pool rules: minPoolSize >= 0, maxPoolSize >= 1, acquireIncrement >= 1, and min <= max. The
      // builder() values of min 0 and max 5 pass; min 6 with max 5 fails.
      checkArgument(config.minPoolSize() >= 0, "'minPoolSize' must be >= 0, got: " + config.minPoolSize());
      checkArgument(config.maxPoolSize() >= 1, "'maxPoolSize' must be >= 1, got: " + config.maxPoolSize());
      checkArgument(config.acquireIncrement() >= 1, "Acquire increment must be > 1, got %s", config.acquireIncrement());
      checkArgument(config.maxPoolSize() >= 1
          && config.minPoolSize() <= config.maxPoolSize(), "Can't create pool with min %s and max %s", config.minPoolSize(), config.maxPoolSize());

      return config;
    }
  }
}
