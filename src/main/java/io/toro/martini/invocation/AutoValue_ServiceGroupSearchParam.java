/*
 * Immutable value holding the filters of a service group search: an optional type, group name,
 * service name and endpoint type, plus four required boolean flags. Instances come from the nested
 * Builder. Its build checks that every flag was set and then calls the private constructor. The
 * accessors return the stored fields as given. equals, hashCode and toString use all eight fields,
 * so two searches with the same filters compare equal and hash alike.
 */
package io.toro.martini.invocation;

import io.toro.martini.endpoint.Endpoint;

import javax.annotation.Nullable;

final class AutoValue_ServiceGroupSearchParam extends ServiceGroupSearchParam {

  /**
   * The four reference fields may be null, meaning that filter was not given. The four flags are
   * primitives, so they always hold a value once built.
   */
  private final ServiceGroup.Type type;
  private final String name;
  private final String serviceName;
  private final Endpoint.Type forEndpointType;
  private final boolean includeAdvanced;
  private final boolean forPackageLifecycle;
  private final boolean forThrottlingRules;
  private final boolean forMonitorRules;
  private static final long serialVersionUID = 3331798250752951894L;

  private AutoValue_ServiceGroupSearchParam(
      @Nullable ServiceGroup.Type type,
      @Nullable String name,
      @Nullable String serviceName,
      @Nullable Endpoint.Type forEndpointType,
      boolean includeAdvanced,
      boolean forPackageLifecycle,
      boolean forThrottlingRules,
      boolean forMonitorRules) {
    this.type = type;
    this.name = name;
    this.serviceName = serviceName;
    this.forEndpointType = forEndpointType;
    this.includeAdvanced = includeAdvanced;
    this.forPackageLifecycle = forPackageLifecycle;
    this.forThrottlingRules = forThrottlingRules;
    this.forMonitorRules = forMonitorRules;
  }

  @Override
  @Nullable
  public ServiceGroup.Type type() {
    return type;
  }

  @Override
  @Nullable
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public String serviceName() {
    return serviceName;
  }

  @Override
  @Nullable
  public Endpoint.Type forEndpointType() {
    return forEndpointType;
  }

  @Override
  public boolean includeAdvanced() {
    return includeAdvanced;
  }

  @Override
  public boolean forPackageLifecycle() {
    return forPackageLifecycle;
  }

  @Override
  public boolean forThrottlingRules() {
    return forThrottlingRules;
  }

  @Override
  public boolean forMonitorRules() {
    return forMonitorRules;
  }

  @Override
  public String toString() {
    // Renders every field by name, with nulls printed as "null". For example:
    // ServiceGroupSearchParam{type=null, name=orders, ..., forMonitorRules=false}.
    return "ServiceGroupSearchParam{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "serviceName=" + serviceName + ", "
        + "forEndpointType=" + forEndpointType + ", "
        + "includeAdvanced=" + includeAdvanced + ", "
        + "forPackageLifecycle=" + forPackageLifecycle + ", "
        + "forThrottlingRules=" + forThrottlingRules + ", "
        + "forMonitorRules=" + forMonitorRules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ServiceGroupSearchParam, not only this class, and reads the other side through
    // its accessors. A null reference field matches only a null on the other side.
    if (o instanceof ServiceGroupSearchParam) {
      ServiceGroupSearchParam that = (ServiceGroupSearchParam) o;
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.serviceName == null ? that.serviceName() == null : this.serviceName.equals(that.serviceName()))
          && (this.forEndpointType == null ? that.forEndpointType() == null : this.forEndpointType.equals(that.forEndpointType()))
          && this.includeAdvanced == that.includeAdvanced()
          && this.forPackageLifecycle == that.forPackageLifecycle()
          && this.forThrottlingRules == that.forThrottlingRules()
          && this.forMonitorRules == that.forMonitorRules();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals. For each field it multiplies the running value
    // by 1000003, then XORs in that field's hash: 0 for a null field, and 1231 or 1237 for true or
    // false, the values Boolean.hashCode gives.
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (serviceName == null) ? 0 : serviceName.hashCode();
    h *= 1000003;
    h ^= (forEndpointType == null) ? 0 : forEndpointType.hashCode();
    h *= 1000003;
    h ^= includeAdvanced ? 1231 : 1237;
    h *= 1000003;
    h ^= forPackageLifecycle ? 1231 : 1237;
    h *= 1000003;
    h ^= forThrottlingRules ? 1231 : 1237;
    h *= 1000003;
    h ^= forMonitorRules ? 1231 : 1237;
    return h;
  }

