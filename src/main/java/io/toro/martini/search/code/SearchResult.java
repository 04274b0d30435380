/*
 * Gives the text, reference and service results their shared shape: two counts and a typed list of
 * matches. The builder's self-referencing type parameter lets each setter return the concrete
 * subclass builder, so chained calls keep that builder's methods.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public abstract class SearchResult<M> {
  @JsonProperty("total_hits") public abstract int totalHits();
  @JsonProperty("total_matches") public abstract int totalMatches();
  /**
   * Has no JSON name here; each subclass redeclares it as matches.
   */
  public abstract List<M> matches();

  public static abstract class Builder<B extends Builder<B, M>, M> {
    @JsonProperty("total_hits") public abstract B totalHits(int count);
    @JsonProperty("total_matches") public abstract B totalMatches(int count);
    public abstract B matches(List<M> matches);
    public abstract SearchResult build();
  }
}
