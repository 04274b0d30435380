/*
 * Models text search results as counts plus matches, where each match holds entries that pair a
 * token Marker with line Markers. The top level is read from JSON through
 * AutoValue_TextSearchResult.Builder, whose build fails on any unset property. Match and Entry are
 * read through their create factories. Both Match and Entry have a natural order for sorting.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@JsonDeserialize(builder = AutoValue_TextSearchResult.Builder.class)
public abstract class TextSearchResult extends SearchResult<TextSearchResult.Match> {
  @JsonProperty("matches") public abstract List<Match> matches();

  /**
   * Presets the counts to 0 and the match list to empty, so build never reports them as missing
   * when callers skip them. Jackson does not go through this method, so JSON input gets no such
   * defaults.
   */
  public static TextSearchResult.Builder builder() {
    return new AutoValue_TextSearchResult.Builder()
        .totalHits(0)
        .totalMatches(0)
        .matches(Collections.emptyList());
  }

  /**
   * Returns zero hits, zero matches and an empty list.
   */
  public static TextSearchResult empty() {
    return builder().build();
  }

  public static abstract class Builder extends SearchResult.Builder<Builder, Match> {
    @JsonProperty("matches") public abstract Builder matches(List<Match> matches);
    public abstract TextSearchResult build();
  }

  public static abstract class Match implements Comparable<Match> {
    @JsonProperty("content_type") public abstract String contentType();
    @JsonProperty("location") public abstract String location();
    @JsonProperty("entries") public abstract List<Entry> entries();

    public abstract static class Entry implements Comparable<Entry> {
      @JsonProperty("token") public abstract Marker token();
      @JsonProperty("lines") public abstract List<Marker> lines();

      @JsonCreator public static Entry create(
          @JsonProperty("token") Marker token,
          @JsonProperty("lines") List<Marker> lines) {
        return new AutoValue_TextSearchResult_Match_Entry(token, lines);
      }

      @Override
      public int compareTo(Entry that) {
        // Entries sort only by their token's Marker order, which is number, then start, end and
        // content; lines are not compared.
        return Comparator.comparing(Entry::token).compare(this, that);
      }
    }

    @JsonCreator public static Match create(
        @JsonProperty("content_type") String contentType,
        @JsonProperty("location") String location,
        @JsonProperty("entries") List<Entry> entries) {
      return new AutoValue_TextSearchResult_Match(contentType, location, entries);
    }

    /**
     * Sorts by content type, then location. Entries are ignored, so this order can tie two matches
     * that equals tells apart.
     */
    public int compareTo(Match that) {
      return Comparator.comparing(Match::contentType)
          .thenComparing(Match::location)
          .compare(this, that);
    }
  }
}
