/*
 * Fallback event class for JSON whose type name matches no registered subtype. It adds no
 * properties of its own beyond type, member and exception. Its builder presets type to
 * UNRECOGNIZED, and Jackson creates that builder through the private create() factory.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = MartiniEventImpl.Builder.class)
public abstract class MartiniEventImpl extends MartiniEvent {

  /**
   * Starts every builder with type UNRECOGNIZED. A JSON type value that reaches the builder's type
   * setter replaces it.
   */
  public static Builder builder() {
    return new AutoValue_MartiniEventImpl.Builder()
      .type(Type.UNRECOGNIZED);
  }

  public abstract Builder toBuilder();

  public abstract static class Builder extends MartiniEvent.Builder<Builder> {

    /**
     * Jackson's factory for the fallback path. Unknown JSON properties are ignored, as set on the
     * base builder.
     */
    @JsonCreator
    private static MartiniEventImpl.Builder create() {
      return MartiniEventImpl.builder();
    }

    public abstract MartiniEventImpl build();
  }

}
