/*
 * Models service search results as counts plus matches, where each match groups Service entries
 * under a content type and a location. The top level is read from JSON through its builder, and
 * each match is read through create. Unlike the text and reference results, matches here define no
 * ordering.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = AutoValue_ServiceSearchResult.Builder.class)
public abstract class ServiceSearchResult extends SearchResult<ServiceSearchResult.Match> {

  @JsonProperty("matches")
  public abstract List<Match> matches();

  /**
   * Presets zero counts and an empty match list, which empty() returns unchanged.
   */
  public static ServiceSearchResult.Builder builder() {
    return new AutoValue_ServiceSearchResult.Builder()
        .totalHits(0)
        .totalMatches(0)
        .matches(Collections.emptyList());
  }

  public static ServiceSearchResult empty() {
    return builder().build();
  }

  public abstract static class Builder extends SearchResult.Builder<Builder, Match> {
    @JsonProperty("matches")
    public abstract Builder matches(List<Match> matches);
    public abstract ServiceSearchResult build();
  }

  public abstract static class Match {
    @JsonProperty("content_type")
    public abstract String contentType();

    @JsonProperty("location")
    public abstract String location();

    @JsonProperty("entries")
    public abstract List<Service> entries();

    /**
     * Jackson's creator for a match; its entries are Service values read through Service's own
     * builder.
     */
    @JsonCreator
    public static Match create(
        @JsonProperty("content_type") String contentType,
        @JsonProperty("location") String location,
        @JsonProperty("entries") List<Service> entries) {
      return new AutoValue_ServiceSearchResult_Match(contentType, location, entries);
    }
  }
}
