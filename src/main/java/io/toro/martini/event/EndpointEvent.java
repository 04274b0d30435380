/*
 * Records an event on an Endpoint within a named package: the package name, the endpoint and its
 * event kind. builder() presets the type to ENDPOINT, and Jackson deserializes through Builder,
 * starting from that preset builder.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.endpoint.Endpoint;

@JsonDeserialize(builder = EndpointEvent.Builder.class)
public abstract class EndpointEvent extends MartiniEvent {

  /**
   * Every builder starts with type ENDPOINT, matching the "ENDPOINT" subtype name registered on
   * MartiniEvent.
   */
  public static Builder builder() {
    return new AutoValue_EndpointEvent.Builder()
      .type(Type.ENDPOINT);
  }

  public abstract Builder toBuilder();

  @JsonProperty("packageName")
  public abstract String packageName();

  @JsonProperty("endpoint")
  public abstract Endpoint endpoint();

  /**
   * The event kind comes from Endpoint.Event rather than a nested enum, so its values are defined
   * alongside Endpoint.
   */
  @JsonProperty("event")
  public abstract Endpoint.Event event();

  public abstract static class Builder extends MartiniEvent.Builder<Builder> {

    /**
     * Called by Jackson to create the builder, so deserialized events keep the preset type.
     */
    @JsonCreator
    private static Builder create() {
      return EndpointEvent.builder();
    }

    @JsonProperty("packageName")
    public abstract Builder packageName(String packageName);

    @JsonProperty("endpoint")
    public abstract Builder endpoint(Endpoint endpoint);

    @JsonProperty("event")
    public abstract Builder event(Endpoint.Event event);

    public abstract EndpointEvent build();
  }

}
