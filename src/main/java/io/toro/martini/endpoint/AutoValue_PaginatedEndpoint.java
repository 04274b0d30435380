/*
 * Holds one immutable page of endpoint results: the total result count, the total page count, the
 * current page number, a limit and the endpoints on this page. The Builder's build method checks
 * that all five properties were set before it calls the private constructor. The @JsonProperty
 * accessors give Jackson the JSON field names when a page is serialized.
 */
package io.toro.martini.endpoint;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedEndpoint extends PaginatedEndpoint {

  private final long totalResults;

  private final int totalPages;

  private final int page;

  private final int limit;

  private final List<Endpoint> items;

  private AutoValue_PaginatedEndpoint(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Endpoint> items) {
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
  public List<Endpoint> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedEndpoint{"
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
    // Accepts any PaginatedEndpoint implementation. The four numbers are compared with ==, and
    // items with List.equals, which depends on element order.
    if (o instanceof PaginatedEndpoint) {
      PaginatedEndpoint that = (PaginatedEndpoint) o;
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
    // Folds the long into an int the same way Long.hashCode does, XORing the high 32 bits with the
    // low 32 bits; the compound ^= then keeps only the low 32 bits. For example, totalResults
    // 4294967297 (2^32+1) has halves 1 and 1, so it contributes 0.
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

  /**
   * Every property is required and none is nullable, so the boxed fields serve only to detect
   * values that were never set. A page or limit of 0 still counts as set.
   */
  static final class Builder extends PaginatedEndpoint.Builder {
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Endpoint> items;
    Builder() {
    }
    Builder(PaginatedEndpoint source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedEndpoint.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedEndpoint.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedEndpoint.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedEndpoint.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedEndpoint.Builder items(List<Endpoint> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedEndpoint build() {
      // Reports every unset property in one message. For example, a builder with only items set
      // throws "Missing required properties: totalResults totalPages page limit".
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
      return new AutoValue_PaginatedEndpoint(
          this.totalResults, 
          this.totalPages, 
          this.page, 
          this.limit, 
          this.items);
    }
  }

}
