/*
 * Holds one table description as ten optional strings: catalog, schema, name, type, remarks, the
 * type's catalog, schema and name, the self-referencing column name and the ref generation value.
 * Instances are created only by the nested Builder, whose build() copies its ten values into the
 * private constructor; no value is required or checked. Every accessor is marked for Jackson, so a
 * table serializes under the accessor names. equals, hashCode and toString all take in the same
 * ten values in the same order.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Table;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Table extends Table {

  private final String catalogName;

  private final String schemaName;

  private final String name;

  private final String type;

  private final String remarks;

  private final String typeCatalog;

  private final String typeSchema;

  private final String typeName;

  private final String selfReferencingColumnName;

  private final String refGeneration;

  /**
   * Private, so Builder.build() is the only entry point; each argument is stored unchanged, and
   * null means the value is absent.
   */
  private AutoValue_SchemaTableDatabase_Table(
      @Nullable String catalogName,
      @Nullable String schemaName,
      @Nullable String name,
      @Nullable String type,
      @Nullable String remarks,
      @Nullable String typeCatalog,
      @Nullable String typeSchema,
      @Nullable String typeName,
      @Nullable String selfReferencingColumnName,
      @Nullable String refGeneration) {
    this.catalogName = catalogName;
    this.schemaName = schemaName;
    this.name = name;
    this.type = type;
    this.remarks = remarks;
    this.typeCatalog = typeCatalog;
    this.typeSchema = typeSchema;
    this.typeName = typeName;
    this.selfReferencingColumnName = selfReferencingColumnName;
    this.refGeneration = refGeneration;
  }

  @Nullable
  @JsonProperty
  @Override
  public String catalogName() {
    return catalogName;
  }

  @Nullable
  @JsonProperty
  @Override
  public String schemaName() {
    return schemaName;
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
  public String type() {
    return type;
  }

  @Nullable
  @JsonProperty
  @Override
  public String remarks() {
    return remarks;
  }

  @Nullable
  @JsonProperty
  @Override
  public String typeCatalog() {
    return typeCatalog;
  }

  @Nullable
  @JsonProperty
  @Override
  public String typeSchema() {
    return typeSchema;
  }

  @Nullable
  @JsonProperty
  @Override
  public String typeName() {
    return typeName;
  }

  @Nullable
  @JsonProperty
  @Override
  public String selfReferencingColumnName() {
    return selfReferencingColumnName;
  }

  @Nullable
  @JsonProperty
  @Override
  public String refGeneration() {
    return refGeneration;
  }

  @Override
  public String toString() {
    // Lists all ten values in declared order; a null field appears as the text null through string
    // concatenation.
    return "Table{"
        + "catalogName=" + catalogName + ", "
        + "schemaName=" + schemaName + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "remarks=" + remarks + ", "
        + "typeCatalog=" + typeCatalog + ", "
        + "typeSchema=" + typeSchema + ", "
        + "typeName=" + typeName + ", "
        + "selfReferencingColumnName=" + selfReferencingColumnName + ", "
        + "refGeneration=" + refGeneration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Table) {
      Table that = (Table) o;
      // Checks the ten values in declared order through the other Table's accessors and stops at
      // the first mismatch, so any Table implementation with identical values compares equal; each
      // null matches only a null counterpart.
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaName == null ? that.schemaName() == null : this.schemaName.equals(that.schemaName()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.remarks == null ? that.remarks() == null : this.remarks.equals(that.remarks()))
          && (this.typeCatalog == null ? that.typeCatalog() == null : this.typeCatalog.equals(that.typeCatalog()))
          && (this.typeSchema == null ? that.typeSchema() == null : this.typeSchema.equals(that.typeSchema()))
          && (this.typeName == null ? that.typeName() == null : this.typeName.equals(that.typeName()))
          && (this.selfReferencingColumnName == null ? that.selfReferencingColumnName() == null : this.selfReferencingColumnName.equals(that.selfReferencingColumnName()))
          && (this.refGeneration == null ? that.refGeneration() == null : this.refGeneration.equals(that.refGeneration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each of the ten fields in declared order, h is multiplied by the constant and then XORed
    // with that field's hash, or 0 if the field is null, with int overflow wrapping. A table with
    // only name set differs from one with only type set to the same text, because the value enters
    // the fold at a different step.
    int h = 1;
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    h *= 1000003;
    h ^= (schemaName == null) ? 0 : schemaName.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (remarks == null) ? 0 : remarks.hashCode();
    h *= 1000003;
    h ^= (typeCatalog == null) ? 0 : typeCatalog.hashCode();
    h *= 1000003;
    h ^= (typeSchema == null) ? 0 : typeSchema.hashCode();
    h *= 1000003;
    h ^= (typeName == null) ? 0 : typeName.hashCode();
    h *= 1000003;
    h ^= (selfReferencingColumnName == null) ? 0 : selfReferencingColumnName.hashCode();
    h *= 1000003;
    h ^= (refGeneration == null) ? 0 : refGeneration.hashCode();
    return h;
  }

  /**
   * Mutable holder for the ten values: each setter overwrites one field and returns this for
   * chaining, and every build() call makes a new Table from the values present at that moment, so
   * later changes to the builder leave earlier tables as they were.
   */
  static final class Builder extends Table.Builder {
    private String catalogName;
    private String schemaName;
    private String name;
    private String type;
    private String remarks;
    private String typeCatalog;
    private String typeSchema;
    private String typeName;
    private String selfReferencingColumnName;
    private String refGeneration;
    Builder() {
    }
    /**
     * Copies all ten values from an existing Table, so a caller can adjust single fields and build
     * a modified copy while the source stays unchanged.
     */
    Builder(Table source) {
      this.catalogName = source.catalogName();
      this.schemaName = source.schemaName();
      this.name = source.name();
      this.type = source.type();
      this.remarks = source.remarks();
      this.typeCatalog = source.typeCatalog();
      this.typeSchema = source.typeSchema();
      this.typeName = source.typeName();
      this.selfReferencingColumnName = source.selfReferencingColumnName();
      this.refGeneration = source.refGeneration();
    }
    @Override
    public Table.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Table.Builder schemaName(@Nullable String schemaName) {
      this.schemaName = schemaName;
      return this;
    }
    @Override
    public Table.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Table.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public Table.Builder remarks(@Nullable String remarks) {
      this.remarks = remarks;
      return this;
    }
    @Override
    public Table.Builder typeCatalog(@Nullable String typeCatalog) {
      this.typeCatalog = typeCatalog;
      return this;
    }
    @Override
    public Table.Builder typeSchema(@Nullable String typeSchema) {
      this.typeSchema = typeSchema;
      return this;
    }
    @Override
    public Table.Builder typeName(@Nullable String typeName) {
      this.typeName = typeName;
      return this;
    }
    @Override
    public Table.Builder selfReferencingColumnName(@Nullable String selfReferencingColumnName) {
      this.selfReferencingColumnName = selfReferencingColumnName;
      return this;
    }
    @Override
    public Table.Builder refGeneration(@Nullable String refGeneration) {
      this.refGeneration = refGeneration;
      return this;
    }
    @Override
    public Table build() {
      return new AutoValue_SchemaTableDatabase_Table(
          this.catalogName,
          this.schemaName,
          this.name,
          this.type,
          this.remarks,
          this.typeCatalog,
          this.typeSchema,
          this.typeName,
          this.selfReferencingColumnName,
          this.refGeneration);
    }
  }

}
