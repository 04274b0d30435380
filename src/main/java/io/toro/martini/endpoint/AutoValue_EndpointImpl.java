/*
 * Immutable value for a general endpoint: its type, name, service, status, enabled, modifiable and
 * track flags, an optional runAs, package name and document type, and a map of string properties.
 * Builder setters fill nullable fields, then autoBuild checks the eight required ones and passes
 * all eleven values to the private constructor. toString, equals and hashCode walk the same eleven
 * properties in one fixed order. equals accepts any EndpointImpl and reads the other side through
 * its accessors. Both the map's builder setter and its accessor are package-private, so the map
 * can only be set and read from within io.toro.martini.endpoint.
 */
package io.toro.martini.endpoint;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Immutable generic endpoint, built only through the nested Builder, whose autoBuild lists every
 * unset required property.
 */
final class AutoValue_EndpointImpl extends EndpointImpl {

  /**
   * After autoBuild, type, name, service and status are never null, so equals and hashCode call
   * their methods without checks.
   */
  private final Endpoint.Type type;

  private final String name;

  private final String service;

  private final boolean enabled;

  private final boolean modifiable;

  private final Endpoint.Status status;

  private final boolean track;

  /**
   * May be null; autoBuild skips this field, as it does packageName and documentType.
   */
  private final String runAs;

  private final String packageName;

  private final String documentType;

  /**
   * The map reference is kept as passed; nothing here copies or wraps it.
   */
  private final Map<String, String> allProperties;

  /**
   * Reached only from autoBuild, which has already rejected any missing required value, so no
   * checks are repeated here.
   */
  private AutoValue_EndpointImpl(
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
      Map<String, String> allProperties) {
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
    this.allProperties = allProperties;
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

  @Override
  Map<String, String> allProperties() {
    return allProperties;
  }

  @Override
  public String toString() {
    // Lists all eleven properties in declaration order; unset optional values appear as null.
    return "EndpointImpl{"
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
        + "allProperties=" + allProperties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EndpointImpl) {
      EndpointImpl that = (EndpointImpl) o;
      // Only runAs, packageName and documentType need a null-safe comparison, since they are the
      // properties autoBuild lets stay null.
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.service.equals(that.service())
          && this.enabled == that.enabled()
          && this.modifiable == that.modifiable()
          && this.status.equals(that.status())
          && this.track == that.track()
          && (this.runAs == null ? that.runAs() == null : this.runAs.equals(that.runAs()))
          && (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()))
          && (this.documentType == null ? that.documentType() == null : this.documentType.equals(that.documentType()))
          && this.allProperties.equals(that.allProperties());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, in equals order, the running value is multiplied by 1000003 and the field's
    // hash is XORed in, with 0 for null and 1231 or 1237 for a boolean. If type hashes to t, the
    // first step yields 1000003 ^ t.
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
    h ^= allProperties.hashCode();
    return h;
  }

  /**
   * Uses Boolean rather than boolean so an unset flag stays null and autoBuild reports it instead
   * of reading false. Setters overwrite, return this and do no null checks, so passing null to a
   * required setter just leaves that property missing.
   */
  static final class Builder extends EndpointImpl.Builder {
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
    private Map<String, String> allProperties;
    Builder() {
    }
    @Override
    public EndpointImpl.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public EndpointImpl.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public EndpointImpl.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public EndpointImpl.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public EndpointImpl.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public EndpointImpl.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public EndpointImpl.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public EndpointImpl.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public EndpointImpl.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public EndpointImpl.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    EndpointImpl.Builder allProperties(Map<String, String> allProperties) {
      this.allProperties = allProperties;
      return this;
    }
    @Override
    public EndpointImpl autoBuild() {
      // All missing names are gathered before one exception is thrown. A builder with only type
      // and name set reports " service enabled modifiable status track allProperties" after the
      // prefix.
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
      if (this.allProperties == null) {
        missing += " allProperties";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags are unboxed here, which succeeds only because the check above ruled out
      // null.
      return new AutoValue_EndpointImpl(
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
          this.allProperties);
    }
  }

}
