/*
 * Holds one page of Rule items as an immutable AutoValue value, built by Jackson through the
 * generated Builder named in the JsonDeserialize annotation. The items list uses the JSON key
 * "items"; everything else is inherited from Paginated.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

/**
 * Paginated result for {@link Rule}.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedRule.Builder.class)
public abstract class PaginatedRule extends Paginated<Rule> {

  /**
   * Returns paginated items.
   *
   * @return paginated items
   */
  @Override
  @JsonProperty("items")
  public abstract List<Rule> items();

  /**
   * Presets items to an empty list, so an empty page can be built without calling items first.
   */
  public static PaginatedRule.Builder builder() {
    return new AutoValue_PaginatedRule.Builder()
        .items(Collections.emptyList());
  }

  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder, Rule,
      PaginatedRule> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Rule> items);

    @Override
    public abstract PaginatedRule build();

  }

}
