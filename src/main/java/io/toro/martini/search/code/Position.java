/*
 * Holds a line and column pair; Jackson reads it through create, which takes both properties by
 * name.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class Position {
  @JsonProperty("line") public abstract int line();
  @JsonProperty("column") public abstract int column();

  /**
   * Serves as Jackson's creator for JSON and as the factory that code calls directly.
   */
  @JsonCreator public static Position create(
      @JsonProperty("line") int line,
      @JsonProperty("column") int column) {
    return new AutoValue_Position(line, column);
  }
}
