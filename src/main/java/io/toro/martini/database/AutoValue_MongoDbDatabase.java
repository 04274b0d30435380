/*
 * Holds one MongoDB database configuration as an immutable value: identity, auto-start flag,
 * status, type, connection and credential strings, an authentication mechanism, and four optional
 * nested settings groups. Instances come only from the nested Builder. Its autoBuild checks that
 * the five required properties are set, then passes every value to the private constructor. A
 * Builder can also be seeded from an existing instance to produce a modified copy. equals and
 * hashCode cover all thirteen properties, read through the accessors of any MongoDbDatabase, and
 * treat nullable ones null-safely.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

/**
 * Implements the abstract accessors of MongoDbDatabase with final fields, so a built instance
 * never changes which values it refers to.
 */
final class AutoValue_MongoDbDatabase extends MongoDbDatabase {

  /**
   * name, autoStart, status, type and authenticationMechanism are always set once built, because
   * autoBuild rejects a null for any of them; the other fields may be null.
   */
  private final String name;

  private final boolean autoStart;

  private final Database.Status status;

  private final Database.Type type;

  private final String connectionString;

  private final String username;

  private final String password;

  private final String authenticationDatabase;

  private final MongoDbDatabase.AuthenticationMechanism authenticationMechanism;

  private final MongoDbDatabase.ClusterSettings clusterSettings;

  private final MongoDbDatabase.ConnectionPoolSettings connectionPoolSettings;

  private final MongoDbDatabase.ServerSettings serverSettings;

  private final MongoDbDatabase.SocketSettings socketSettings;

  /**
   * Fixed so that serialized instances keep deserializing; changing it makes earlier serialized
   * forms unreadable.
   */
  private static final long serialVersionUID = -5456146188098338750L;

