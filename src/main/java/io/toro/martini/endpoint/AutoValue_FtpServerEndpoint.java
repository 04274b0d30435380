/*
 * Holds one FTP server endpoint's settings as an immutable value. The nested Builder collects
 * properties in mutable boxed fields, and autoBuild checks that every required one is set before
 * passing them all to the private constructor. toBuilder runs the other way: it seeds a new
 * Builder from an existing instance so one property can be changed and the value rebuilt. equals
 * and hashCode cover all thirteen properties in the same order, so the two stay consistent. The
 * users and groups lists are stored as received, not copied.
 */
package io.toro.martini.endpoint;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Immutable FTP server endpoint, built only through the nested Builder. service may be null, since
 * FtpServerEndpoint.Builder.build() sets it.
 */
final class AutoValue_FtpServerEndpoint extends FtpServerEndpoint {

  private final Endpoint.Type type;

  private final String name;

  private final boolean enabled;

  private final boolean modifiable;

  private final Endpoint.Status status;

  private final boolean track;

  /**
   * runAs, packageName, documentType and service are the optional properties: autoBuild never
   * checks them, so they may be null, and equals, hashCode and toString each handle null for them.
   */
  private final String runAs;

  private final String packageName;

  private final String documentType;

  private final String service;

  /**
   * No range check is made anywhere in this class, so 0 or a negative port is stored as given.
   */
  private final int port;

  /**
   * Holds the same List object the Builder held; a later change to that list through another
   * reference shows up here and changes equals and hashCode.
   */
  private final List<String> users;

  private final List<String> groups;

  /**
   * Only autoBuild calls this, after it has rejected null required properties; equals and hashCode
   * dereference type, name, status, users and groups directly and rely on that.
   */
  private AutoValue_FtpServerEndpoint(
      Endpoint.Type type,
      String name,
      boolean enabled,
      boolean modifiable,
      Endpoint.Status status,
      boolean track,
      @Nullable String runAs,
      @Nullable String packageName,
      @Nullable String documentType,
      @Nullable String service,
      int port,
      List<String> users,
      List<String> groups) {
    this.type = type;
    this.name = name;
    this.enabled = enabled;
    this.modifiable = modifiable;
    this.status = status;
    this.track = track;
    this.runAs = runAs;
    this.packageName = packageName;
    this.documentType = documentType;
    this.service = service;
    this.port = port;
    this.users = users;
    this.groups = groups;
  }

  @Override
  public Endpoint.Type type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public boolean modifiable() {
    return modifiable;
  }

  @Override
  public Endpoint.Status status() {
    return status;
  }

  @Override
  public boolean track() {
    return track;
  }

  @Nullable
  @Override
  public String runAs() {
    return runAs;
  }

  @Nullable
  @Override
  public String packageName() {
    return packageName;
  }

  @Nullable
  @Override
  public String documentType() {
    return documentType;
  }

  @Nullable
  @Override
  public String service() {
    return service;
  }

  @Override
  public int port() {
    return port;
  }

  @Override
  public List<String> users() {
    return users;
  }

  @Override
  public List<String> groups() {
    return groups;
  }

