/*
 * Holds one page of Logger results as an immutable value: total result count, total pages, current
 * page number, page size and the items list. Accessors carry JSON property names, and equals and
 * hashCode cover all five properties. Instances come only from the nested Builder, whose build()
 * checks that every property was set before calling the private constructor, so the constructor
 * does no null checks of its own.
 */
package io.toro.martini.logging;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedLogger extends PaginatedLogger {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  private final List<Logger> items;

  /**
   * Private, so build() is the only way in; equals and hashCode rely on build() having already
   * rejected a null items list.
   */
  private AutoValue_PaginatedLogger(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Logger> items) {
    this.totalResults = totalResults;
    this.totalPages = totalPages;
    this.page = page;
    this.limit = limit;
    this.items = items;
  }

  @JsonProperty(value = "totalResults")
  @Override
  public long totalResults() {
    return totalResults;
  }

  @JsonProperty(value = "totalPages")
  @Override
  public int totalPages() {
    return totalPages;
  }

  @JsonProperty(value = "page")
  @Override
  public int page() {
    return page;
  }

  @JsonProperty(value = "limit")
  @Override
  public int limit() {
    return limit;
  }

  @JsonProperty(value = "items")
  @Override
  public List<Logger> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedLogger{"
        + "totalResults=" + totalResults + ", "
        + "totalPages=" + totalPages + ", "
        + "page=" + page + ", "
        + "limit=" + limit + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaginatedLogger) {
      PaginatedLogger that = (PaginatedLogger) o;
      // Compares against any PaginatedLogger through its accessors, so another subclass holding
      // equal values counts as equal; items uses List.equals, element by element in order.
      return this.totalResults == that.totalResults()
          && this.totalPages == that.totalPages()
          && this.page == that.page()
          && this.limit == that.limit()
          && this.items.equals(that.items());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into 32 bits by xoring its high and low halves before the implicit narrowing
    // of ^=; for example 4294967297 (high half 1, low half 1) contributes 0.
    h ^= (totalResults >>> 32) ^ totalResults;
    h *= 1000003;
    h ^= totalPages;
    h *= 1000003;
    h ^= page;
    h *= 1000003;
    h ^= limit;
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

  static final class Builder extends PaginatedLogger.Builder {
    /**
     * Boxed types let null mean a property not yet set, even for the primitive ones such as page;
     * Builder() starts with all five null.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Logger> items;
    Builder() {
    }
    /**
     * Copies each value from an existing page; items keeps the same list reference as the source.
     */
    Builder(PaginatedLogger source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedLogger.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedLogger.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedLogger.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedLogger.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedLogger.Builder items(List<Logger> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedLogger build() {
      // Collects the name of every unset property so one exception reports them all; with page and
      // items unset the message is "Missing required properties: page items".
      String missing = "";
      if (this.totalResults == null) {
        missing += " totalResults";
      }
      if (this.totalPages == null) {
        missing += " totalPages";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.limit == null) {
        missing += " limit";
      }
      if (this.items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaginatedLogger(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
