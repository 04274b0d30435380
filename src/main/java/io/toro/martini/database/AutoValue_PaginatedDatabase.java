/*
 * Represents one page of Database results, together with the totals needed to page through the
 * rest. Its accessors carry Jackson @JsonProperty names, so serialized output uses the keys
 * totalResults, totalPages, page, limit and items. The nested Builder collects the five values and
 * build() insists that each one is present, including a non-null items list. The list is kept by
 * reference, with no copy made in the constructor, the accessor or the builder.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PaginatedDatabase extends PaginatedDatabase {

  private final long totalResults;
  private final int totalPages;
  private final int page;
  private final int limit;
  /**
   * Stored exactly as passed in, so later changes to the caller's list also show in this object.
   */
  private final List<Database> items;

  /**
   * Private; only Builder.build() calls it, after checking that no value is null.
   */
  private AutoValue_PaginatedDatabase(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Database> items) {
    this.totalResults = totalResults;
    this.totalPages = totalPages;
    this.page = page;
    this.limit = limit;
    this.items = items;
  }

  /**
   * The explicit name fixes the JSON key, so renaming the method would not change the output.
   */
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
  public List<Database> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedDatabase{"
        + "totalResults=" + totalResults + ", "
        + "totalPages=" + totalPages + ", "
        + "page=" + page + ", "
        + "limit=" + limit + ", "
        + "items=" + items + "}";
  }

  /**
   * Compares the four numbers exactly and the lists with List.equals, which requires the same
   * elements in the same order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaginatedDatabase) {
      PaginatedDatabase that = (PaginatedDatabase) o;
      return (this.totalResults == that.totalResults())
          && (this.totalPages == that.totalPages())
          && (this.page == that.page())
          && (this.limit == that.limit())
          && this.items.equals(that.items());
    }
    return false;
  }

  /**
   * Folds totalResults from long to int and mixes in each int, then the list's own hashCode, which
   * depends on element order just as equals does.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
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

  /**
   * null marks an unset property; an empty items list counts as set, so an empty page can be
   * built.
   */
  static final class Builder extends PaginatedDatabase.Builder {
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Database> items;
    Builder() {
    }
    /**
     * Copies the values, including the same items list object, from an existing page; changes to
     * that list therefore affect both.
     */
    Builder(PaginatedDatabase source) {
      this.totalResults = source.totalResults();
      this.totalPages = source.totalPages();
      this.page = source.page();
      this.limit = source.limit();
      this.items = source.items();
    }
    @Override
    public PaginatedDatabase.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public PaginatedDatabase.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public PaginatedDatabase.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PaginatedDatabase.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    /**
     * Stores the list reference without copying it or checking its size against limit.
     */
    @Override
    public PaginatedDatabase.Builder items(List<Database> items) {
      this.items = items;
      return this;
    }
    /**
     * Lists every missing property in one IllegalStateException. No check is made that page,
     * limit, totalPages and totalResults agree with each other or with the size of items.
     */
    @Override
    public PaginatedDatabase build() {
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
      return new AutoValue_PaginatedDatabase(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }

}
