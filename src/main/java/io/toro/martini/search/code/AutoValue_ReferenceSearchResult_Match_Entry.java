/*
 * Immutable pair of Positions marking where a reference match begins and ends, both required to be
 * non-null; equality and hashing delegate to Position's own value equality.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_ReferenceSearchResult_Match_Entry extends ReferenceSearchResult.Match.Entry {

  private final Position begin;

  private final Position end;

  AutoValue_ReferenceSearchResult_Match_Entry(
      Position begin,
      Position end) {
    // begin is checked and stored before end is examined, so a call with both arguments null fails
    // with "Null begin".
    if (begin == null) {
      throw new NullPointerException("Null begin");
    }
    this.begin = begin;
    if (end == null) {
      throw new NullPointerException("Null end");
    }
    this.end = end;
  }

  @JsonProperty("begin")
  @Override
  public Position begin() {
    return begin;
  }

  @JsonProperty("end")
  @Override
  public Position end() {
    return end;
  }

  @Override
  public String toString() {
    return "Entry{"
        + "begin=" + begin + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReferenceSearchResult.Match.Entry) {
      ReferenceSearchResult.Match.Entry that = (ReferenceSearchResult.Match.Entry) o;
      // Positions compare by line and column, so two entries built from distinct but equal
      // Position objects are equal.
      return this.begin.equals(that.begin())
          && this.end.equals(that.end());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= begin.hashCode();
    h$ *= 1000003;
    h$ ^= end.hashCode();
    return h$;
  }

}
