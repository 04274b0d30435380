/*
 * Builds immutable FTP client endpoints that keep all their settings in one string properties map.
 * builder() presets the type, status, flags, an empty map and the document type. The Builder's
 * properties() records a map both in allProperties and in the base builder. build() then builds
 * twice, so the merged view from properties(), which overlays the base class's entries on
 * allProperties, is stored back into allProperties.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An FTP client endpoint. Its settings stay in its properties map, as in {@link EndpointImpl}.
 */
@AutoValue
public abstract class FtpClientEndpoint extends Endpoint {

  public static Builder builder() {
    return new AutoValue_FtpClientEndpoint.Builder()
        .type(Endpoint.Type.FTP_CLIENT)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .properties(Collections.emptyMap())
        .documentType("FTP Client")
        .track(false);
  }

  /**
   * The properties as given, with the base settings that build() adds.
   */
  abstract Map<String, String> allProperties();

  @Override
  public Map<String, String> properties() {
    Map<String, String> props = new HashMap<>(allProperties());
    // Applied last, so an entry from the base class replaces an entry with the same key from
    // allProperties.
    props.putAll(super.properties());
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, FtpClientEndpoint> {

    abstract Builder allProperties(Map<String, String> allProperties);

    @Override
    public Builder properties(Map<String, String> props) {
      allProperties(props);
      return super.properties(props);
    }

    @Override
    abstract FtpClientEndpoint autoBuild();

    @Override
    public FtpClientEndpoint build() {
      // Keeps the base settings in the map too, so the endpoint read back from its JSON is equal.
      return properties(autoBuild().properties()).autoBuild();
    }
  }
}
