/*
 * Holds an immutable function filter made of a catalog name, a schema pattern and a function name
 * pattern, all optional. The nested Builder collects the values and build() hands them to the
 * private constructor; nothing is validated, and an unset value stays null. Each accessor is
 * marked for Jackson, so a filter serializes under the accessor names. equals and hashCode cover
 * all three values in the same order, which keeps them consistent for use as map keys.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Function;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Function_Filter extends Function.Filter {

  private final String catalogName;

  private final String schemaPattern;

  private final String functionNamePattern;

  /**
   * Reachable only from Builder.build(); the three strings are stored unchanged, nulls included.
   */
  private AutoValue_SchemaTableDatabase_Function_Filter(
      @Nullable String catalogName,
      @Nullable String schemaPattern,
      @Nullable String functionNamePattern) {
    this.catalogName = catalogName;
    this.schemaPattern = schemaPattern;
    this.functionNamePattern = functionNamePattern;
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
  public String functionNamePattern() {
    return functionNamePattern;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "catalogName=" + catalogName + ", "
        + "schemaPattern=" + schemaPattern + ", "
        + "functionNamePattern=" + functionNamePattern
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Function.Filter) {
      Function.Filter that = (Function.Filter) o;
      // Uses the other object's accessors rather than its fields, so any Function.Filter
      // implementation with matching values compares equal; two nulls match, while null and a
      // non-null pattern do not.
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaPattern == null ? that.schemaPattern() == null : this.schemaPattern.equals(that.schemaPattern()))
          && (this.functionNamePattern == null ? that.functionNamePattern() == null : this.functionNamePattern.equals(that.functionNamePattern()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field in declared order multiplies h by the constant and XORs in its
    // hash, with 0 for null and int overflow wrapping; the same values placed in different fields
    // usually give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    h *= 1000003;
    h ^= (schemaPattern == null) ? 0 : schemaPattern.hashCode();
    h *= 1000003;
    h ^= (functionNamePattern == null) ? 0 : functionNamePattern.hashCode();
    return h;
  }

  /**
   * Setters just assign and return this; build() may be called any number of times, each producing
   * an independent filter from the values present at that moment.
   */
  static final class Builder extends Function.Filter.Builder {
    private String catalogName;
    private String schemaPattern;
    private String functionNamePattern;
    Builder() {
    }
    /**
     * Copies an existing filter's three values, so changing one setter and calling build() gives a
     * modified copy.
     */
    Builder(Function.Filter source) {
      this.catalogName = source.catalogName();
      this.schemaPattern = source.schemaPattern();
      this.functionNamePattern = source.functionNamePattern();
    }
    @Override
    public Function.Filter.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Function.Filter.Builder schemaPattern(@Nullable String schemaPattern) {
      this.schemaPattern = schemaPattern;
      return this;
    }
    @Override
    public Function.Filter.Builder functionNamePattern(@Nullable String functionNamePattern) {
      this.functionNamePattern = functionNamePattern;
      return this;
    }
    @Override
    public Function.Filter build() {
      return new AutoValue_SchemaTableDatabase_Function_Filter(
          this.catalogName,
          this.schemaPattern,
          this.functionNamePattern);
    }
  }

}
