/*
 * Immutable search parameter carrying an optional group name, built only through its nested
 * Builder. The name may be null, and equality and hashing treat two null names as equal.
 */
package io.toro.martini.access;

import javax.annotation.Nullable;

final class AutoValue_GroupSearchParam extends GroupSearchParam {

  private final String name;

  private static final long serialVersionUID = -4510213937503176644L;

  private AutoValue_GroupSearchParam(@Nullable String name) {
    this.name = name;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "GroupSearchParam{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GroupSearchParam) {
      GroupSearchParam that = (GroupSearchParam) o;
      return (this.name == null) ? (that.name() == null) : this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  static final class Builder extends GroupSearchParam.Builder {
    private String name;

    Builder() {
    }

    /**
     * Starts a builder from an existing parameter's name.
     */
    Builder(GroupSearchParam source) {
      this.name = source.name();
    }

    @Override
    public GroupSearchParam.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }

    /**
     * No property is required, so build() never throws, and a builder whose name was never set
     * produces a parameter with a null name.
     */
    @Override
    public GroupSearchParam build() {
      return new AutoValue_GroupSearchParam(this.name);
    }
  }
}
