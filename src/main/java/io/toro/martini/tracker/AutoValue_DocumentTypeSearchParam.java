/*
 * Immutable holder for an optional document-type name used when searching. It compares by that
 * name against any DocumentTypeSearchParam.
 */
package io.toro.martini.tracker;

import javax.annotation.Nullable;

final class AutoValue_DocumentTypeSearchParam extends DocumentTypeSearchParam {

  private final String name;

  AutoValue_DocumentTypeSearchParam(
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
    return "DocumentTypeSearchParam{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DocumentTypeSearchParam) {
      DocumentTypeSearchParam that = (DocumentTypeSearchParam) o;
      // Two null names are equal; otherwise String.equals decides, so case matters.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null name gives 1000003; otherwise the result is 1000003 XOR the name's hash.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

}
