/*
 * Holds the fifteen properties of a URL-alias endpoint as an immutable value, and supplies the
 * accessors, equality, hashing, text form and builder that UrlAliasEndpoint declares abstractly.
 * Instances are created only by the private constructor, which is reached through
 * Builder.autoBuild. autoBuild refuses to build while any required property is unset; runAs,
 * packageName and documentType may stay null. toBuilder copies the current values into a new
 * Builder, so a caller can change a few properties and build a fresh instance. The three sets are
 * stored by reference exactly as they were passed in.
 */
package io.toro.martini.endpoint;

import io.toro.martini.web.HttpMethod;

import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_UrlAliasEndpoint extends UrlAliasEndpoint {

  private final Endpoint.Type type;
  private final String name;
  private final String service;
  private final boolean enabled;
  private final boolean modifiable;
  private final Endpoint.Status status;
  private final boolean track;
  private final String runAs;
  private final String packageName;
  private final String documentType;
  private final String urlAlias;
  private final boolean secured;
  private final Set<String> groups;
  private final Set<String> users;
  private final Set<HttpMethod> httpMethods;

  /**
   * Does no null checks of its own; it relies on autoBuild having rejected unset required values,
   * which is why equals and hashCode dereference the non-nullable fields without checking them.
   */
  private AutoValue_UrlAliasEndpoint(
      Endpoint.Type type,
      String name,
      String service,
      boolean enabled,
      boolean modifiable,
      Endpoint.Status status,
      boolean track,
      @Nullable String runAs,
      @Nullable String packageName,
      @Nullable String documentType,
      String urlAlias,
      boolean secured,
      Set<String> groups,
      Set<String> users,
      Set<HttpMethod> httpMethods) {
    this.type = type;
    this.name = name;
    this.service = service;
    this.enabled = enabled;
    this.modifiable = modifiable;
    this.status = status;
    this.track = track;
    this.runAs = runAs;
    this.packageName = packageName;
    this.documentType = documentType;
    this.urlAlias = urlAlias;
    this.secured = secured;
    this.groups = groups;
    this.users = users;
    this.httpMethods = httpMethods;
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
  public String service() {
    return service;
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

  @Override
  @Nullable
  public String runAs() {
    return runAs;
  }

  @Override
  @Nullable
  public String packageName() {
    return packageName;
  }

  @Override
  @Nullable
  public String documentType() {
    return documentType;
  }

  @Override
  public String urlAlias() {
    return urlAlias;
  }

  @Override
  public boolean secured() {
    return secured;
  }

  @Override
  public Set<String> groups() {
    return groups;
  }

  @Override
  public Set<String> users() {
    return users;
  }

  @Override
  public Set<HttpMethod> httpMethods() {
    return httpMethods;
  }

  /**
   * Prints every property under the UrlAliasEndpoint name rather than this class's name; the
   * nullable strings print as null when unset.
   */
  @Override
  public String toString() {
    return "UrlAliasEndpoint{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "service=" + service + ", "
        + "enabled=" + enabled + ", "
        + "modifiable=" + modifiable + ", "
        + "status=" + status + ", "
        + "track=" + track + ", "
        + "runAs=" + runAs + ", "
        + "packageName=" + packageName + ", "
        + "documentType=" + documentType + ", "
        + "urlAlias=" + urlAlias + ", "
        + "secured=" + secured + ", "
        + "groups=" + groups + ", "
        + "users=" + users + ", "
        + "httpMethods=" + httpMethods
        + "}";
  }

  /**
   * Compares through the other object's accessors rather than its fields, so any UrlAliasEndpoint
   * with the same values is equal; a nullable string matches only when both sides are null or both
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlAliasEndpoint) {
      UrlAliasEndpoint that = (UrlAliasEndpoint) o;
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.service.equals(that.service())
          && this.enabled == that.enabled()
          && this.modifiable == that.modifiable()
          && this.status.equals(that.status())
          && this.track == that.track()
          && (this.runAs == null ? that.runAs() == null : this.runAs.equals(that.runAs()))
          && (this.packageName == null
              ? that.packageName() == null
              : this.packageName.equals(that.packageName()))
          && (this.documentType == null
              ? that.documentType() == null
              : this.documentType.equals(that.documentType()))
          && this.urlAlias.equals(that.urlAlias())
          && this.secured == that.secured()
          && this.groups.equals(that.groups())
          && this.users.equals(that.users())
          && this.httpMethods.equals(that.httpMethods());
    }
    return false;
  }

  /**
   * Uses the same fields in the same order as equals, so equal instances hash alike. Each step
   * multiplies by 1000003 and XORs in the next field, for example 1 becomes 1000003 and then is
   * XORed with the type hash. Booleans add 1231 for true and 1237 for false, and a null nullable
   * string adds 0. Overflow wraps as ordinary int arithmetic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= service.hashCode();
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
    h ^= urlAlias.hashCode();
    h *= 1000003;
    h ^= secured ? 1231 : 1237;
    h *= 1000003;
    h ^= groups.hashCode();
    h *= 1000003;
    h ^= users.hashCode();
    h *= 1000003;
    h ^= httpMethods.hashCode();
    return h;
  }

  @Override
  public UrlAliasEndpoint.Builder toBuilder() {
    return new AutoValue_UrlAliasEndpoint.Builder(this);
  }

  /**
   * Holds booleans as boxed Boolean so that null can mean "not yet set", which autoBuild then
   * reports as missing.
   */
  static final class Builder extends UrlAliasEndpoint.Builder {
    private Endpoint.Type type;
    private String name;
    private String service;
    private Boolean enabled;
    private Boolean modifiable;
    private Endpoint.Status status;
    private Boolean track;
    private String runAs;
    private String packageName;
    private String documentType;
    private String urlAlias;
    private Boolean secured;
    private Set<String> groups;
    private Set<String> users;
    private Set<HttpMethod> httpMethods;
    Builder() {
    }
    /**
     * Copies every property, including null optional strings, so a builder made from a built
     * instance passes autoBuild without further setter calls.
     */
    Builder(UrlAliasEndpoint source) {
      this.type = source.type();
      this.name = source.name();
      this.service = source.service();
      this.enabled = source.enabled();
      this.modifiable = source.modifiable();
      this.status = source.status();
      this.track = source.track();
      this.runAs = source.runAs();
      this.packageName = source.packageName();
      this.documentType = source.documentType();
      this.urlAlias = source.urlAlias();
      this.secured = source.secured();
      this.groups = source.groups();
      this.users = source.users();
      this.httpMethods = source.httpMethods();
    }
    @Override
    public UrlAliasEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder urlAlias(String urlAlias) {
      this.urlAlias = urlAlias;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder secured(boolean secured) {
      this.secured = secured;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder groups(Set<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder users(Set<String> users) {
      this.users = users;
      return this;
    }
    @Override
    public UrlAliasEndpoint.Builder httpMethods(Set<HttpMethod> httpMethods) {
      this.httpMethods = httpMethods;
      return this;
    }
    /**
     * Collects the name of every unset required property before failing, so one exception lists
     * all gaps. For example, with name and service unset, the message reads "Missing required
     * properties: name service". runAs, packageName and documentType are not checked because they
     * may be null.
     */
    @Override
    public UrlAliasEndpoint autoBuild() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.service == null) {
        missing += " service";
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
      if (this.urlAlias == null) {
        missing += " urlAlias";
      }
      if (this.secured == null) {
        missing += " secured";
      }
      if (this.groups == null) {
        missing += " groups";
      }
      if (this.users == null) {
        missing += " users";
      }
      if (this.httpMethods == null) {
        missing += " httpMethods";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean fields here cannot hit null, because each one was checked above.
      return new AutoValue_UrlAliasEndpoint(
          this.type,
          this.name,
          this.service,
          this.enabled,
          this.modifiable,
          this.status,
          this.track,
          this.runAs,
          this.packageName,
          this.documentType,
          this.urlAlias,
          this.secured,
          this.groups,
          this.users,
          this.httpMethods);
    }
  }

}
