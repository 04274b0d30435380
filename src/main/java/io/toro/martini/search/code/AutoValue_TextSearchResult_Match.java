/*
 * Holds one text match as an immutable value: a content type, a location and its entries, which
 * Jackson writes as content_type, location and entries. The constructor rejects null for each of
 * the three with a NullPointerException that names the field. Because of that, the accessors,
 * equals and hashCode can dereference the fields without checks.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_TextSearchResult_Match extends TextSearchResult.Match {

  private final String contentType;

  private final String location;

  private final List<TextSearchResult.Match.Entry> entries;

  /**
   * TextSearchResult.Match.create calls this. The checks run in field order, so when several
   * arguments are null the message names the first of contentType, location and entries.
   */
  AutoValue_TextSearchResult_Match(
      String contentType,
      String location,
      List<TextSearchResult.Match.Entry> entries) {
    if (contentType == null) {
      throw new NullPointerException("Null contentType");
    }
    this.contentType = contentType;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (entries == null) {
      throw new NullPointerException("Null entries");
    }
    this.entries = entries;
  }

  @JsonProperty("content_type")
  @Override
  public String contentType() {
    return contentType;
  }

  @JsonProperty("location")
  @Override
  public String location() {
    return location;
  }

  @JsonProperty("entries")
  @Override
  public List<TextSearchResult.Match.Entry> entries() {
    return entries;
  }

  @Override
  public String toString() {
    return "Match{"
        + "contentType=" + contentType + ", "
        + "location=" + location + ", "
        + "entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TextSearchResult.Match by field equality; the entries must be equal
    // lists in the same order.
    if (o instanceof TextSearchResult.Match) {
      TextSearchResult.Match that = (TextSearchResult.Match) o;
      return this.contentType.equals(that.contentType())
          && this.location.equals(that.location())
          && this.entries.equals(that.entries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR mixing as the other result types, applied to the three
    // fields in declaration order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= contentType.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= entries.hashCode();
    return h$;
  }

}
