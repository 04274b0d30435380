/*
 * Holds one page of package results: total match count, total pages, current page, page size and
 * the packages on that page. The nested Builder collects the five values, all required, and build
 * rejects any left unset before calling the constructor. equals compares the numbers by value and
 * the item list through its own equals, and hashCode folds the same five values.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedPackage extends PaginatedPackage {

  /**
   * A long, unlike the other counts, so totals above the int range can be reported.
   */
  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * Stored as passed, without copying.
   */
  private final List<Package> items;

  private AutoValue_PaginatedPackage(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Package> items) {
    this.totalResults = totalResults;
    this.totalPages = totalPages;
    this.page = page;
    this.limit = limit;
    this.items = items;
  }

  @Override
  @JsonProperty("totalResults")
  public long totalResults() {
    return totalResults;
  }

  @Override
  @JsonProperty("totalPages")
  public int totalPages() {
    return totalPages;
  }

  @Override
  @JsonProperty("page")
  public int page() {
    return page;
  }

  @Override
  @JsonProperty("limit")
  public int limit() {
    return limit;
  }

  @Override
  @JsonProperty("items")
  public List<Package> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedPackage{"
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
    // Any PaginatedPackage implementation can match; numbers are compared with ==, and items with
    // List.equals, which is order-sensitive.
    if (o instanceof PaginatedPackage) {
      PaginatedPackage that = (PaginatedPackage) o;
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
    // Folds the 64-bit total into an int by XORing its high and low halves: 5 gives 0 ^ 5 = 5,
    // while 4294967297 (high 1, low 1) gives 0.
    h ^= (int) ((totalResults >>> 32) ^ totalResults);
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

  static final class Builder extends PaginatedPackage.Builder {
    /**
     * Boxed so that null can mean not set; with primitives, an unset value could not be told apart
     * from 0.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Package> items;

    Builder() {}

    /**
     * Copies the values from an existing page; the items list is shared, not copied.
     */
    Builder(PaginatedPackage source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }

    @Override
    public PaginatedPackage.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }

    @Override
    public PaginatedPackage.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }

    @Override
    public PaginatedPackage.Builder page(int page) {
      this.page = page;
      return this;
    }

    @Override
    public PaginatedPackage.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PaginatedPackage.Builder items(List<Package> items) {
      this.items = items;
      return this;
    }

    @Override
    public PaginatedPackage build() {
      // Every property is required, so an empty builder fails with "Missing required properties:
      // totalResults totalPages page limit items".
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
      // The boxed fields are unboxed here, which build's null checks make possible without a
      // NullPointerException.
      return new AutoValue_PaginatedPackage(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
