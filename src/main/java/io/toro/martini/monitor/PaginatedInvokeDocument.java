/*
 * Gives the same paginated shape as PaginatedDocument but holds InvokeDocument items. Jackson
 * deserializes it through the builder named in @JsonDeserialize, with the JSON key items bound to
 * items(). builder() presets an empty item list, so a caller who sets no items gets an empty list
 * rather than a missing-property failure.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedInvokeDocument.Builder.class)
public abstract class PaginatedInvokeDocument extends Paginated<InvokeDocument> {

  @Override
  @JsonProperty("items")
  public abstract List<InvokeDocument> items();

  public static Builder builder() {
    return new AutoValue_PaginatedInvokeDocument.Builder()
        .items(Collections.emptyList());
  }

  @AutoValue.Builder
  public abstract static class Builder
      extends Paginated.Builder<Builder, InvokeDocument, PaginatedInvokeDocument> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<InvokeDocument> items);

    @Override
    public abstract PaginatedInvokeDocument build();

  }
}
