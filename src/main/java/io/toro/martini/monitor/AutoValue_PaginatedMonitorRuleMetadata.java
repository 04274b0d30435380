/*
 * Holds one page of MonitorRuleMetadata results as an immutable value: a total result count, a
 * total page count, the current page number, the page size and the list of items. Callers fill in
 * the nested Builder and call build, which rejects the builder if any of the five properties is
 * unset and otherwise passes them to the private constructor. The accessors carry JsonProperty
 * annotations, so Jackson writes the five properties under these field names. equals and hashCode
 * both use every property, so they stay consistent with each other.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedMonitorRuleMetadata extends PaginatedMonitorRuleMetadata {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * The items list is kept by reference, with no copy, so edits to the caller's list after build()
   * are visible here.
   */
  private final List<MonitorRuleMetadata> items;

  private AutoValue_PaginatedMonitorRuleMetadata(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<MonitorRuleMetadata> items) {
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
  public List<MonitorRuleMetadata> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedMonitorRuleMetadata{"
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
    // Matches any PaginatedMonitorRuleMetadata, so an object of another subclass with the same
    // accessor values is equal to this one.
    if (o instanceof PaginatedMonitorRuleMetadata) {
      PaginatedMonitorRuleMetadata that = (PaginatedMonitorRuleMetadata) o;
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
    // Uses the same multiply-by-1000003-then-XOR step for each property, so equal objects always
    // produce the same hash.
    h$ *= 1000003;
    // XORing the high 32 bits into the low 32 keeps both halves of the long in the hash; a total
    // of 2^32 contributes 1, not 0.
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

  static final class Builder extends PaginatedMonitorRuleMetadata.Builder {
    /**
     * Fields start as null, and build() uses null to detect that a setter was never called.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<MonitorRuleMetadata> items;
    Builder() {
    }
    /**
     * Starts from an existing page's values, which lets a caller copy a page and change only, for
     * example, its items.
     */
    Builder(PaginatedMonitorRuleMetadata source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedMonitorRuleMetadata.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedMonitorRuleMetadata.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedMonitorRuleMetadata.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedMonitorRuleMetadata.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedMonitorRuleMetadata.Builder items(List<MonitorRuleMetadata> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedMonitorRuleMetadata build() {
      // Names of missing properties are joined with leading spaces; with only limit unset the
      // message is "Missing required properties: limit".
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
      // Refuses to build when any name was added, so every object this builder creates has all
      // five properties set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaginatedMonitorRuleMetadata(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
