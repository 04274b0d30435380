/*
 * Immutable group of Service entries found at one location with a content type; all three fields
 * are required to be non-null, are compared by value, and are written by Jackson as content_type,
 * location and entries.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ServiceSearchResult_Match extends ServiceSearchResult.Match {

  private final String contentType;

  private final String location;

  private final List<Service> entries;

  AutoValue_ServiceSearchResult_Match(
      String contentType,
      String location,
      List<Service> entries) {
    // Checks run in declaration order, so if both contentType and location are null the
    // NullPointerException says "Null contentType"; an empty entries list passes.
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
  public List<Service> entries() {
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
    if (o instanceof ServiceSearchResult.Match) {
      ServiceSearchResult.Match that = (ServiceSearchResult.Match) o;
      // entries compares as an ordered list of Services, so each Service's full field equality
      // decides the outcome.
      return this.contentType.equals(that.contentType())
          && this.location.equals(that.location())
          && this.entries.equals(that.entries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-by-1000003-then-XOR fold over contentType, location and entries.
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
