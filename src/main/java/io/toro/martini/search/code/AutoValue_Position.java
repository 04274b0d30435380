/*
 * Immutable line and column pair with value equality, made through the package-private constructor
 * and exposed to Jackson by the annotated accessors; there are no range checks, so zero or
 * negative values are stored as given.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Position extends Position {

  private final int line;

  private final int column;

  AutoValue_Position(
      int line,
      int column) {
    this.line = line;
    this.column = column;
  }

  @JsonProperty("line")
  @Override
  public int line() {
    return line;
  }

  @JsonProperty("column")
  @Override
  public int column() {
    return column;
  }

  @Override
  public String toString() {
    return "Position{"
        + "line=" + line + ", "
        + "column=" + column
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Position) {
      Position that = (Position) o;
      return this.line == that.line()
          && this.column == that.column();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example for Position(2, 5): 1 becomes 1000003, XOR 2 gives 1000001, multiplying by 1000003
    // wraps to -723379965, and XOR 5 gives -723379962.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= line;
    h$ *= 1000003;
    h$ ^= column;
    return h$;
  }

}
