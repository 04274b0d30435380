/*
 * Immutable value for an endpoint payload: a name, type, optional original name, enabled flag,
 * optional package name, service and a string property map. The nested Builder stores values in
 * nullable fields, and build requires name, type, enabled, service and properties before it calls
 * the private constructor. equals accepts any Endpoint.Payload through its accessors. equals,
 * hashCode and toString all cover the seven values in the same order.
 */
package io.toro.martini.endpoint;

import java.util.Map;

import javax.annotation.Nullable;

final class AutoValue_Endpoint_Payload extends Endpoint.Payload {

  private final String name;
  private final Endpoint.Type type;
  /**
   * May be null, since build does not require it; equals and hashCode treat null as a value of its
   * own.
   */
  private final String originalName;
  private final boolean enabled;
  private final String packageName;
  private final String service;
  /**
   * Stored as passed; no copy is made here.
   */
  private final Map<String, String> properties;

  /**
   * Private and without null checks, because build is the only caller and has already checked the
   * required values.
   */
  private AutoValue_Endpoint_Payload(
      String name,
      Endpoint.Type type,
      @Nullable String originalName,
      boolean enabled,
      @Nullable String packageName,
      String service,
      Map<String, String> properties) {
    this.name = name;
    this.type = type;
    this.originalName = originalName;
    this.enabled = enabled;
    this.packageName = packageName;
    this.service = service;
    this.properties = properties;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Endpoint.Type type() {
    return type;
  }

  @Nullable
  @Override
  public String originalName() {
    return originalName;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Nullable
  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public String service() {
    return service;
  }

  @Override
  public Map<String, String> properties() {
    return properties;
  }

  @Override
  public String toString() {
    return "Payload{"
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "originalName=" + originalName + ", "
        + "enabled=" + enabled + ", "
        + "packageName=" + packageName + ", "
        + "service=" + service + ", "
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Endpoint.Payload) {
      Endpoint.Payload that = (Endpoint.Payload) o;
      // Only originalName and packageName can be null, so only they use the null-safe form; the
      // rest rely on build having rejected null.
      return this.name.equals(that.name())
          && this.type.equals(that.type())
          && (this.originalName == null ? that.originalName() == null : this.originalName.equals(that.originalName()))
          && this.enabled == that.enabled()
          && (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()))
          && this.service.equals(that.service())
          && this.properties.equals(that.properties());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, counting null
    // as 0 and enabled as 1231 or 1237. If name hashes to n, the first step gives 1000003 ^ n. The
    // field order must stay in step with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (originalName == null) ? 0 : originalName.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (packageName == null) ? 0 : packageName.hashCode();
    h$ *= 1000003;
    h$ ^= service.hashCode();
    h$ *= 1000003;
    h$ ^= properties.hashCode();
    return h$;
  }

  static final class Builder extends Endpoint.Payload.Builder {
    private String name;
    private Endpoint.Type type;
    private String originalName;
    /**
     * Boxed so that an unset flag is seen as null and reported, not read as false.
     */
    private Boolean enabled;
    private String packageName;
    private String service;
    private Map<String, String> properties;
    Builder() {
    }
    @Override
    public Endpoint.Payload.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder originalName(@Nullable String originalName) {
      this.originalName = originalName;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public Endpoint.Payload.Builder properties(Map<String, String> properties) {
      this.properties = properties;
      return this;
    }
    @Override
    public Endpoint.Payload build() {
      // Each missing required property appends a space and its name. With enabled and properties
      // left unset, the thrown message is "Missing required properties: enabled properties".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.service == null) {
        missing += " service";
      }
      if (this.properties == null) {
        missing += " properties";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // enabled unboxes without error here because the check above excludes null.
      return new AutoValue_Endpoint_Payload(
          this.name,
          this.type,
          this.originalName,
          this.enabled,
          this.packageName,
          this.service,
          this.properties);
    }
  }

}
