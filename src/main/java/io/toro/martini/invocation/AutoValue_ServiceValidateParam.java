/*
 * Immutable value for a service validation request: a required list of service names, an optional
 * endpoint type and three required boolean flags. The nested Builder collects the values. Its
 * build rejects a missing list or flag with one IllegalStateException that names them all. equals,
 * hashCode and toString cover all five fields, so equal requests hash alike.
 */
package io.toro.martini.invocation;

import io.toro.martini.endpoint.Endpoint;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_ServiceValidateParam extends ServiceValidateParam {

  /**
   * Non-null once built, because build refuses a null list. The list reference is stored as
   * passed, not copied, so later changes the caller makes to that list show through this value.
   */
  private final List<String> services;
  private final Endpoint.Type forEndpointType;
  private final boolean forMonitorRules;
  private final boolean forThrottlingRules;
  private final boolean forPackageLifecycle;
  private static final long serialVersionUID = -3237455593042803375L;

  private AutoValue_ServiceValidateParam(
      List<String> services,
      @Nullable Endpoint.Type forEndpointType,
      boolean forMonitorRules,
      boolean forThrottlingRules,
      boolean forPackageLifecycle) {
    this.services = services;
    this.forEndpointType = forEndpointType;
    this.forMonitorRules = forMonitorRules;
    this.forThrottlingRules = forThrottlingRules;
    this.forPackageLifecycle = forPackageLifecycle;
  }

  @Override
  public List<String> services() {
    return services;
  }

  @Override
  @Nullable
  public Endpoint.Type forEndpointType() {
    return forEndpointType;
  }

  @Override
  public boolean forMonitorRules() {
    return forMonitorRules;
  }

  @Override
  public boolean forThrottlingRules() {
    return forThrottlingRules;
  }

  @Override
  public boolean forPackageLifecycle() {
    return forPackageLifecycle;
  }

  @Override
  public String toString() {
    // The services list is printed with its own toString, e.g. services=[a, b].
    return "ServiceValidateParam{"
        + "services=" + services + ", "
        + "forEndpointType=" + forEndpointType + ", "
        + "forMonitorRules=" + forMonitorRules + ", "
        + "forThrottlingRules=" + forThrottlingRules + ", "
        + "forPackageLifecycle=" + forPackageLifecycle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceValidateParam) {
      ServiceValidateParam that = (ServiceValidateParam) o;
      // services is compared without a null check because build never lets it be null. The other
      // value is read through its accessors, so any ServiceValidateParam can match.
      return this.services.equals(that.services())
          && (this.forEndpointType == null ? that.forEndpointType() == null : this.forEndpointType.equals(that.forEndpointType()))
          && this.forMonitorRules == that.forMonitorRules()
          && this.forThrottlingRules == that.forThrottlingRules()
          && this.forPackageLifecycle == that.forPackageLifecycle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same folding as the sibling search parameter, in the order equals checks the
    // fields. A null endpoint type adds 0, and each flag adds 1231 for true or 1237 for false.
    int h = 1;
    h *= 1000003;
    h ^= services.hashCode();
    h *= 1000003;
    h ^= (forEndpointType == null) ? 0 : forEndpointType.hashCode();
    h *= 1000003;
    h ^= forMonitorRules ? 1231 : 1237;
    h *= 1000003;
    h ^= forThrottlingRules ? 1231 : 1237;
    h *= 1000003;
    h ^= forPackageLifecycle ? 1231 : 1237;
    return h;
  }

  static final class Builder extends ServiceValidateParam.Builder {
    private List<String> services;
    private Endpoint.Type forEndpointType;
    /**
     * Boxed so that build can tell an unset flag, which stays null, from one set to false.
     */
    private Boolean forMonitorRules;
    private Boolean forThrottlingRules;
    private Boolean forPackageLifecycle;
    Builder() {
    }
    /**
     * Copies every value from an existing request, including the same services list reference.
     */
    Builder(ServiceValidateParam source) {
      this.services = source.services();
      this.forEndpointType = source.forEndpointType();
      this.forMonitorRules = source.forMonitorRules();
      this.forThrottlingRules = source.forThrottlingRules();
      this.forPackageLifecycle = source.forPackageLifecycle();
    }
    @Override
    public ServiceValidateParam.Builder services(List<String> services) {
      this.services = services;
      return this;
    }
    @Override
    public ServiceValidateParam.Builder forEndpointType(@Nullable Endpoint.Type forEndpointType) {
      this.forEndpointType = forEndpointType;
      return this;
    }
    @Override
    public ServiceValidateParam.Builder forMonitorRules(boolean forMonitorRules) {
      this.forMonitorRules = forMonitorRules;
      return this;
    }
    @Override
    public ServiceValidateParam.Builder forThrottlingRules(boolean forThrottlingRules) {
      this.forThrottlingRules = forThrottlingRules;
      return this;
    }
    @Override
    public ServiceValidateParam.Builder forPackageLifecycle(boolean forPackageLifecycle) {
      this.forPackageLifecycle = forPackageLifecycle;
      return this;
    }
    @Override
    public ServiceValidateParam build() {
      // Collects every missing name before throwing. For example, a builder from the no-arg
      // constructor with only services set fails with "Missing required properties:
      // forMonitorRules forThrottlingRules forPackageLifecycle". forEndpointType may stay null.
      String missing = "";
      if (services == null) {
        missing += " services";
      }
      if (forMonitorRules == null) {
        missing += " forMonitorRules";
      }
      if (forThrottlingRules == null) {
        missing += " forThrottlingRules";
      }
      if (forPackageLifecycle == null) {
        missing += " forPackageLifecycle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServiceValidateParam(
          this.services,
          this.forEndpointType,
          this.forMonitorRules,
          this.forThrottlingRules,
          this.forPackageLifecycle);
    }
  }

}
