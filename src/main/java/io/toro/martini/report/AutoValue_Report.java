/*
 * Concrete Report that Report.create returns, holding one name that the constructor requires to be
 * non-null and giving it value equality.
 */
package io.toro.martini.report;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Report extends Report {

  private final String name;

  AutoValue_Report(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Report{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Report, not only this class, and compares through name(), so equality holds
    // across Report implementations.
    if (o instanceof Report) {
      Report that = (Report) o;
      return this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is (1 × 1000003) XOR name.hashCode(), so two reports with equal names hash alike.
    h ^= name.hashCode();
    return h;
  }

}
