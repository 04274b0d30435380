/*
 * Holds an immutable pair of logger name and level strings, rejecting null for either at
 * construction. Both values are exposed under the JSON properties name and level, and equality and
 * hash codes are derived from the two values together.
 */
package io.toro.martini.logging;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Logger extends Logger {

  private final String name;
  private final String level;
  private static final long serialVersionUID = 347236824720868214L;

  /**
   * Each argument is null-checked before it is assigned, so a null name throws before level is
   * even examined, and no instance ever holds a null field.
   */
  AutoValue_Logger(
      String name,
      String level) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "level")
  @Override
  public String level() {
    return level;
  }

  @Override
  public String toString() {
    return "Logger{"
        + "name=" + name + ", "
        + "level=" + level
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Logger) {
      Logger that = (Logger) o;
      return this.name.equals(that.name())
          && this.level.equals(that.level());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= level.hashCode();
    return h;
  }

}
