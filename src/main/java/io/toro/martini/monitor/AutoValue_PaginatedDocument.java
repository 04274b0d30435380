/*
 * Holds one page of Document results as an immutable value: total result count, total pages, page
 * number, page size and the items list, with JSON accessors, value equality and a mixing hash. The
 * nested Builder collects the five properties, and build() refuses to create a page while any of
 * them is unset. toBuilder() reopens an existing page so some values can be changed and a new page
 * built.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedDocument extends PaginatedDocument {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  private final List<Document> items;

  /**
   * Private with no null checks; build() has already ensured that items is not null, which equals
   * and hashCode depend on.
   */
  private AutoValue_PaginatedDocument(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Document> items) {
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
  public List<Document> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedDocument{"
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
    if (o instanceof PaginatedDocument) {
      PaginatedDocument that = (PaginatedDocument) o;
      // Any PaginatedDocument with the same four numbers and an equal items list matches; item
      // order matters because List.equals compares position by position.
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
    // Multiplies by 1000003 and xors in each property in declaration order; the int fields enter
    // directly, so for example page 3 xors in 3.
    int h = 1;
    h *= 1000003;
    // Folds totalResults into 32 bits by xoring its halves, so 4294967297 (high half 1, low half
    // 1) contributes 0.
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
   * Starts a Builder holding this page's values; the items list is the same reference, and this
   * page stays unchanged.
   */
  @Override
  public PaginatedDocument.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PaginatedDocument.Builder {
    /**
     * Boxed so that null means unset; Builder() starts with all five null.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Document> items;
    Builder() {
    }
    /**
     * Copies each value from an existing page, sharing its items list reference.
     */
    Builder(PaginatedDocument source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedDocument.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedDocument.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedDocument.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedDocument.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedDocument.Builder items(List<Document> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedDocument build() {
      // Names every unset property in one message; a Builder given only items and page fails with
      // "Missing required properties: totalResults totalPages limit".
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
      return new AutoValue_PaginatedDocument(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
