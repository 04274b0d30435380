/*
 * Immutable match within a reference search, made of a content type, a context, a location and a
 * list of entries, all required to be non-null and compared by value. Jackson maps the fields to
 * JSON, with contentType written as content_type.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ReferenceSearchResult_Match extends ReferenceSearchResult.Match {

  private final String contentType;

  private final String context;

  private final String location;

  private final List<ReferenceSearchResult.Match.Entry> entries;

  AutoValue_ReferenceSearchResult_Match(
      String contentType,
      String context,
      String location,
      List<ReferenceSearchResult.Match.Entry> entries) {
    // Arguments are checked in declaration order, and the NullPointerException names the first
    // null one, so passing null for both context and entries reports only "Null context".
    if (contentType == null) {
      throw new NullPointerException("Null contentType");
    }
    this.contentType = contentType;
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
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

  @JsonProperty("context")
  @Override
  public String context() {
    return context;
  }

  @JsonProperty("location")
  @Override
  public String location() {
    return location;
  }

  @JsonProperty("entries")
  @Override
  public List<ReferenceSearchResult.Match.Entry> entries() {
    return entries;
  }

  @Override
  public String toString() {
    return "Match{"
        + "contentType=" + contentType + ", "
        + "context=" + context + ", "
        + "location=" + location + ", "
        + "entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Takes any Match implementation; the constructor makes all four fields non-null, so plain
    // equals calls suffice, and entries compare as ordered lists.
    if (o instanceof ReferenceSearchResult.Match) {
      ReferenceSearchResult.Match that = (ReferenceSearchResult.Match) o;
      return this.contentType.equals(that.contentType())
          && this.context.equals(that.context())
          && this.location.equals(that.location())
          && this.entries.equals(that.entries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-by-1000003-then-XOR fold over the four fields; because a list's
    // hash depends on its elements, replacing an entry changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= contentType.hashCode();
    h$ *= 1000003;
    h$ ^= context.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= entries.hashCode();
    return h$;
  }

}
