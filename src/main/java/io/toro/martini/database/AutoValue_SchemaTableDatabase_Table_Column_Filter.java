/*
 * Holds three optional criteria for looking up columns: a catalog name, a schema pattern and a
 * column-name pattern. Instances come only from the nested Builder, whose build() checks nothing,
 * so any or all criteria may be null. What a pattern or a null means is left to the code that
 * reads the filter. equals and hashCode compare the three values null-safely, and Jackson names
 * each property after its accessor.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Table;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Table_Column_Filter extends Table.Column.Filter {

  private final String catalogName;

  private final String schemaPattern;

  private final String columnNamePattern;

  private AutoValue_SchemaTableDatabase_Table_Column_Filter(
      @Nullable String catalogName,
      @Nullable String schemaPattern,
      @Nullable String columnNamePattern) {
    this.catalogName = catalogName;
    this.schemaPattern = schemaPattern;
    this.columnNamePattern = columnNamePattern;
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
  public String schemaPattern() {
    return schemaPattern;
  }

  @Nullable
  @JsonProperty
  @Override
  public String columnNamePattern() {
    return columnNamePattern;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "catalogName=" + catalogName + ", "
        + "schemaPattern=" + schemaPattern + ", "
        + "columnNamePattern=" + columnNamePattern
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Table.Column.Filter and compares it through its accessors. A null value equals
    // only another null.
    if (o instanceof Table.Column.Filter) {
      Table.Column.Filter that = (Table.Column.Filter) o;
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaPattern == null ? that.schemaPattern() == null : this.schemaPattern.equals(that.schemaPattern()))
          && (this.columnNamePattern == null ? that.columnNamePattern() == null : this.columnNamePattern.equals(that.columnNamePattern()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all three criteria null, each round XORs 0, so the hash is 1000003 cubed with int
    // wraparound: 1000003, then -721379959, then 583896283.
    int h = 1;
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    h *= 1000003;
    h ^= (schemaPattern == null) ? 0 : schemaPattern.hashCode();
    h *= 1000003;
    h ^= (columnNamePattern == null) ? 0 : columnNamePattern.hashCode();
    return h;
  }

  /**
   * Unlike the column builder, it has no copy constructor, so it always starts with every
   * criterion null.
   */
  static final class Builder extends Table.Column.Filter.Builder {
    private String catalogName;
    private String schemaPattern;
    private String columnNamePattern;
    Builder() {
    }
    @Override
    public Table.Column.Filter.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Table.Column.Filter.Builder schemaPattern(@Nullable String schemaPattern) {
      this.schemaPattern = schemaPattern;
      return this;
    }
    @Override
    public Table.Column.Filter.Builder columnNamePattern(@Nullable String columnNamePattern) {
      this.columnNamePattern = columnNamePattern;
      return this;
    }
    /**
     * Never throws. An untouched builder produces an all-null filter, and the builder stays usable
     * afterward.
     */
    @Override
    public Table.Column.Filter build() {
      return new AutoValue_SchemaTableDatabase_Table_Column_Filter(
          this.catalogName,
          this.schemaPattern,
          this.columnNamePattern);
    }
  }

}
