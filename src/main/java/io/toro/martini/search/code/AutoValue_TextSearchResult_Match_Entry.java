/*
 * Holds one entry of a text match as an immutable value: the Marker for the matched token and the
 * Markers for its lines, which Jackson writes as token and lines. Null for either argument fails
 * construction. Equality and hashing combine the two fields.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_TextSearchResult_Match_Entry extends TextSearchResult.Match.Entry {

  private final Marker token;

  private final List<Marker> lines;

  /**
   * TextSearchResult.Match.Entry.create calls this; token is checked before lines.
   */
  AutoValue_TextSearchResult_Match_Entry(
      Marker token,
      List<Marker> lines) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (lines == null) {
      throw new NullPointerException("Null lines");
    }
    this.lines = lines;
  }

  @JsonProperty("token")
  @Override
  public Marker token() {
    return token;
  }

  @JsonProperty("lines")
  @Override
  public List<Marker> lines() {
    return lines;
  }

  @Override
  public String toString() {
    return "Entry{"
        + "token=" + token + ", "
        + "lines=" + lines
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the token's equals and List.equals, not through Marker's compareTo
    // ordering.
    if (o instanceof TextSearchResult.Match.Entry) {
      TextSearchResult.Match.Entry that = (TextSearchResult.Match.Entry) o;
      return this.token.equals(that.token())
          && this.lines.equals(that.lines());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= lines.hashCode();
    return h$;
  }

}
