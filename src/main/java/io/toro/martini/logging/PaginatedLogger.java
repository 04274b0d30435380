/*
 * Declares the Jackson-facing shape of a page of Logger values; deserialization goes through the
 * concrete builder named in @JsonDeserialize, whose build() validates required properties.
 */
package io.toro.martini.logging;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.response.Paginated;

import java.util.List;

@JsonDeserialize(builder = AutoValue_PaginatedLogger.Builder.class)
public abstract class PaginatedLogger extends Paginated<Logger> {

  public static Builder builder() {
    return new AutoValue_PaginatedLogger.Builder();
  }

  /**
   * Redeclared with the concrete List<Logger> type under the JSON name items.
   */
  @Override
  @JsonProperty("items")
  public abstract List<Logger> items();

  public abstract static class Builder extends Paginated.Builder<Builder, Logger, PaginatedLogger> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Logger> items);

    @Override
    public abstract PaginatedLogger build();

  }


}
