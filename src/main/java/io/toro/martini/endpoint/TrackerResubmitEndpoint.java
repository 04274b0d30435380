package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This endpoint represents a tracker resubmission under a given document state.
 */
@AutoValue
public abstract class TrackerResubmitEndpoint extends Endpoint {

  private static final String KEY_DOCUMENT_STATE = "documentState";

  public static Builder builder() {
    return new AutoValue_TrackerResubmitEndpoint.Builder()
            .type(Type.TRACKER_RESUBMIT)
            .status(Status.UNRECOGNIZED)
            .modifiable(true)
            .enabled(true)
            .properties(Collections.emptyMap())
            .documentType("Tracker Resubmit")
            .track(false);
  }

  /**
   * The document state to resubmit the ID to the tracker service under.
   */
  public abstract String documentState();

  @Override
  public Map<String, String> properties() {
    // This starts from an empty map, not super.properties(), so only documentType and
    // documentState are emitted.
    Map<String, String> props = new HashMap<>();
    props.put("documentType", documentType());
    // documentState is not @Nullable, so AutoValue's build fails unless it was set.
    props.put(KEY_DOCUMENT_STATE, documentState());
    return Collections.unmodifiableMap(props);
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, TrackerResubmitEndpoint> {

    /**
     * The document state to resubmit the ID to the tracker service under.
     */
    public abstract Builder documentState(String documentState);

    @Override
    public Builder properties(Map<String, String> props) {

      String documentState = props.get(KEY_DOCUMENT_STATE);

      // An absent key keeps any value already on the builder. super.properties is applied
      // afterwards.
      if (documentState != null) {
        documentState(documentState);
      }

      return super.properties(props);
    }
  }
}
