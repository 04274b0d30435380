/*
 * Immutable value for one service parameter: a required type name and name, plus an optional
 * description, each written to JSON under its own name. Because the constructor rejects a null
 * type name or name, equals and hashCode need a null check only for the description.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Service_Parameter extends Service.Parameter {

  private final String typeName;

  private final String name;

  private final String description;

  private static final long serialVersionUID = 8643729132527200125L;

  AutoValue_Service_Parameter(
      String typeName,
      String name,
      @Nullable String description) {
    // The null checks run in field order, so when both values are null the exception message names
    // typeName.
    if (typeName == null) {
      throw new NullPointerException("Null typeName");
    }
    this.typeName = typeName;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
  }

  @JsonProperty("typeName")
  @Override
  public String typeName() {
    return typeName;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "Parameter{"
        + "typeName=" + typeName + ", "
        + "name=" + name + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Service.Parameter can compare equal, because the other side is read through its
    // accessors rather than its fields.
    if (o instanceof Service.Parameter) {
      Service.Parameter that = (Service.Parameter) o;
      return this.typeName.equals(that.typeName())
          && this.name.equals(that.name())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying and then XOR-ing. A null description adds 0, which
    // matches equals treating two null descriptions as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= typeName.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    return h$;
  }

}