  /**
   * Prints every property in declaration order, and a null optional prints as "null", e.g.
   * "FtpServerEndpoint{type=..., name=ftp1, ..., service=null, port=21, users=[a], groups=[]}".
   */
  @Override
  public String toString() {
    return "FtpServerEndpoint{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "enabled=" + enabled + ", "
        + "modifiable=" + modifiable + ", "
        + "status=" + status + ", "
        + "track=" + track + ", "
        + "runAs=" + runAs + ", "
        + "packageName=" + packageName + ", "
        + "documentType=" + documentType + ", "
        + "service=" + service + ", "
        + "port=" + port + ", "
        + "users=" + users + ", "
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // Tests against the abstract FtpServerEndpoint rather than this class and reads the other side
    // through its accessors, so any implementation with equal properties compares equal. A null
    // argument fails instanceof and returns false.
    if (o instanceof FtpServerEndpoint) {
      FtpServerEndpoint that = (FtpServerEndpoint) o;
      // Required fields use equals directly because they are never null here; optional ones first
      // check both sides for null, so two nulls count as equal.
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.enabled == that.enabled()
          && this.modifiable == that.modifiable()
          && this.status.equals(that.status())
          && this.track == that.track()
          && (this.runAs == null ? that.runAs() == null : this.runAs.equals(that.runAs()))
          && (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()))
          && (this.documentType == null ? that.documentType() == null : this.documentType.equals(that.documentType()))
          && (this.service == null ? that.service() == null : this.service.equals(that.service()))
          && this.port == that.port()
          && this.users.equals(that.users())
          && this.groups.equals(that.groups());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before folding each property in with XOR, multiplies by 1000003, so field
    // order affects the result. For example, the first step gives 1000003, which is then XORed
    // with type.hashCode(). Booleans fold in as 1231 or 1237, the same values Boolean.hashCode
    // uses, and null optionals fold in as 0. Overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= modifiable ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= track ? 1231 : 1237;
    h *= 1000003;
    h ^= (runAs == null) ? 0 : runAs.hashCode();
    h *= 1000003;
    h ^= (packageName == null) ? 0 : packageName.hashCode();
    h *= 1000003;
    h ^= (documentType == null) ? 0 : documentType.hashCode();
    h *= 1000003;
    h ^= (service == null) ? 0 : service.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= users.hashCode();
    h *= 1000003;
    h ^= groups.hashCode();
    return h;
  }

  /**
   * The original stays untouched; setters on the returned Builder followed by autoBuild yield a
   * modified copy.
   */
  @Override
  public FtpServerEndpoint.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields are boxed so that null can mean "not set yet"; a primitive false or 0 could not be told
   * apart from an explicit value in autoBuild.
   */
  static final class Builder extends FtpServerEndpoint.Builder {
    private Endpoint.Type type;
    private String name;
    private Boolean enabled;
    private Boolean modifiable;
    private Endpoint.Status status;
    private Boolean track;
    private String runAs;
    private String packageName;
    private String documentType;
    private String service;
    private Integer port;
    private List<String> users;
    private List<String> groups;
    Builder() {
    }
    /**
     * Copies every property from any FtpServerEndpoint, so all required checks pass unless a
     * setter later sets one back to null.
     */
    Builder(FtpServerEndpoint source) {
      this.type = source.type();
      this.name = source.name();
      this.enabled = source.enabled();
      this.modifiable = source.modifiable();
      this.status = source.status();
      this.track = source.track();
      this.runAs = source.runAs();
      this.packageName = source.packageName();
      this.documentType = source.documentType();
      this.service = source.service();
      this.port = source.port();
      this.users = source.users();
      this.groups = source.groups();
    }
    @Override
    public FtpServerEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder users(List<String> users) {
      this.users = users;
      return this;
    }
    @Override
    public FtpServerEndpoint.Builder groups(List<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public FtpServerEndpoint autoBuild() {
      // Appends each unset required name with a leading space and throws once at the end, so one
      // call reports every gap. For example, with name and port unset the message is "Missing
      // required properties: name port". The Builder is left unchanged either way, and calling it
      // again builds another equal instance that shares the same lists.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.modifiable == null) {
        missing += " modifiable";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.track == null) {
        missing += " track";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.users == null) {
        missing += " users";
      }
      if (this.groups == null) {
        missing += " groups";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing enabled, modifiable, track and port cannot meet null here because each was
      // checked above.
      return new AutoValue_FtpServerEndpoint(
          this.type,
          this.name,
          this.enabled,
          this.modifiable,
          this.status,
          this.track,
          this.runAs,
          this.packageName,
          this.documentType,
          this.service,
          this.port,
          this.users,
          this.groups);
    }
  }

}
