/*
 * Holds an immutable name/dataType pair that is created only through the nested Builder. Callers
 * set both values, then build() checks for missing ones and passes them to the private
 * constructor. Because that is the only path to an instance, neither field is ever null, so equals
 * and hashCode can skip null checks. Jackson writes the two accessors under the fixed keys "name"
 * and "dataType".
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_ColumnDefinition extends ColumnDefinition {

  private final String name;

  private final String dataType;

  private AutoValue_ColumnDefinition(
      String name,
      String dataType) {
    this.name = name;
    this.dataType = dataType;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("dataType")
  @Override
  public String dataType() {
    return dataType;
  }

  @Override
  public String toString() {
    return "ColumnDefinition{"
        + "name=" + name + ", "
        + "dataType=" + dataType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ColumnDefinition, not only this class, and reads the other side through its
    // accessors, so any two instances with equal strings are equal. A null argument fails
    // instanceof and returns false.
    if (o instanceof ColumnDefinition) {
      ColumnDefinition that = (ColumnDefinition) o;
      return this.name.equals(that.name())
          && this.dataType.equals(that.dataType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies, then XORs each field in declaration order, and int overflow wraps silently.
    // Example: name "a" (hash 97) gives 1000003 ^ 97 = 999970 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= dataType.hashCode();
    return h;
  }

  static final class Builder extends ColumnDefinition.Builder {
    private String name;
    private String dataType;
    Builder() {
    }
    @Override
    public ColumnDefinition.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ColumnDefinition.Builder dataType(String dataType) {
      this.dataType = dataType;
      return this;
    }
    @Override
    public ColumnDefinition build() {
      // Collects every unset property before failing, so with both unset the message is "Missing
      // required properties: name dataType". The builder keeps its values, so it can be corrected
      // and built again.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.dataType == null) {
        missing += " dataType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ColumnDefinition(
          this.name,
          this.dataType);
    }
  }

}
