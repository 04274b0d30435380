/*
 * Implements PackageSearchParam as an immutable value with one optional name filter. A null name
 * is allowed and is handled in both equals and hashCode.
 */
package io.toro.martini.ipackage;

import javax.annotation.Nullable;

final class AutoValue_PackageSearchParam extends PackageSearchParam {

  private final String name;

  private static final long serialVersionUID = 2176969188954599848L;

  AutoValue_PackageSearchParam(
      @Nullable String name) {
    this.name = name;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "PackageSearchParam{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageSearchParam) {
      PackageSearchParam that = (PackageSearchParam) o;
      // Two params with null names are equal, and a null name never equals a non-null one.
      return (this.name == null) ? (that.name() == null) : this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null name gives 1000003 ^ 0 = 1000003.
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
