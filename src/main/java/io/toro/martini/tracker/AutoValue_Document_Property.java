/*
 * Serializable, immutable key/value pair of strings, written to JSON as "key" and "value". The
 * constructor throws NullPointerException for either null, so equals and hashCode use both fields
 * without null checks.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Document_Property extends Document.Property {

  private final String key;

  private final String value;

  private static final long serialVersionUID = 6722705879131668645L;

  AutoValue_Document_Property(
      String key,
      String value) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @JsonProperty("key")
  @Override
  public String key() {
    return key;
  }

  @JsonProperty("value")
  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "Property{"
        + "key=" + key + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Document.Property compares equal when its accessors return the same key and value.
    if (o instanceof Document.Property) {
      Document.Property that = (Document.Property) o;
      return this.key.equals(that.key())
          && this.value.equals(that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The key is folded in before the value, so swapping key and value usually changes the hash
    // even though both strings are the same.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

}
