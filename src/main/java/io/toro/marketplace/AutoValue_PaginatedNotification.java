/*
 * Immutable page of notifications holding total results, total pages, page number, page size limit
 * and the item list. The nested Builder keeps each property in a boxed field until build() checks
 * them and hands the unboxed values to the private constructor. equals and hashCode use all five
 * properties in the same order. They read the other side through the PaginatedNotification
 * accessors, so any PaginatedNotification with equal values matches, not only this class.
 */
package io.toro.marketplace;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.notification.Notification;

import java.util.List;

/**
 * The constructor is private, so instances come only from Builder.build(), which rejects any unset
 * property, including a null items list.
 */
final class AutoValue_PaginatedNotification extends PaginatedNotification {

  private final long totalResults;

  private final int totalPages;

  private final int page;

  private final int limit;

  /**
   * Stored by reference as passed, so equals and hashCode reflect the caller's list.
   */
  private final List<Notification> items;

  private AutoValue_PaginatedNotification(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      List<Notification> items) {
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
  public List<Notification> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PaginatedNotification{"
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
    // List equality is element-wise and order-sensitive, so the same notifications in another order
    // compare unequal.
    if (o instanceof PaginatedNotification) {
      PaginatedNotification that = (PaginatedNotification) o;
      // The four numbers compare with == as primitives. items is dereferenced without a null
      // check, which holds because build() never passes a null list.
      return (this.totalResults == that.totalResults())
          && (this.totalPages == that.totalPages())
          && (this.page == that.page())
          && (this.limit == that.limit())
          && (this.items.equals(that.items()));
    }
    // Anything that is not a PaginatedNotification, null included, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each property is mixed in by multiplying the running hash by 1000003 and then XORing in that
    // property's hash. The int multiplications wrap on overflow, and swapping two properties'
    // values generally changes the result.
    h *= 1000003;
    // Folds the long into the int hash the way Long.hashCode does, XORing the high 32 bits into
    // the low 32. For example, totalResults 5 contributes 5.
    h = (int) (h ^ ((this.totalResults >>> 32) ^ this.totalResults));
    h *= 1000003;
    // int properties contribute their own value, so totalPages 3 is XORed in as 3.
    h ^= this.totalPages;
    h *= 1000003;
    h ^= this.page;
    h *= 1000003;
    h ^= this.limit;
    h *= 1000003;
    // List.hashCode is order-sensitive like List.equals, which keeps hashCode consistent with
    // equals.
    h ^= this.items.hashCode();
    return h;
  }

  /**
   * Setters overwrite, so the last call wins. build() does not reset the fields, so one builder
   * can build several equal instances that share the same items list.
   */
  static final class Builder extends PaginatedNotification.Builder {
    /**
     * Boxed so build() can tell unset from zero. Setting 0 counts as set.
     */
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private List<Notification> items;

    Builder() {
    }

    @Override
    public PaginatedNotification.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }

    @Override
    public PaginatedNotification.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }

    @Override
    public PaginatedNotification.Builder page(int page) {
      this.page = page;
      return this;
    }

    @Override
    public PaginatedNotification.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PaginatedNotification.Builder items(List<Notification> items) {
      // No copy and no null check happen here; a null list stays unset and is reported by build().
      this.items = items;
      return this;
    }

    @Override
    public PaginatedNotification build() {
      // All five properties are required, and every missing one is listed. With only page and
      // items unset, the message is "Missing required properties: page items".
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
      // Unboxing happens only here, after every field has passed its null check, so it cannot
      // throw.
      return new AutoValue_PaginatedNotification(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.items);
    }
  }
}
