/*
 * Holds a tabular query result: a list of column definitions plus rows, each row a list of
 * strings. It is built in code or deserialized by Jackson through the generated builder, whose
 * setters are bound to JSON field names with @JsonProperty.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_ColumnBasedQueryResults.Builder.class)
public abstract class ColumnBasedQueryResults
    extends AbstractPaginatedDatabaseQueryResults<List<String>> {

  @JsonProperty("columnDefinitions") public abstract List<ColumnDefinition> columnDefinitions();

  @Override
  public abstract List<List<String>> items();

  /**
   * items starts empty and the three timings start at 0; columnDefinitions has no default, so
   * build() fails until it is set.
   */
  public static Builder builder() {
    return new AutoValue_ColumnBasedQueryResults.Builder()
        .items(Collections.emptyList())
        .responseTime(0)
        .skipTime(0)
        .parseTime(0);
  }

  @AutoValue.Builder
  public abstract static class Builder
      extends Paginated.Builder<Builder, List<String>, ColumnBasedQueryResults> {

    @JsonProperty("columnDefinitions")
    public abstract Builder columnDefinitions(List<ColumnDefinition> columnDefinitions);

    @JsonProperty("responseTime")
    public abstract Builder responseTime(long responseTime);

    @JsonProperty("skipTime")
    public abstract Builder skipTime(long skipTime);

    @JsonProperty("parseTime")
    public abstract Builder parseTime(long parseTime);

    @JsonProperty("items")
    public abstract Builder items(List<List<String>> items);

    public abstract ColumnBasedQueryResults build();
  }
}
