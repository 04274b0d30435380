/*
 * Generated value class for RuleSearchParam with one optional name. Equality, hashing and toString
 * all depend on that one field, and a null name counts as a value of its own.
 */
package io.toro.martini.monitor;

import javax.annotation.Nullable;

final class AutoValue_RuleSearchParam extends RuleSearchParam {

  private final String name;

  private static final long serialVersionUID = -409370713498501687L;

  AutoValue_RuleSearchParam(@Nullable String name) {
    this.name = name;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "RuleSearchParam{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RuleSearchParam) {
      RuleSearchParam that = (RuleSearchParam) o;
      // Reads the other side through name(), so any RuleSearchParam implementation can compare
      // equal, and two null names are equal.
      return (this.name == null) ? (that.name() == null) : this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1 times 1000003 is 1000003, and the name's hash is XORed into it, so a null name hashes to
    // 1000003.
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
