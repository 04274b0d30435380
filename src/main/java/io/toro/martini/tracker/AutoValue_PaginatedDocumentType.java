/*
 * One page of Document.Type results with the total result count, page count, current page, page
 * size and items. It is built only through the nested Builder, which requires all five properties.
 * Unlike the document page, it offers no way to start a builder from an existing instance, so a
 * changed copy must set every property again.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedDocumentType extends PaginatedDocumentType {

  private final long totalResults;

  private final int totalPages;

  private final int page;

  private final int limit;

  private final List<Document.Type> items;

  private AutoValue_PaginatedDocumentType(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Document.Type> items) {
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
  public List<Document.Type> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedDocumentType{"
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
    if (o instanceof PaginatedDocumentType) {
      PaginatedDocumentType that = (PaginatedDocumentType) o;
      // Two pages are equal only when all counts match and the item lists hold equal types in the
      // same order.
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
    // The long count is reduced to an int by XOR-ing its upper and lower halves. For 2^32 results
    // the halves are 1 and 0, so the value is 1.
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

  static final class Builder extends PaginatedDocumentType.Builder {
    /**
     * Each property starts as null, and build reads null as not set. An explicit 0 therefore
     * counts as set.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Document.Type> items;
    Builder() {
    }
    @Override
    public PaginatedDocumentType.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedDocumentType.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedDocumentType.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedDocumentType.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedDocumentType.Builder items(List<Document.Type> items) {
      // The list is kept by reference and not copied, so the built value holds this same list.
      this.items = items;
      return this;
    }
    @Override
    public PaginatedDocumentType build() {
      // Every missing name is appended after a space, so a builder with nothing set reports
      // "Missing required properties: totalResults totalPages page limit items".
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
      // All boxed fields are non-null at this point, so unboxing them into the constructor cannot
      // throw.
      return new AutoValue_PaginatedDocumentType(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
