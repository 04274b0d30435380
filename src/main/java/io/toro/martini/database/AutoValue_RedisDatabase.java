/*
 * Holds one Redis database's settings as an immutable value: name, autoStart flag, status, type,
 * URI, an optional password and a ClientOptions bundle. Values reach it only through the nested
 * Builder, which gathers them in nullable fields. The Builder's autoBuild rejects any required
 * value still unset and then calls the private constructor. Equality and hashing cover all seven
 * properties, so two instances built from the same inputs are interchangeable as map keys or set
 * members.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

final class AutoValue_RedisDatabase extends RedisDatabase {

  private final String name;
  private final boolean autoStart;
  private final Database.Status status;
  private final Database.Type type;
  private final String uri;
  private final String password;
  private final RedisDatabase.ClientOptions clientOptions;

  private static final long serialVersionUID = 2182386569189504274L;

  /**
   * Private, so autoBuild is the only path that creates an instance; it has already confirmed that
   * every argument except password is non-null.
   */
  private AutoValue_RedisDatabase(
      String name,
      boolean autoStart,
      Database.Status status,
      Database.Type type,
      String uri,
      @Nullable String password,
      RedisDatabase.ClientOptions clientOptions) {
    this.name = name;
    this.autoStart = autoStart;
    this.status = status;
    this.type = type;
    this.uri = uri;
    this.password = password;
    this.clientOptions = clientOptions;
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
  public String uri() {
    return uri;
  }

  @Override
  @Nullable
  public String password() {
    return password;
  }

  @Override
  public RedisDatabase.ClientOptions clientOptions() {
    return clientOptions;
  }

  @Override
  public String toString() {
    return "RedisDatabase{"
        + "name=" + name + ", "
        + "autoStart=" + autoStart + ", "
        + "status=" + status + ", "
        + "type=" + type + ", "
        + "uri=" + uri + ", "
        + "password=" + password + ", "
        + "clientOptions=" + clientOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check short-circuits comparing an instance with itself before any field is
    // read.
    if (o == this) {
      return true;
    }
    // Any RedisDatabase is accepted, not only this class, and its values are read through
    // accessors, so another implementation with the same values compares equal.
    if (o instanceof RedisDatabase) {
      RedisDatabase that = (RedisDatabase) o;
      // Only password is null-checked here; the other fields cannot be null because autoBuild
      // refuses to build without them.
      return this.name.equals(that.name())
          && this.autoStart == that.autoStart()
          && this.status.equals(that.status())
          && this.type.equals(that.type())
          && this.uri.equals(that.uri())
          && (this.password == null ? that.password() == null : this.password.equals(that.password()))
          && this.clientOptions.equals(that.clientOptions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field, so field order
    // matters and int overflow simply wraps. autoStart maps to 1231 or 1237, the same values
    // Boolean.hashCode uses.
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
    h ^= uri.hashCode();
    h *= 1000003;
    // A null password contributes 0, so a null password and one whose hash is 0 hash alike, but
    // equals still tells them apart.
    h ^= (password == null) ? 0 : password.hashCode();
    h *= 1000003;
    h ^= clientOptions.hashCode();
    return h;
  }

  static final class Builder extends RedisDatabase.Builder {
    private String name;
    /**
     * Boxed rather than primitive, so an unset flag (null) can be told apart from an explicit
     * false.
     */
    private Boolean autoStart;
    private Database.Status status;
    private Database.Type type;
    private String uri;
    private String password;
    private RedisDatabase.ClientOptions clientOptions;
    Builder() {
    }
    /**
     * Copies every property from an existing value, so a caller can change a few settings and
     * rebuild without re-entering the rest.
     */
    Builder(RedisDatabase source) {
      name = source.name();
      autoStart = source.autoStart();
      status = source.status();
      type = source.type();
      uri = source.uri();
      password = source.password();
      clientOptions = source.clientOptions();
    }
    @Override
    public RedisDatabase.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RedisDatabase.Builder autoStart(boolean autoStart) {
      this.autoStart = autoStart;
      return this;
    }
    @Override
    public RedisDatabase.Builder status(Database.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public RedisDatabase.Builder type(Database.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public RedisDatabase.Builder uri(String uri) {
      this.uri = uri;
      return this;
    }
    @Override
    public RedisDatabase.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public RedisDatabase.Builder clientOptions(RedisDatabase.ClientOptions clientOptions) {
      this.clientOptions = clientOptions;
      return this;
    }
    @Override
    public RedisDatabase autoBuild() {
      // Collects the name of every unset required property, each prefixed by a space. For example,
      // if name and uri are unset, the message ends "Missing required properties: name uri".
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (autoStart == null) {
        missing += " autoStart";
      }
      if (status == null) {
        missing += " status";
      }
      if (type == null) {
        missing += " type";
      }
      if (uri == null) {
        missing += " uri";
      }
      if (clientOptions == null) {
        missing += " clientOptions";
      }
      // password is absent from these checks, so it may still be null when the instance is built.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RedisDatabase(
          name,
          autoStart,
          status,
          type,
          uri,
          password,
          clientOptions);
    }
  }

}
