/*
 * Holds a text search result as an immutable value made of two counts and a list of matches, which
 * Jackson writes under the names total_hits, total_matches and matches. Instances are created only
 * through the nested Builder. Its build checks that every property was set and names each missing
 * one in a single exception. Equals and hashCode use the two counts and the list's own equality,
 * so this class equals any TextSearchResult holding the same values.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_TextSearchResult extends TextSearchResult {

  private final int totalHits;

  private final int totalMatches;

  private final List<TextSearchResult.Match> matches;

  /**
   * Private, so Builder.build is the only path here that creates an instance; the list is stored
   * as given, not copied.
   */
  private AutoValue_TextSearchResult(
      int totalHits,
      int totalMatches,
      List<TextSearchResult.Match> matches) {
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
  public List<TextSearchResult.Match> matches() {
    return matches;
  }

  @Override
  public String toString() {
    return "TextSearchResult{"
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
    // Accepts any TextSearchResult, not only this class, by reading the other side through its
    // accessors.
    if (o instanceof TextSearchResult) {
      TextSearchResult that = (TextSearchResult) o;
      return this.totalHits == that.totalHits()
          && this.totalMatches == that.totalMatches()
          && this.matches.equals(that.matches());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by a fixed constant and then XORs in each field, so the same numbers in swapped
    // fields give different hashes; the list's own hashCode takes element order into account.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalHits;
    h$ *= 1000003;
    h$ ^= totalMatches;
    h$ *= 1000003;
    h$ ^= matches.hashCode();
    return h$;
  }

  static final class Builder extends TextSearchResult.Builder {
    /**
     * Boxed so that null can mean not yet set; build relies on this to spot missing counts, which
     * a primitive int would hide as 0.
     */
    private Integer totalHits;
    private Integer totalMatches;
    private List<TextSearchResult.Match> matches;
    /**
     * Jackson builds through this constructor, so a JSON object without total_hits fails in build
     * even though TextSearchResult.builder() would default it to 0.
     */
    Builder() {
    }
    /**
     * Starts from an existing result so a caller can change some properties and keep the rest.
     */
    Builder(TextSearchResult source) {
      this.totalHits = source.totalHits();
      this.totalMatches = source.totalMatches();
      this.matches = source.matches();
    }
    @Override
    public TextSearchResult.Builder totalHits(int totalHits) {
      this.totalHits = totalHits;
      return this;
    }
    @Override
    public TextSearchResult.Builder totalMatches(int totalMatches) {
      this.totalMatches = totalMatches;
      return this;
    }
    @Override
    public TextSearchResult.Builder matches(List<TextSearchResult.Match> matches) {
      this.matches = matches;
      return this;
    }
    @Override
    public TextSearchResult build() {
      // Collects every missing name before throwing; for example, with only matches set, the
      // message ends in " totalHits totalMatches".
      String missing = "";
      if (totalHits == null) {
        missing += " totalHits";
      }
      if (totalMatches == null) {
        missing += " totalMatches";
      }
      if (matches == null) {
        missing += " matches";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TextSearchResult(
          this.totalHits,
          this.totalMatches,
          this.matches);
    }
  }

}
