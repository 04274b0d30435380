/*
 * Paginated database query result that adds three timing figures (response, skip and parse time)
 * as JSON properties, and re-declares items() to pin its JSON name to "items".
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.response.Paginated;

import java.util.List;

public abstract class AbstractPaginatedDatabaseQueryResults<T> extends Paginated<T> {
  @JsonProperty("responseTime")
  public abstract long responseTime();

  @JsonProperty("skipTime")
  public abstract long skipTime();

  @JsonProperty("parseTime")
  public abstract long parseTime();

  @Override
  @JsonProperty("items")
  public abstract List<T> items();
}
