/*
 * Holds one page of InvokeDocument results as an immutable value: the total number of results, the
 * total number of pages, the current page number, the page size and the items on this page. The
 * constructor is private, so instances come from the nested Builder, whose build method checks
 * that all five properties were set before creating the object. The JsonProperty annotations on
 * the accessors name the fields when Jackson serializes a page. Equality and hashing use all five
 * properties, so two pages with the same counts and equal item lists are treated as the same
 * value.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedInvokeDocument extends PaginatedInvokeDocument {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * The list reference is stored as passed in, so later changes to the caller's list show through
   * items() and change the results of equals and hashCode.
   */
  private final List<InvokeDocument> items;

  private AutoValue_PaginatedInvokeDocument(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<InvokeDocument> items) {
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
  public List<InvokeDocument> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedInvokeDocument{"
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
    // Any PaginatedInvokeDocument is accepted, not only this class, and the other object is read
    // through its accessors.
    if (o instanceof PaginatedInvokeDocument) {
      PaginatedInvokeDocument that = (PaginatedInvokeDocument) o;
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
    // Each property is mixed in by multiplying the running value by 1000003 and then XORing in
    // that property's hash, so the order of the steps affects the result.
    h$ *= 1000003;
    // The long is folded to an int by XORing its upper 32 bits into its lower 32; for a total of 5
    // the upper half is zero, so 5 is mixed in.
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

  static final class Builder extends PaginatedInvokeDocument.Builder {
    /**
     * Boxed types let build() tell an unset property, still null, apart from one explicitly set to
     * zero.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<InvokeDocument> items;
    Builder() {
    }
    /**
     * Copies every property of an existing page so a caller can change a few of them and build a
     * new page.
     */
    Builder(PaginatedInvokeDocument source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedInvokeDocument.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedInvokeDocument.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedInvokeDocument.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedInvokeDocument.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedInvokeDocument.Builder items(List<InvokeDocument> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedInvokeDocument build() {
      // Each unset property adds a space and its name; with page and items unset the exception
      // message ends in "Missing required properties: page items".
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
      // An incomplete builder throws IllegalStateException instead of creating an object; passing
      // null to items() counts as unset.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaginatedInvokeDocument(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