  /**
   * Mutable collector for one search. Its setters overwrite the field and return the same builder
   * so calls chain; the last call for a field wins.
   */
  static final class Builder extends ServiceGroupSearchParam.Builder {
    private ServiceGroup.Type type;
    private String name;
    private String serviceName;
    private Endpoint.Type forEndpointType;
    /**
     * Boxed so that a flag never set stays null and build can report it, where a primitive would
     * quietly default to false.
     */
    private Boolean includeAdvanced;
    private Boolean forPackageLifecycle;
    private Boolean forThrottlingRules;
    private Boolean forMonitorRules;
    /**
     * Starts with every field null. ServiceGroupSearchParam.builder presets the four flags to
     * false, but a builder made with this constructor alone must have each flag set before build.
     */
    Builder() {
    }
    /**
     * Copies every value from an existing search, so the result can be built at once or have
     * individual filters changed first.
     */
    Builder(ServiceGroupSearchParam source) {
      this.type = source.type();
      this.name = source.name();
      this.serviceName = source.serviceName();
      this.forEndpointType = source.forEndpointType();
      this.includeAdvanced = source.includeAdvanced();
      this.forPackageLifecycle = source.forPackageLifecycle();
      this.forThrottlingRules = source.forThrottlingRules();
      this.forMonitorRules = source.forMonitorRules();
    }
    @Override
    public ServiceGroupSearchParam.Builder type(@Nullable ServiceGroup.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder serviceName(@Nullable String serviceName) {
      this.serviceName = serviceName;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder forEndpointType(@Nullable Endpoint.Type forEndpointType) {
      this.forEndpointType = forEndpointType;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder includeAdvanced(boolean includeAdvanced) {
      this.includeAdvanced = includeAdvanced;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder forPackageLifecycle(boolean forPackageLifecycle) {
      this.forPackageLifecycle = forPackageLifecycle;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder forThrottlingRules(boolean forThrottlingRules) {
      this.forThrottlingRules = forThrottlingRules;
      return this;
    }
    @Override
    public ServiceGroupSearchParam.Builder forMonitorRules(boolean forMonitorRules) {
      this.forMonitorRules = forMonitorRules;
      return this;
    }
    @Override
    public ServiceGroupSearchParam build() {
      // Gathers the names of every unset flag before throwing, so one exception lists them all.
      // With includeAdvanced and forMonitorRules unset, the message is "Missing required
      // properties: includeAdvanced forMonitorRules". The four nullable filters are not checked.
      String missing = "";
      if (includeAdvanced == null) {
        missing += " includeAdvanced";
      }
      if (forPackageLifecycle == null) {
        missing += " forPackageLifecycle";
      }
      if (forThrottlingRules == null) {
        missing += " forThrottlingRules";
      }
      if (forMonitorRules == null) {
        missing += " forMonitorRules";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox to the constructor's primitives; the checks above ensure none is
      // null at this point.
      return new AutoValue_ServiceGroupSearchParam(
          this.type,
          this.name,
          this.serviceName,
          this.forEndpointType,
          this.includeAdvanced,
          this.forPackageLifecycle,
          this.forThrottlingRules,
          this.forMonitorRules);
    }
  }

}
