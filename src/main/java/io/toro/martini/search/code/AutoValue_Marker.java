/*
 * Immutable Marker that holds a content string and three int positions, with value equality over
 * all four. Instances come only from the nested Builder, because the constructor is private. The
 * Builder's build() checks that every property was set before construction, which is why equals
 * and hashCode call content methods without null guards.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Marker extends Marker {

  private final String content;

  private final int start;

  private final int end;

  private final int number;

  private AutoValue_Marker(
      String content,
      int start,
      int end,
      int number) {
    this.content = content;
    this.start = start;
    this.end = end;
    this.number = number;
  }

  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  @JsonProperty("start")
  @Override
  public int start() {
    return start;
  }

  @JsonProperty("end")
  @Override
  public int end() {
    return end;
  }

  @JsonProperty("number")
  @Override
  public int number() {
    return number;
  }

  @Override
  public String toString() {
    return "Marker{"
        + "content=" + content + ", "
        + "start=" + start + ", "
        + "end=" + end + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Marker through its accessors, so a different Marker implementation with
    // equal fields counts as equal.
    if (o instanceof Marker) {
      Marker that = (Marker) o;
      return this.content.equals(that.content())
          && this.start == that.start()
          && this.end == that.end()
          && this.number == that.number();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running value by 1000003 and then XORs in each field in declaration order;
    // int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= start;
    h$ *= 1000003;
    h$ ^= end;
    h$ *= 1000003;
    h$ ^= number;
    return h$;
  }

  static final class Builder extends Marker.Builder {
    private String content;
    /**
     * Boxed Integer fields let null mean "never set", so an explicit 0 counts as set and passes
     * build().
     */
    private Integer start;
    private Integer end;
    private Integer number;
    Builder() {
    }
    @Override
    public Marker.Builder content(String content) {
      this.content = content;
      return this;
    }
    @Override
    public Marker.Builder start(int start) {
      this.start = start;
      return this;
    }
    @Override
    public Marker.Builder end(int end) {
      this.end = end;
      return this;
    }
    @Override
    public Marker.Builder number(int number) {
      this.number = number;
      return this;
    }
    @Override
    public Marker build() {
      // Collects every unset property name, each with a leading space, and then fails once: a
      // builder given only content and start throws IllegalStateException "Missing required
      // properties: end number".
      String missing = "";
      if (this.content == null) {
        missing += " content";
      }
      if (this.start == null) {
        missing += " start";
      }
      if (this.end == null) {
        missing += " end";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Marker(
          this.content,
          this.start,
          this.end,
          this.number);
    }
  }

}
