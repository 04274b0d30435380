/*
 * Immutable group holding a single name, which the constructor rejects when null so that equals,
 * hashCode and toString read it without checks. Two groups are equal exactly when their names are
 * equal by String.equals.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Group extends Group {

  private final String name;

  AutoValue_Group(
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
    return "Group{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Group) {
      Group that = (Group) o;
      return this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
