/*
 * Builds generic endpoints that keep every property they are given, including keys that no base
 * setting uses. builder() presets an enabled, modifiable endpoint whose type and status are both
 * UNRECOGNIZED. build() folds track, runAs and documentType back into the kept map before the
 * final autoBuild.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A generic endpoint that keeps its whole properties map, for example one of a type that has no
 * class of its own. A {@link ReifyingEndpointProcessor} turns it into the typed endpoint.
 */
@AutoValue
public abstract class EndpointImpl extends Endpoint {

  public static Builder builder() {
    return new AutoValue_EndpointImpl.Builder()
        .type(Endpoint.Type.UNRECOGNIZED)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .properties(Collections.emptyMap())
        .track(false);
  }

  /**
   * The properties as given, with the base settings that build() adds.
   */
  abstract Map<String, String> allProperties();

  @Override
  public Map<String, String> properties() {
    // The base settings overwrite their keys in the kept map.
    Map<String, String> props = new HashMap<>(allProperties());
    props.putAll(super.properties());
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, EndpointImpl> {

    abstract Builder allProperties(Map<String, String> allProperties);

    @Override
    public Builder properties(Map<String, String> props) {
      // allProperties is set first, and the base keys are then parsed from the same map. A later
      // properties call therefore overrides earlier track, runAs and documentType setters.
      allProperties(props);
      return super.properties(props);
    }

    @Override
    abstract EndpointImpl autoBuild();

    @Override
    public EndpointImpl build() {
      // Keeps the base settings in the map too, so the endpoint read back from its JSON is equal.
      return properties(autoBuild().properties()).autoBuild();
    }
  }
}
