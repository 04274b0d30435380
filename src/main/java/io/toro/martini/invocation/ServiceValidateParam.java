/*
 * Defines a validation request: a list of service names, an optional endpoint type and three
 * flags, implemented by AutoValue_ServiceValidateParam. builder presets the flags to false, so
 * only the services list must be supplied before build; create does exactly that. The constants
 * name the properties. forEndpointTypeAsString gives the endpoint type's key, or null when none is
 * set.
 */
package io.toro.martini.invocation;

import io.toro.martini.endpoint.Endpoint;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public abstract class ServiceValidateParam implements Serializable {

  private static final long serialVersionUID = -3237455593042803375L;

  public static final String SERVICES = "services";

  public static final String FOR_ENDPOINT_TYPE = "forEndpointType";
  public static final String FOR_THROTTLING_RULES = "forThrottlingRules";
  public static final String FOR_MONITOR_RULES = "forMonitorRules";
  public static final String FOR_PACKAGE_LIFECYCLE = "forPackageLifecycle";

  public abstract List<String> services();

  @Nullable
  public abstract Endpoint.Type forEndpointType();

  String forEndpointTypeAsString() {
    Endpoint.Type type = forEndpointType();

    return type != null ? type.getKey() : null;
  }

  public abstract boolean forMonitorRules();

  public abstract boolean forThrottlingRules();

  public abstract boolean forPackageLifecycle();

  /**
   * A null list makes build throw an IllegalStateException naming services.
   */
  public static ServiceValidateParam create(List<String> serviceNames) {
    return builder()
            .services(serviceNames)
            .build();
  }

  /**
   * Unlike the search parameter, there is no includeAdvanced flag to preset; services is left
   * unset, so build needs it.
   */
  public static Builder builder() {
    return new AutoValue_ServiceValidateParam.Builder()
            .forPackageLifecycle(false)
            .forThrottlingRules(false)
            .forMonitorRules(false);
  }

  public abstract static class Builder {

    public abstract Builder services(List<String> serviceNames);

    public abstract Builder forEndpointType(Endpoint.Type endpointType);

    public abstract Builder forPackageLifecycle(boolean forPackageLifecycle);

    public abstract Builder forThrottlingRules(boolean forThrottlingRules);

    public abstract Builder forMonitorRules(boolean forMonitorRules);

    public abstract ServiceValidateParam build();
  }
}
