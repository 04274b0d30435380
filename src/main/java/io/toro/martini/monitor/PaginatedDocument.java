/*
 * Specializes Paginated for Document items so Jackson can deserialize a page through its builder,
 * which binds the JSON key items to items(). builder() presets items to an empty list. That lets
 * DocumentSearchResult.empty() build a page after setting only totalResults, totalPages, page and
 * limit.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedDocument.Builder.class)
public abstract class PaginatedDocument extends Paginated<Document> {

  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder, Document, PaginatedDocument> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Document> items);

    @Override
    public abstract PaginatedDocument build();

  }

  public static Builder builder() {
    return new AutoValue_PaginatedDocument.Builder()
        .items(Collections.emptyList());
  }

  public abstract Builder toBuilder();

  @Override
  @JsonProperty("items")
  public abstract List<Document> items();

}
