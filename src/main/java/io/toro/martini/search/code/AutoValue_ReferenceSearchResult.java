/*
 * Immutable reference-search result holding two counts and a list of matches, written to JSON
 * under snake_case count names. The private constructor is reached only through the nested
 * Builder. The Builder's build() requires all three properties to be set, and that guarantee lets
 * equals and hashCode call methods on matches without a null check. The matches list is kept by
 * reference, not copied.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ReferenceSearchResult extends ReferenceSearchResult {

  private final int totalHits;

  private final int totalMatches;

  private final List<ReferenceSearchResult.Match> matches;

  private AutoValue_ReferenceSearchResult(
      int totalHits,
      int totalMatches,
      List<ReferenceSearchResult.Match> matches) {
    this.totalHits = totalHits;
    this.totalMatches = totalMatches;
    this.matches = matches;
  }

  @JsonProperty("total_hits")
  @Override
  public int totalHits() {
    return totalHits;
  }

  @JsonProperty("total_matches")
  @Override
  public int totalMatches() {
    return totalMatches;
  }

  @JsonProperty("matches")
  @Override
  public List<ReferenceSearchResult.Match> matches() {
    return matches;
  }

  @Override
  public String toString() {
    return "ReferenceSearchResult{"
        + "totalHits=" + totalHits + ", "
        + "totalMatches=" + totalMatches + ", "
        + "matches=" + matches
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ReferenceSearchResult and reads it through its accessors; List.equals depends on
    // order, so the same matches in a different order are unequal.
    if (o instanceof ReferenceSearchResult) {
      ReferenceSearchResult that = (ReferenceSearchResult) o;
      return this.totalHits == that.totalHits()
          && this.totalMatches == that.totalMatches()
          && this.matches.equals(that.matches());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in totalHits, totalMatches and the list's hash in that order, multiplying by 1000003
    // before each XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalHits;
    h$ *= 1000003;
    h$ ^= totalMatches;
    h$ *= 1000003;
    h$ ^= matches.hashCode();
    return h$;
  }

  static final class Builder extends ReferenceSearchResult.Builder {
    /**
     * Counts are boxed so that null marks an unset value; passing 0 for totalHits counts as set.
     */
    private Integer totalHits;
    private Integer totalMatches;
    private List<ReferenceSearchResult.Match> matches;
    Builder() {
    }
    @Override
    public ReferenceSearchResult.Builder totalHits(int totalHits) {
      this.totalHits = totalHits;
      return this;
    }
    @Override
    public ReferenceSearchResult.Builder totalMatches(int totalMatches) {
      this.totalMatches = totalMatches;
      return this;
    }
    @Override
    public ReferenceSearchResult.Builder matches(List<ReferenceSearchResult.Match> matches) {
      this.matches = matches;
      return this;
    }
    @Override
    public ReferenceSearchResult build() {
      // Gathers every unset name before throwing, so a builder given only matches fails with
      // "Missing required properties: totalHits totalMatches".
      String missing = "";
      if (this.totalHits == null) {
        missing += " totalHits";
      }
      if (this.totalMatches == null) {
        missing += " totalMatches";
      }
      if (this.matches == null) {
        missing += " matches";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReferenceSearchResult(
          this.totalHits,
          this.totalMatches,
          this.matches);
    }
  }

}
