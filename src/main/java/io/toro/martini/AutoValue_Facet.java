/*
 * Immutable facet holding a name and a map of counts, both required non-null by the
 * package-private constructor that Facet.create calls. Two facets are equal when both their names
 * and their maps are equal.
 */
package io.toro.martini;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

final class AutoValue_Facet extends Facet {

  private final String name;
  private final Map<String, Long> counts;

  AutoValue_Facet(String name, Map<String, Long> counts) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // The name is checked first, so with both arguments null the message is "Null name".
    if (counts == null) {
      throw new NullPointerException("Null counts");
    }
    this.counts = counts;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("counts")
  @Override
  public Map<String, Long> counts() {
    return counts;
  }

  @Override
  public String toString() {
    return "Facet{"
        + "name=" + name + ", "
        + "counts=" + counts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Facet) {
      Facet that = (Facet) o;
      // Map equality compares entries regardless of iteration order.
      return this.name.equals(that.name())
          && this.counts.equals(that.counts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= counts.hashCode();
    return h;
  }

}
