/*
 * Holds an immutable set of three optional strings (catalog name, schema pattern, column name
 * pattern) as a concrete Function.Column.Filter. Instances are created only through the nested
 * Builder, whose build() passes its current values to the private constructor without checking
 * them. equals and hashCode both use all three values, so filters with the same strings and the
 * same nulls act as one key in hash-based collections. These accessors, unlike those of the
 * function filter below, carry no Jackson annotations.
 */
package io.toro.martini.database;

import io.toro.martini.database.SchemaTableDatabase.Function;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Function_Column_Filter extends Function.Column.Filter {

  private final String catalogName;

  private final String schemaPattern;

  private final String columnNamePattern;

  /**
   * Private, so Builder.build() is the only way to create an instance; values are stored as given,
   * and null stands for an unset part.
   */
  private AutoValue_SchemaTableDatabase_Function_Column_Filter(
      @Nullable String catalogName,
      @Nullable String schemaPattern,
      @Nullable String columnNamePattern) {
    this.catalogName = catalogName;
    this.schemaPattern = schemaPattern;
    this.columnNamePattern = columnNamePattern;
  }

  @Nullable
  @Override
  public String catalogName() {
    return catalogName;
  }

  @Nullable
  @Override
  public String schemaPattern() {
    return schemaPattern;
  }

  @Nullable
  @Override
  public String columnNamePattern() {
    return columnNamePattern;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text null, so an empty builder yields all
    // three parts shown as null.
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
    if (o instanceof Function.Column.Filter) {
      Function.Column.Filter that = (Function.Column.Filter) o;
      // Reads the other side through its accessors, so any Function.Column.Filter implementation
      // can compare equal; a null field matches only a null counterpart, e.g. null against "main"
      // is unequal.
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaPattern == null ? that.schemaPattern() == null : this.schemaPattern.equals(that.schemaPattern()))
          && (this.columnNamePattern == null ? that.columnNamePattern() == null : this.columnNamePattern.equals(that.columnNamePattern()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declared order: multiply by the constant, then XOR the field's hash,
    // using 0 for null, with int overflow wrapping; equal filters therefore always get equal
    // hashes.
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
   * Mutable and unvalidated: each setter overwrites one value and returns this for chaining, and
   * every build() call copies the current values into a new filter, so later setter calls leave
   * earlier results unchanged.
   */
  static final class Builder extends Function.Column.Filter.Builder {
    private String catalogName;
    private String schemaPattern;
    private String columnNamePattern;
    Builder() {
    }
    /**
     * Starts from an existing filter's values, so a caller can change one part and build a
     * modified copy while the source stays as it was.
     */
    Builder(Function.Column.Filter source) {
      this.catalogName = source.catalogName();
      this.schemaPattern = source.schemaPattern();
      this.columnNamePattern = source.columnNamePattern();
    }
    @Override
    public Function.Column.Filter.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Function.Column.Filter.Builder schemaPattern(@Nullable String schemaPattern) {
      this.schemaPattern = schemaPattern;
      return this;
    }
    @Override
    public Function.Column.Filter.Builder columnNamePattern(@Nullable String columnNamePattern) {
      this.columnNamePattern = columnNamePattern;
      return this;
    }
    @Override
    public Function.Column.Filter build() {
      return new AutoValue_SchemaTableDatabase_Function_Column_Filter(
          this.catalogName,
          this.schemaPattern,
          this.columnNamePattern);
    }
  }

}
