/*
 * Immutable amount-and-unit pair that Jackson builds from the "amount" and "unit" properties. It
 * serves as a map key for rolling limits, so equals and hashCode cover both parts.
 */
package io.toro.martini.throttling;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.temporal.ChronoUnit;
import java.util.Objects;

/**
 * An amount of a {@link ChronoUnit}, such as 15 minutes: the period a rolling limit counts over.
 */
public final class ChronoPeriodDuration {

  private final long amount;
  private final ChronoUnit unit;

  /**
   * Nothing is validated: a zero or negative amount, or a null unit, is stored as is.
   */
  @JsonCreator
  public ChronoPeriodDuration(@JsonProperty("amount") long amount,
      @JsonProperty("unit") ChronoUnit unit) {
    this.amount = amount;
    this.unit = unit;
  }

  @JsonProperty("amount")
  public long getAmount() {
    return amount;
  }

  @JsonProperty("unit")
  public ChronoUnit getUnit() {
    return unit;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChronoPeriodDuration)) {
      return false;
    }
    ChronoPeriodDuration that = (ChronoPeriodDuration) o;
    // ChronoUnit is an enum, so == suffices for the unit. No conversion is done, so 60 MINUTES is
    // not equal to 1 HOURS.
    return amount == that.amount && unit == that.unit;
  }

  @Override
  public int hashCode() {
    return Objects.hash(amount, unit);
  }

  @Override
  public String toString() {
    // Gives the amount, a space, then the unit's own toString.
    return amount + " " + unit;
  }

}
