/*
 * Holds an immutable schema identity made of a name and a catalog name, both optional and both
 * exposed to Jackson through their accessors. A Schema is created only by the nested Builder,
 * whose build() passes the current values to the private constructor, and equals and hashCode
 * compare both values in the same order.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Schema;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Schema extends Schema {

  private final String name;

  private final String catalogName;

  /**
   * Fixes the class version that Java serialization checks when reading a stored Schema back.
   */
  private static final long serialVersionUID = 4510684966776602536L;

  private AutoValue_SchemaTableDatabase_Schema(
      @Nullable String name,
      @Nullable String catalogName) {
    this.name = name;
    this.catalogName = catalogName;
  }

  @Nullable
  @JsonProperty
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @JsonProperty
  @Override
  public String catalogName() {
    return catalogName;
  }

  @Override
  public String toString() {
    return "Schema{"
        + "name=" + name + ", "
        + "catalogName=" + catalogName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Schema) {
      Schema that = (Schema) o;
      // Compares through the other Schema's accessors, so any implementation matches; null equals
      // only null for each of the two parts.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two fields in declared order: h becomes 1 times the constant, XOR the name hash (0 if null),
    // times the constant again, XOR the catalog hash.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    return h;
  }

  /**
   * Assigns without checks; build() with nothing set gives a Schema whose name and catalog are
   * both null.
   */
  static final class Builder extends Schema.Builder {
    private String name;
    private String catalogName;
    Builder() {
    }
    /**
     * Copies both values from an existing Schema so one part can be changed before building.
     */
    Builder(Schema source) {
      this.name = source.name();
      this.catalogName = source.catalogName();
    }
    @Override
    public Schema.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Schema.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Schema build() {
      return new AutoValue_SchemaTableDatabase_Schema(
          this.name,
          this.catalogName);
    }
  }

}
