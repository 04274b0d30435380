/*
 * Defines the filters for searching service groups and the builder that fills them, with
 * AutoValue_ServiceGroupSearchParam as the implementation. builder() presets all four flags to
 * false, so build succeeds with only the filters a caller needs; create sets just a type and a
 * group name. The string constants hold property names matching the accessors. The package-private
 * AsString helpers turn the enum filters into their string forms, or null when the filter is
 * absent.
 */
package io.toro.martini.invocation;

import io.toro.martini.endpoint.Endpoint;

import java.io.Serializable;

import javax.annotation.Nullable;

public abstract class ServiceGroupSearchParam implements Serializable {

  private static final long serialVersionUID = 3331798250752951894L;

  /**
   * Each constant's text equals the name of the accessor it refers to.
   */
  public static final String TYPE = "type";
  public static final String NAME = "name";
  public static final String SERVICE_NAME = "serviceName";
  public static final String INCLUDE_ADVANCED = "includeAdvanced";
  public static final String FOR_ENDPOINT_TYPE = "forEndpointType";
  public static final String FOR_THROTTLING_RULES = "forThrottlingRules";
  public static final String FOR_MONITOR_RULES = "forMonitorRules";
  public static final String FOR_PACKAGE_LIFECYCLE = "forPackageLifecycle";

  @Nullable
  public abstract ServiceGroup.Type type();

  String typeAsString() {
    // Returns the type's prefix through getType, e.g. "groovy" for GROOVY, or null when no type
    // filter is set.
    return type() != null ? type().getType() : null;
  }

  @Nullable
  public abstract String name();

  @Nullable
  public abstract String serviceName();

  @Nullable
  public abstract Endpoint.Type forEndpointType();

  public abstract boolean includeAdvanced();

  String forEndpointTypeAsString() {
    Endpoint.Type type = forEndpointType();

    // Null when no endpoint type filter is set; otherwise the endpoint type's key.
    return type != null ? type.getKey() : null;
  }

  public abstract boolean forPackageLifecycle();

  /**
   * Whether the search is for services to be considered for throttling rules.
   */
  public abstract boolean forThrottlingRules();

  /**
   * Whether the search is for services to be considered for monitor rules.
   */
  public abstract boolean forMonitorRules();

  /**
   * Leaves the service name and endpoint type null and all four flags false.
   */
  public static ServiceGroupSearchParam create(ServiceGroup.Type type, String groupName) {
    return builder()
        .type(type)
        .name(groupName)
        .build();
  }

  /**
   * Presetting the flags here means build only fails if a caller later passes them through another
   * builder path.
   */
  public static Builder builder() {
    return new AutoValue_ServiceGroupSearchParam.Builder()
        .includeAdvanced(false)
        .forPackageLifecycle(false)
        .forThrottlingRules(false)
        .forMonitorRules(false);
  }

  public abstract static class Builder {

    public abstract Builder type(ServiceGroup.Type type);

    public abstract Builder name(String s);

    public abstract Builder serviceName(String serviceName);

    public abstract Builder includeAdvanced(boolean b);

    public abstract Builder forEndpointType(Endpoint.Type endpointType);

    public abstract Builder forPackageLifecycle(boolean forPackageLifecycle);

    public abstract Builder forThrottlingRules(boolean forThrottlingRules);

    public abstract Builder forMonitorRules(boolean forMonitorRules);

    public abstract ServiceGroupSearchParam build();
  }
}
