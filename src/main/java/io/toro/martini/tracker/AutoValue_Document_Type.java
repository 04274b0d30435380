/*
 * Serializable, immutable document type with a required id and name, written to JSON as "id" and
 * "name". Equality and hashing use both fields.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Document_Type extends Document.Type {

  private final String id;

  private final String name;

  private static final long serialVersionUID = -6353298630207337525L;

  AutoValue_Document_Type(
      String id,
      String name) {
    // When both values are null, this id check fails first.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Type{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Document.Type) {
      Document.Type that = (Document.Type) o;
      // A matching id is not enough: the same id with a different name compares unequal.
      return this.id.equals(that.id())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The id is folded in first, then the name, each after multiplying by 1000003.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
