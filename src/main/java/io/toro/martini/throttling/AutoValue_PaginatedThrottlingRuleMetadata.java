/*
 * Holds one page of throttling-rule metadata as a value with final fields: total result and page
 * counts, the current page number and size limit, and the items on the page. Instances are made
 * only by the nested Builder. Its setters fill boxed fields, and its build checks that every field
 * was set before it calls the private constructor. Accessors carry Jackson property names, and
 * equals and hashCode cover all five fields.
 */
package io.toro.martini.throttling;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedThrottlingRuleMetadata extends PaginatedThrottlingRuleMetadata {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  private final List<ThrottlingRuleMetadata> items;

  /**
   * Performs no null checks, because the Builder's build is the only caller and has already
   * rejected unset fields. The items list is kept by reference, not copied.
   */
  private AutoValue_PaginatedThrottlingRuleMetadata(long totalResults, int totalPages, int page, int limit, List<ThrottlingRuleMetadata> items) {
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
  public List<ThrottlingRuleMetadata> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedThrottlingRuleMetadata{"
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
    // Compares against any PaginatedThrottlingRuleMetadata through its accessors, so an instance
    // of another subclass with equal values also counts as equal.
    if (o instanceof PaginatedThrottlingRuleMetadata) {
      PaginatedThrottlingRuleMetadata that = (PaginatedThrottlingRuleMetadata) o;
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
    // Folds the long into the int hash. The high 32 bits are XORed onto the low ones, and the
    // compound assignment keeps only the low 32, so 2^32 + 7 contributes 1 ^ 7 = 6. Starting from
    // h = 1000003, totalResults = 5 gives h = 1000006.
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

  static final class Builder extends PaginatedThrottlingRuleMetadata.Builder {
    /**
     * Boxed types let null mean not yet set, so a count set to 0 on purpose still passes build.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<ThrottlingRuleMetadata> items;
    Builder() {
    }
    /**
     * Copies every property of an existing value, so calling build on an unchanged copy yields an
     * equal object.
     */
    Builder(PaginatedThrottlingRuleMetadata source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedThrottlingRuleMetadata.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedThrottlingRuleMetadata.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedThrottlingRuleMetadata.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedThrottlingRuleMetadata.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedThrottlingRuleMetadata.Builder items(List<ThrottlingRuleMetadata> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedThrottlingRuleMetadata build() {
      // Collects the names of all unset properties before failing, so one exception reports every
      // gap. With only page and limit set, the message reads "Missing required properties:
      // totalResults totalPages items".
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
      return new AutoValue_PaginatedThrottlingRuleMetadata(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
