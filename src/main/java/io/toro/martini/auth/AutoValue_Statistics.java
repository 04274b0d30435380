/*
 * Immutable holder of one long request count, compared with == in equals and folded into an int
 * for the hash.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Statistics extends Statistics {

  private final long requestCount;

  AutoValue_Statistics(
      long requestCount) {
    this.requestCount = requestCount;
  }

  @JsonProperty("requestCount")
  @Override
  public long requestCount() {
    return requestCount;
  }

  @Override
  public String toString() {
    return "Statistics{"
        + "requestCount=" + requestCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Statistics) {
      Statistics that = (Statistics) o;
      return this.requestCount == that.requestCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The high 32 bits are XORed into the low 32. For requestCount 7 the high half is zero, so h
    // becomes 1000003 ^ 7, which is 1000004.
    h ^= (int) ((requestCount >>> 32) ^ requestCount);
    return h;
  }

}
