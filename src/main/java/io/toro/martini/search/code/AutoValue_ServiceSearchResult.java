/*
 * Immutable service-search result holding hit and match counts plus a list of per-location
 * matches, written to JSON with snake_case count keys. It is created only through the nested
 * Builder, because the constructor is private. build() requires all three properties, which lets
 * equals and hashCode use matches without a null guard. The list is held by reference.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ServiceSearchResult extends ServiceSearchResult {

  private final int totalHits;

  private final int totalMatches;

  private final List<ServiceSearchResult.Match> matches;

  private AutoValue_ServiceSearchResult(
      int totalHits,
      int totalMatches,
      List<ServiceSearchResult.Match> matches) {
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
  public List<ServiceSearchResult.Match> matches() {
    return matches;
  }

  @Override
  public String toString() {
    return "ServiceSearchResult{"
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
    // Any ServiceSearchResult with equal counts and an equal, same-ordered matches list is equal,
    // whatever its implementation.
    if (o instanceof ServiceSearchResult) {
      ServiceSearchResult that = (ServiceSearchResult) o;
      return this.totalHits == that.totalHits()
          && this.totalMatches == that.totalMatches()
          && this.matches.equals(that.matches());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in totalHits, totalMatches and the list's hash, multiplying by 1000003 before each.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalHits;
    h$ *= 1000003;
    h$ ^= totalMatches;
    h$ *= 1000003;
    h$ ^= matches.hashCode();
    return h$;
  }

  static final class Builder extends ServiceSearchResult.Builder {
    /**
     * Boxed counts distinguish unset (null) from a set value of 0.
     */
    private Integer totalHits;
    private Integer totalMatches;
    private List<ServiceSearchResult.Match> matches;
    Builder() {
    }
    @Override
    public ServiceSearchResult.Builder totalHits(int totalHits) {
      this.totalHits = totalHits;
      return this;
    }
    @Override
    public ServiceSearchResult.Builder totalMatches(int totalMatches) {
      this.totalMatches = totalMatches;
      return this;
    }
    @Override
    public ServiceSearchResult.Builder matches(List<ServiceSearchResult.Match> matches) {
      this.matches = matches;
      return this;
    }
    @Override
    public ServiceSearchResult build() {
      // Lists every missing property before throwing, so a fresh builder with nothing set fails
      // with "Missing required properties: totalHits totalMatches matches".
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
      // Unboxing totalHits and totalMatches cannot meet null here, because the checks above would
      // already have thrown.
      return new AutoValue_ServiceSearchResult(
          this.totalHits,
          this.totalMatches,
          this.matches);
    }
  }

}
