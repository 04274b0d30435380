/*
 * Holds one page of MonitorRuleMetadata items as an immutable AutoValue value, and Jackson reads
 * it through the generated Builder named in the JsonDeserialize annotation. The items list maps to
 * the JSON key "items" both ways, while other members come from Paginated and its Builder.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

/**
 * Paginated result for {@link MonitorRuleMetadata}.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedMonitorRuleMetadata.Builder.class)
public abstract class PaginatedMonitorRuleMetadata extends Paginated<MonitorRuleMetadata> {

  /**
   * Returns paginated items.
   *
   * @return paginated items
   */
  @Override
  @JsonProperty("items")
  public abstract List<MonitorRuleMetadata> items();

  /**
   * Presets items to an empty list, so a page built without setting items holds no rows instead of
   * making build throw for a missing required property.
   */
  public static PaginatedMonitorRuleMetadata.Builder builder() {
    return new AutoValue_PaginatedMonitorRuleMetadata.Builder()
        .items(Collections.emptyList());
  }

  /**
   * Jackson calls these setters by JSON key while deserializing, then build to get the immutable
   * page.
   */
  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder,
      MonitorRuleMetadata, PaginatedMonitorRuleMetadata> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<MonitorRuleMetadata> items);

    @Override
    public abstract PaginatedMonitorRuleMetadata build();

  }

}