  /**
   * Only Builder.autoBuild calls this; the constructor does no checks of its own and relies on
   * autoBuild having rejected nulls for the required properties.
   */
  private AutoValue_MongoDbDatabase(
      String name,
      boolean autoStart,
      Database.Status status,
      Database.Type type,
      @Nullable String connectionString,
      @Nullable String username,
      @Nullable String password,
      @Nullable String authenticationDatabase,
      MongoDbDatabase.AuthenticationMechanism authenticationMechanism,
      @Nullable MongoDbDatabase.ClusterSettings clusterSettings,
      @Nullable MongoDbDatabase.ConnectionPoolSettings connectionPoolSettings,
      @Nullable MongoDbDatabase.ServerSettings serverSettings,
      @Nullable MongoDbDatabase.SocketSettings socketSettings) {
    this.name = name;
    this.autoStart = autoStart;
    this.status = status;
    this.type = type;
    this.connectionString = connectionString;
    this.username = username;
    this.password = password;
    this.authenticationDatabase = authenticationDatabase;
    this.authenticationMechanism = authenticationMechanism;
    this.clusterSettings = clusterSettings;
    this.connectionPoolSettings = connectionPoolSettings;
    this.serverSettings = serverSettings;
    this.socketSettings = socketSettings;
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

  @Nullable
  @Override
  public String connectionString() {
    return connectionString;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Nullable
  @Override
  public String authenticationDatabase() {
    return authenticationDatabase;
  }

  @Override
  public MongoDbDatabase.AuthenticationMechanism authenticationMechanism() {
    return authenticationMechanism;
  }

  @Nullable
  @Override
  public MongoDbDatabase.ClusterSettings clusterSettings() {
    return clusterSettings;
  }

  @Nullable
  @Override
  public MongoDbDatabase.ConnectionPoolSettings connectionPoolSettings() {
    return connectionPoolSettings;
  }

  @Nullable
  @Override
  public MongoDbDatabase.ServerSettings serverSettings() {
    return serverSettings;
  }

  @Nullable
  @Override
  public MongoDbDatabase.SocketSettings socketSettings() {
    return socketSettings;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order; a null nested settings object or string prints
    // as "null".
    return "MongoDbDatabase{"
        + "name=" + name + ", "
        + "autoStart=" + autoStart + ", "
        + "status=" + status + ", "
        + "type=" + type + ", "
        + "connectionString=" + connectionString + ", "
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "authenticationDatabase=" + authenticationDatabase + ", "
        + "authenticationMechanism=" + authenticationMechanism + ", "
        + "clusterSettings=" + clusterSettings + ", "
        + "connectionPoolSettings=" + connectionPoolSettings + ", "
        + "serverSettings=" + serverSettings + ", "
        + "socketSettings=" + socketSettings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MongoDbDatabase, not only this class, and compares through its accessors, so two
    // implementations with the same values are equal.
    if (o instanceof MongoDbDatabase) {
      MongoDbDatabase that = (MongoDbDatabase) o;
      // The required fields are dereferenced directly because they cannot be null; each nullable
      // field counts as equal when both sides are null.
      return this.name.equals(that.name())
          && this.autoStart == that.autoStart()
          && this.status.equals(that.status())
          && this.type.equals(that.type())
          && (this.connectionString == null ? that.connectionString() == null : this.connectionString.equals(that.connectionString()))
          && (this.username == null ? that.username() == null : this.username.equals(that.username()))
          && (this.password == null ? that.password() == null : this.password.equals(that.password()))
          && (this.authenticationDatabase == null ? that.authenticationDatabase() == null : this.authenticationDatabase.equals(that.authenticationDatabase()))
          && this.authenticationMechanism.equals(that.authenticationMechanism())
          && (this.clusterSettings == null ? that.clusterSettings() == null : this.clusterSettings.equals(that.clusterSettings()))
          && (this.connectionPoolSettings == null ? that.connectionPoolSettings() == null : this.connectionPoolSettings.equals(that.connectionPoolSettings()))
          && (this.serverSettings == null ? that.serverSettings() == null : this.serverSettings.equals(that.serverSettings()))
          && (this.socketSettings == null ? that.socketSettings() == null : this.socketSettings.equals(that.socketSettings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in equals order multiplies by 1000003 and XORs in that
    // property's hash. Int overflow simply wraps. For example, the first step gives 1000003 ^
    // name.hashCode(). Hashing the same properties that equals compares keeps equal objects at
    // equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // Uses the same 1231/1237 values as Boolean.hashCode for true/false.
    h ^= this.autoStart ? 1231 : 1237;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // A null optional property contributes 0, matching equals treating two nulls as equal.
    h ^= (connectionString == null) ? 0 : this.connectionString.hashCode();
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (authenticationDatabase == null) ? 0 : this.authenticationDatabase.hashCode();
    h *= 1000003;
    h ^= this.authenticationMechanism.hashCode();
    h *= 1000003;
    h ^= (clusterSettings == null) ? 0 : this.clusterSettings.hashCode();
    h *= 1000003;
    h ^= (connectionPoolSettings == null) ? 0 : this.connectionPoolSettings.hashCode();
    h *= 1000003;
    h ^= (serverSettings == null) ? 0 : this.serverSettings.hashCode();
    h *= 1000003;
    h ^= (socketSettings == null) ? 0 : this.socketSettings.hashCode();
    return h;
  }

  /**
   * Mutable staging area for the thirteen properties; setters only store values, and all
   * validation happens in autoBuild.
   */
  static final class Builder extends MongoDbDatabase.Builder {
    private String name;
    /**
     * Boxed so that a null means autoStart was never set, which autoBuild can detect; a primitive
     * would silently default to false.
     */
    private Boolean autoStart;
    private Database.Status status;
    private Database.Type type;
    private String connectionString;
    private String username;
    private String password;
    private String authenticationDatabase;
    private MongoDbDatabase.AuthenticationMechanism authenticationMechanism;
    private MongoDbDatabase.ClusterSettings clusterSettings;
    private MongoDbDatabase.ConnectionPoolSettings connectionPoolSettings;
    private MongoDbDatabase.ServerSettings serverSettings;
    private MongoDbDatabase.SocketSettings socketSettings;
    Builder() {
    }
    /**
     * Copies every property from source, so autoBuild on an unchanged builder yields an object
     * equal to source. Nested settings objects are shared by reference.
     */
    Builder(MongoDbDatabase source) {
      this.name = source.name();
      this.autoStart = source.autoStart();
      this.status = source.status();
      this.type = source.type();
      this.connectionString = source.connectionString();
      this.username = source.username();
      this.password = source.password();
      this.authenticationDatabase = source.authenticationDatabase();
      this.authenticationMechanism = source.authenticationMechanism();
      this.clusterSettings = source.clusterSettings();
      this.connectionPoolSettings = source.connectionPoolSettings();
      this.serverSettings = source.serverSettings();
      this.socketSettings = source.socketSettings();
    }
    /**
     * Each setter stores its argument and returns this for chaining. None rejects null, so a
     * missing required value only surfaces in autoBuild.
     */
    @Override
    public MongoDbDatabase.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder autoStart(boolean autoStart) {
      this.autoStart = autoStart;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder status(Database.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder type(Database.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder connectionString(@Nullable String connectionString) {
      this.connectionString = connectionString;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder authenticationDatabase(@Nullable String authenticationDatabase) {
      this.authenticationDatabase = authenticationDatabase;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder authenticationMechanism(MongoDbDatabase.AuthenticationMechanism authenticationMechanism) {
      this.authenticationMechanism = authenticationMechanism;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder clusterSettings(@Nullable MongoDbDatabase.ClusterSettings clusterSettings) {
      this.clusterSettings = clusterSettings;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder connectionPoolSettings(@Nullable MongoDbDatabase.ConnectionPoolSettings connectionPoolSettings) {
      this.connectionPoolSettings = connectionPoolSettings;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder serverSettings(@Nullable MongoDbDatabase.ServerSettings serverSettings) {
      this.serverSettings = serverSettings;
      return this;
    }
    @Override
    public MongoDbDatabase.Builder socketSettings(@Nullable MongoDbDatabase.SocketSettings socketSettings) {
      this.socketSettings = socketSettings;
      return this;
    }
    @Override
    public MongoDbDatabase autoBuild() {
      // Gathers the name of every unset required property before throwing, so a single exception
      // reports all of them. For example, with name and type unset the message is "Missing
      // required properties: name type".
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
      // connectionString, username, password, authenticationDatabase and the four settings groups
      // are not checked and may remain null.
      if (this.authenticationMechanism == null) {
        missing += " authenticationMechanism";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // autoStart is auto-unboxed here; the check above guarantees it is non-null, so unboxing
      // cannot throw.
      return new AutoValue_MongoDbDatabase(
          this.name,
          this.autoStart,
          this.status,
          this.type,
          this.connectionString,
          this.username,
          this.password,
          this.authenticationDatabase,
          this.authenticationMechanism,
          this.clusterSettings,
          this.connectionPoolSettings,
          this.serverSettings,
          this.socketSettings);
    }
  }

}
