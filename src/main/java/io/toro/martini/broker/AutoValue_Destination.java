/*
 * Immutable destination holding a non-null name and type, built by Destination.create. Equality
 * and the hash use both fields, so a queue and a topic with the same name are different
 * destinations.
 */
package io.toro.martini.broker;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Destination extends Destination {

  private final String name;
  private final JmsDestination.Type type;

  /**
   * The constructor takes name before type, the reverse of the parameter order in
   * Destination.create.
   */
  AutoValue_Destination(String name, JmsDestination.Type type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("type")
  @Override
  public JmsDestination.Type type() {
    return type;
  }

  @Override
  public String toString() {
    return "Destination{"
        + "name=" + name + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Destination) {
      Destination that = (Destination) o;
      return this.name.equals(that.name())
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // Enum hashCode is the identity hash, so this value can differ between JVM runs while equality
    // stays the same.
    h ^= type.hashCode();
    return h;
  }

}
