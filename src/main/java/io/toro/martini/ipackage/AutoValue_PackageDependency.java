/*
 * Implements PackageDependency as an immutable value holding one non-null package name, with
 * equality and hashing based on that name alone.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_PackageDependency extends PackageDependency {

  private final String name;

  AutoValue_PackageDependency(
      String name) {
    // Rejecting null here keeps equals and hashCode free of null checks.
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
    return "PackageDependency{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageDependency) {
      PackageDependency that = (PackageDependency) o;
      return this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For the name "a" (hash 97), this gives 1000003 ^ 97 = 999970.
    h ^= name.hashCode();
    return h;
  }

}
