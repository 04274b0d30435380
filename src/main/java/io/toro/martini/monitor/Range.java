/*
 * Immutable pair of nullable bounds with value equality, usable as a Jackson value through its
 * creator and annotated getters, and as a Java-serializable field.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A range between a lower and an upper bound. A null bound leaves that side open.
 */
public final class Range<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final T start;
  private final T end;

  @JsonCreator
  public Range(@JsonProperty("start") @Nullable T start, @JsonProperty("end") @Nullable T end) {
    this.start = start;
    this.end = end;
  }

  @Nullable
  @JsonProperty("start")
  public T getStart() {
    return start;
  }

  @Nullable
  @JsonProperty("end")
  public T getEnd() {
    return end;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Range)) {
      return false;
    }
    // The type argument is erased, so this check ignores T: new Range<Long>(null, null) equals new
    // Range<LocalDateTime>(null, null), but an Integer Range(1, 2) differs from Range(1L, 2L)
    // because Integer.equals rejects a Long.
    Range<?> that = (Range<?>) o;
    return Objects.equals(start, that.start) && Objects.equals(end, that.end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(start, end);
  }

  @Override
  public String toString() {
    return "Range{start=" + start + ", end=" + end + "}";
  }

}
