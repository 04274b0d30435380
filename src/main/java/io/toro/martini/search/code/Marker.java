/*
 * Describes a span of text by its content, start, end and number, and gives it a natural order.
 * Instances come from the builder, which Jackson also uses to read JSON with the same four
 * property names.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Comparator;

@JsonDeserialize(builder = AutoValue_Marker.Builder.class)
public abstract class Marker implements Comparable<Marker> {

  public static Builder builder() {
    return new AutoValue_Marker.Builder();
  }

  @JsonProperty("content")
  public abstract String content();
  @JsonProperty("start")
  public abstract int start();
  @JsonProperty("end")
  public abstract int end();
  @JsonProperty("number")
  public abstract int number();

  /**
   * Orders by number first, then by start, end and content. For example, number 3 with start 2
   * sorts before number 3 with start 5, and number 2 sorts before both. A new comparator is built
   * on every call.
   */
  @Override
  public int compareTo(Marker that) {
    return Comparator.comparing(Marker::number)
        .thenComparing(Marker::start)
        .thenComparing(Marker::end)
        .thenComparing(Marker::content)
        .compare(this, that);
  }

  /**
   * Each setter returns the builder for chaining, and build yields the Marker.
   */
  public static abstract class Builder {
    @JsonProperty("content")
    public abstract Builder content(String content);
    @JsonProperty("start")
    public abstract Builder start(int start);
    @JsonProperty("end")
    public abstract Builder end(int end);
    @JsonProperty("number")
    public abstract Builder number(int number);
    public abstract Marker build();
  }
}
