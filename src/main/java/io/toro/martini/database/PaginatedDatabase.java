/*
 * Holds one page of Database entries, which Jackson deserializes through the generated builder,
 * reading the list from the "items" key.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedDatabase.Builder.class)
public abstract class PaginatedDatabase extends Paginated<Database> {

  /**
   * Redeclared here to attach the "items" JSON key to the list.
   */
  @Override
  @JsonProperty("items")
  public abstract List<Database> items();

  /**
   * Presets an empty list so that a page with no entries still builds.
   */
  public static Builder builder() {
    return new AutoValue_PaginatedDatabase.Builder().items(Collections.emptyList());
  }

  @AutoValue.Builder
  public abstract static class Builder
      extends Paginated.Builder<Builder, Database, PaginatedDatabase> {

    /** The items in the current page. */
    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Database> items);

    @Override
    public abstract PaginatedDatabase build();
  }
}
