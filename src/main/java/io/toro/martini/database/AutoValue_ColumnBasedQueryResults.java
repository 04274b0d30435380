/*
 * Immutable page of query results in column form: paging figures, three timings, the column
 * definitions and the rows, where each row is a list of strings. The nested Builder collects the
 * nine values in boxed fields; build() lists every unset one in an IllegalStateException and
 * otherwise hands them unboxed to the private constructor. equals and hashCode cover all nine
 * properties in the same order, so two results with identical rows but different timings are
 * unequal.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ColumnBasedQueryResults extends ColumnBasedQueryResults {

  private final long totalResults;

  private final int totalPages;

  private final int page;

  private final int limit;

  private final long responseTime;

  private final long skipTime;

  private final long parseTime;

  /**
   * Kept by reference as given, so later changes to the caller's list show up in equals, hashCode
   * and toString.
   */
  private final List<ColumnDefinition> columnDefinitions;

  /**
   * Rows are also kept by reference, down to each inner list of cells.
   */
  private final List<List<String>> items;

  /**
   * Does no null checks; build() is its only caller and has already refused null values.
   */
  private AutoValue_ColumnBasedQueryResults(
      long totalResults,
      int totalPages,
      int page,
      int limit,
      long responseTime,
      long skipTime,
      long parseTime,
      List<ColumnDefinition> columnDefinitions,
      List<List<String>> items) {
    this.totalResults = totalResults;
    this.totalPages = totalPages;
    this.page = page;
    this.limit = limit;
    this.responseTime = responseTime;
    this.skipTime = skipTime;
    this.parseTime = parseTime;
    this.columnDefinitions = columnDefinitions;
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

  @JsonProperty("responseTime")
  @Override
  public long responseTime() {
    return responseTime;
  }

  @JsonProperty("skipTime")
  @Override
  public long skipTime() {
    return skipTime;
  }

  @JsonProperty("parseTime")
  @Override
  public long parseTime() {
    return parseTime;
  }

  @JsonProperty("columnDefinitions")
  @Override
  public List<ColumnDefinition> columnDefinitions() {
    return columnDefinitions;
  }

  @Override
  public List<List<String>> items() {
    return items;
  }

  @Override
  public String toString() {
    return "ColumnBasedQueryResults{"
        + "totalResults=" + totalResults + ", "
        + "totalPages=" + totalPages + ", "
        + "page=" + page + ", "
        + "limit=" + limit + ", "
        + "responseTime=" + responseTime + ", "
        + "skipTime=" + skipTime + ", "
        + "parseTime=" + parseTime + ", "
        + "columnDefinitions=" + columnDefinitions + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ColumnBasedQueryResults) {
      ColumnBasedQueryResults that = (ColumnBasedQueryResults) o;
      // Primitives compare with ==. The lists compare element by element in order, which for items
      // means row by row and then cell by cell with String.equals.
      return this.totalResults == that.totalResults()
          && this.totalPages == that.totalPages()
          && this.page == that.page()
          && this.limit == that.limit()
          && this.responseTime == that.responseTime()
          && this.skipTime == that.skipTime()
          && this.parseTime == that.parseTime()
          && this.columnDefinitions.equals(that.columnDefinitions())
          && this.items.equals(that.items());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For totalResults 5 the high half is zero, so h becomes 1000003 ^ 5, which is 1000006. The
    // next multiplication by 1000003 overflows and wraps, as int arithmetic does, without
    // affecting consistency with equals.
    h ^= (int) ((totalResults >>> 32) ^ totalResults);
    h *= 1000003;
    h ^= totalPages;
    h *= 1000003;
    h ^= page;
    h *= 1000003;
    h ^= limit;
    h *= 1000003;
    // Timings are folded the same way. A responseTime of -1 and one of 0 both contribute 0, so
    // they collide in the hash but not in equals.
    h ^= (int) ((responseTime >>> 32) ^ responseTime);
    h *= 1000003;
    h ^= (int) ((skipTime >>> 32) ^ skipTime);
    h *= 1000003;
    h ^= (int) ((parseTime >>> 32) ^ parseTime);
    h *= 1000003;
    // List.hashCode combines element hashes in order, and for items it nests into each row, so it
    // agrees with the ordered comparison in equals.
    h ^= columnDefinitions.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

  /**
   * Boxed fields start null so build() can tell an unset number from 0. Setters overwrite, and
   * build() leaves the fields in place, so the builder can be reused.
   */
  static final class Builder extends ColumnBasedQueryResults.Builder {
    private Long totalResults;
    private Integer totalPages;
    private Integer page;
    private Integer limit;
    private Long responseTime;
    private Long skipTime;
    private Long parseTime;
    private List<ColumnDefinition> columnDefinitions;
    private List<List<String>> items;
    Builder() {
    }
    @Override
    public ColumnBasedQueryResults.Builder totalResults(long totalResults) {
      this.totalResults = totalResults;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder responseTime(long responseTime) {
      this.responseTime = responseTime;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder skipTime(long skipTime) {
      this.skipTime = skipTime;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder parseTime(long parseTime) {
      this.parseTime = parseTime;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder columnDefinitions(List<ColumnDefinition> columnDefinitions) {
      this.columnDefinitions = columnDefinitions;
      return this;
    }
    @Override
    public ColumnBasedQueryResults.Builder items(List<List<String>> items) {
      this.items = items;
      return this;
    }
    @Override
    public ColumnBasedQueryResults build() {
      // Checks run in declaration order. With the three timings unset, the message is "Missing
      // required properties: responseTime skipTime parseTime".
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
      if (this.responseTime == null) {
        missing += " responseTime";
      }
      if (this.skipTime == null) {
        missing += " skipTime";
      }
      if (this.parseTime == null) {
        missing += " parseTime";
      }
      if (this.columnDefinitions == null) {
        missing += " columnDefinitions";
      }
      if (this.items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All nine values are non-null by now, so unboxing the numbers cannot throw.
      return new AutoValue_ColumnBasedQueryResults(
          this.totalResults,
          this.totalPages,
          this.page,
          this.limit,
          this.responseTime,
          this.skipTime,
          this.parseTime,
          this.columnDefinitions,
          this.items);
    }
  }

}
