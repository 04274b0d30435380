/*
 * Abstract page of results whose accessors fix the JSON field names, paired with a generic Builder
 * that subclasses extend to build a concrete page.
 */
package io.toro.martini.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of results: the totals across all pages, the page number and size, and this page's
 * items.
 */
public abstract class Paginated<T> implements Serializable {

  @JsonProperty("totalResults")
  public abstract long totalResults();

  @JsonProperty("totalPages")
  public abstract int totalPages();

  @JsonProperty("page")
  public abstract int page();

  @JsonProperty("limit")
  public abstract int limit();

  @JsonProperty("items")
  public abstract List<T> items();

  /**
   * The counter setters carry their JSON names, since subclasses annotate only items and Jackson
   * reads every page through its builder.
   */
  public abstract static class Builder<B extends Builder<B, T, P>, T, P extends Paginated<T>> {

    /**
     * Each setter returns B, the subclass's own builder type, so a chain such as
     * page(2).limit(20).items(list).build() keeps subclass-only setters available and ends in the
     * concrete page type P.
     */
    @JsonProperty("totalResults")
    public abstract B totalResults(long value);

    @JsonProperty("totalPages")
    public abstract B totalPages(int value);

    @JsonProperty("page")
    public abstract B page(int value);

    @JsonProperty("limit")
    public abstract B limit(int value);

    public abstract B items(List<T> value);

    public abstract P build();
  }
}
