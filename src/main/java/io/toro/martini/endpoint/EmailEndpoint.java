/*
 * Builds email endpoints whose extra settings live in a single string map. builder() presets an
 * enabled, modifiable EMAIL endpoint whose document type is Email. build() runs autoBuild twice so
 * that the stored map also carries track, runAs and documentType.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An email endpoint. Its settings stay in its properties map, as in {@link EndpointImpl}.
 */
@AutoValue
public abstract class EmailEndpoint extends Endpoint {

  public static Builder builder() {
    // The empty map fills the required allProperties, so a builder that is never given properties
    // still builds.
    return new AutoValue_EmailEndpoint.Builder()
        .type(Endpoint.Type.EMAIL)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .properties(Collections.emptyMap())
        .documentType("Email")
        .track(false);
  }

  /**
   * The properties as given, with the base settings that build() adds.
   */
  abstract Map<String, String> allProperties();

  @Override
  public Map<String, String> properties() {
    Map<String, String> props = new HashMap<>(allProperties());
    // The base settings are written last and win. For example, a kept track=false next to a later
    // track(true) call yields track=true.
    props.putAll(super.properties());
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, EmailEndpoint> {

    abstract Builder allProperties(Map<String, String> allProperties);

    /**
     * A later call replaces the whole kept map and re-reads track, runAs and documentType from it,
     * overriding earlier setter calls for those three.
     */
    @Override
    public Builder properties(Map<String, String> props) {
      allProperties(props);
      return super.properties(props);
    }

    @Override
    abstract EmailEndpoint autoBuild();

    @Override
    public EmailEndpoint build() {
      // Keeps the base settings in the map too, so the endpoint read back from its JSON is equal.
      return properties(autoBuild().properties()).autoBuild();
    }
  }
}
