/*
 * Holds one page of Rule results as an immutable value: a total result count, a total page count,
 * the current page number, the page size and the rules on this page. The nested Builder collects
 * the five properties and build passes them to the private constructor only after checking that
 * none is missing. JsonProperty annotations on the accessors give Jackson the field names to use.
 * equals, hashCode and toString all work from the same five properties.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedRule extends PaginatedRule {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * The list passed to the builder is stored without copying, so it is shared with whoever created
   * it.
   */
  private final List<Rule> items;

  private AutoValue_PaginatedRule(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Rule> items) {
    this.totalResults = totalResults;
    this.totalPages = totalPages;
    this.page = page;
    this.limit = limit;
    this.items = items;
  }

  @JsonProperty("totalResults")
  @Override
  public long totalResults() {
    return totalResults;
  }

  @JsonProperty("totalPages")
  @Override
  public int totalPages() {
    return totalPages;
  }

  @JsonProperty("page")
  @Override
  public int page() {
    return page;
  }

  @JsonProperty("limit")
  @Override
  public int limit() {
    return limit;
  }

  @JsonProperty("items")
  @Override
  public List<Rule> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedRule{"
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
    // Accepts any PaginatedRule, reading the other side through its accessors, so equality does
    // not depend on the concrete class.
    if (o instanceof PaginatedRule) {
      PaginatedRule that = (PaginatedRule) o;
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
    int h$ = 1;
    // Multiplying by 1000003 before each XOR spreads the earlier properties' bits before the next
    // one is mixed in, so swapping page and limit values usually changes the hash.
    h$ *= 1000003;
    // Combines the high and low halves of the long, so totals that differ only above bit 31 still
    // hash differently.
    h$ ^= (int) ((totalResults >>> 32) ^ totalResults);
    h$ *= 1000003;
    h$ ^= totalPages;
    h$ *= 1000003;
    h$ ^= page;
    h$ *= 1000003;
    h$ ^= limit;
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }

  static final class Builder extends PaginatedRule.Builder {
    /**
     * Boxed wrappers start as null, which build() reads as "never set", even for numeric
     * properties.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Rule> items;
    Builder() {
    }
    /**
     * Copy constructor: reads each property from an existing PaginatedRule so a modified copy can
     * be built.
     */
    Builder(PaginatedRule source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedRule.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedRule.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedRule.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedRule.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedRule.Builder items(List<Rule> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedRule build() {
      // Collects the names of unset properties in a fixed order, each with a leading space, for
      // the exception message below.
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
      // Throws IllegalStateException if anything is missing; an empty rule list is allowed, but a
      // null one is not.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaginatedRule(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
