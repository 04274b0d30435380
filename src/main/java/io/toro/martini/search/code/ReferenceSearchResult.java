/*
 * Models reference search results as counts plus matches. Each match names a content type, a
 * context and a location, and its entries are pairs of begin and end positions. The top level is
 * built through a builder that Jackson also uses for JSON, while Match, Entry and Position are
 * read through their create factories. Matches have a natural order over their three text fields.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@JsonDeserialize(builder = AutoValue_ReferenceSearchResult.Builder.class)
public abstract class ReferenceSearchResult extends SearchResult<ReferenceSearchResult.Match> {
  @JsonProperty("matches") public abstract List<Match> matches();

  /**
   * Presets both counts to 0 and matches to an empty list, so empty() and callers that set only
   * some properties still get a complete result.
   */
  public static ReferenceSearchResult.Builder builder() {
    return new AutoValue_ReferenceSearchResult.Builder()
        .totalHits(0)
        .totalMatches(0)
        .matches(Collections.emptyList());
  }

  /**
   * Equivalent to builder().build() with nothing changed: zero counts and no matches.
   */
  public static ReferenceSearchResult empty() {
    return builder().build();
  }

  /**
   * Redeclares the matches setter with its JSON name, which the parent builder leaves unnamed.
   */
  public static abstract class Builder extends SearchResult.Builder<Builder, Match> {
    @JsonProperty("matches") public abstract Builder matches(List<Match> matches);
    public abstract ReferenceSearchResult build();
  }

  public static abstract class Match implements Comparable<Match> {
    @JsonProperty("content_type") public abstract String contentType();
    @JsonProperty("context") public abstract String context();
    @JsonProperty("location") public abstract String location();
    @JsonProperty("entries") public abstract List<Entry> entries();

    public abstract static class Entry {
      @JsonProperty("begin") public abstract Position begin();
      @JsonProperty("end") public abstract Position end();

      @JsonCreator public static Entry create(
          @JsonProperty("begin") Position begin,
          @JsonProperty("end") Position end) {
        return new AutoValue_ReferenceSearchResult_Match_Entry(begin, end);
      }
    }

    @JsonCreator public static Match create(
        @JsonProperty("content_type") String contentType,
        @JsonProperty("context") String context,
        @JsonProperty("location") String location,
        @JsonProperty("entries") List<Entry> entries) {
      return new AutoValue_ReferenceSearchResult_Match(
          contentType,
          context,
          location,
          entries);
    }

    /**
     * Sorts by content type, then context, then location. Entries are not compared, so two matches
     * with equal text fields but different entries compare as 0.
     */
    public int compareTo(Match that) {
      return Comparator.comparing(Match::contentType)
          .thenComparing(Match::context)
          .thenComparing(Match::location)
          .compare(this, that);
    }
  }
}
