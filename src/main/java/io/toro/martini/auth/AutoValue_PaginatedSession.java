/*
 * Immutable implementation of PaginatedSession: one page of Session items, plus the total result
 * count, page count, page number and page size, each exposed to Jackson under its own name. Values
 * are assembled through the nested Builder, whose build checks that all five properties were set
 * before calling the private constructor. equals and hashCode use every property, so two pages
 * match only when their counts, position and item lists are all equal.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedSession extends PaginatedSession {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * Held exactly as passed in, with no copy, so later changes to the caller's list show through
   * this page.
   */
  private final List<Session> items;

  private AutoValue_PaginatedSession(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Session> items) {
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
  public List<Session> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedSession{"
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
    // Accepts any PaginatedSession and compares through its accessors, so another implementation
    // holding equal values also matches.
    if (o instanceof PaginatedSession) {
      PaginatedSession that = (PaginatedSession) o;
      // items can be dereferenced without a null check because build refuses a null list.
      return ((this.totalResults == that.totalResults()))
           && ((this.totalPages == that.totalPages()))
           && ((this.page == that.page()))
           && ((this.limit == that.limit()))
           && ((this.items.equals(that.items())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in one property, so the order
    // of the properties affects the result.
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XORing its high and low halves. For 2^32 + 5, the high half is
    // 1, and 1 ^ (2^32 + 5) keeps 4 in its low 32 bits.
    h ^= (int) ((this.totalResults >>> 32) ^ this.totalResults);
    h *= 1000003;
    h ^= this.totalPages;
    h *= 1000003;
    h ^= this.page;
    h *= 1000003;
    h ^= this.limit;
    h *= 1000003;
    h ^= this.items.hashCode();
    return h;
  }

  /**
   * Boxed fields, so null marks a property that was never set.
   */
  static final class Builder extends PaginatedSession.Builder {
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Session> items;
    Builder() {
    }
    /**
     * Copies all five values from an existing page, so building with no further calls gives an
     * equal page.
     */
    Builder(PaginatedSession source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedSession.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedSession.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedSession.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedSession.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public PaginatedSession.Builder items(List<Session> items) {
      this.items = items;
      return this;
    }
    @Override
    public PaginatedSession build() {
      // Collects the name of every unset property. With only items set, the message ends in "
      // totalResults totalPages page limit".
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
      return new AutoValue_PaginatedSession(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
