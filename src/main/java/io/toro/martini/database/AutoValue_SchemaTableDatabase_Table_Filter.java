/*
 * Holds the criteria for listing tables: a catalog name, schema and table-name patterns, a showAll
 * flag and a list of type names. Instances come only from the nested Builder. Its build refuses to
 * finish until showAll and types are set, while the three strings may stay null. Equality and
 * hashing cover all five values in one order, and equals accepts any Table.Filter by reading its
 * accessors.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Table;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Table_Filter extends Table.Filter {

  private final String catalogName;

  private final String schemaPattern;

  private final String tableNamePattern;

  private final boolean showAll;

  private final List<String> types;

  /**
   * Private and free of null checks, because build is its only caller. By then showAll and types
   * are known to be set, while the three strings may be null.
   */
  private AutoValue_SchemaTableDatabase_Table_Filter(
      @Nullable String catalogName,
      @Nullable String schemaPattern,
      @Nullable String tableNamePattern,
      boolean showAll,
      List<String> types) {
    this.catalogName = catalogName;
    this.schemaPattern = schemaPattern;
    this.tableNamePattern = tableNamePattern;
    this.showAll = showAll;
    // The list is stored as passed and is not copied here, so a caller that keeps and changes it
    // changes this filter too.
    this.types = types;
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
  public String tableNamePattern() {
    return tableNamePattern;
  }

  @JsonProperty
  @Override
  public boolean showAll() {
    return showAll;
  }

  @Override
  public List<String> types() {
    return types;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "catalogName=" + catalogName + ", "
        + "schemaPattern=" + schemaPattern + ", "
        + "tableNamePattern=" + tableNamePattern + ", "
        + "showAll=" + showAll + ", "
        + "types=" + types
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Table.Filter) {
      Table.Filter that = (Table.Filter) o;
      // The nullable strings are compared null-safely; types is compared directly because build
      // never lets it be null.
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaPattern == null ? that.schemaPattern() == null : this.schemaPattern.equals(that.schemaPattern()))
          && (this.tableNamePattern == null ? that.tableNamePattern() == null : this.tableNamePattern.equals(that.tableNamePattern()))
          && this.showAll == that.showAll()
          && this.types.equals(that.types());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, counting null
    // as 0 and booleans as 1231 or 1237. The field order must match equals. With catalogName null
    // the first field gives 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    h *= 1000003;
    h ^= (schemaPattern == null) ? 0 : schemaPattern.hashCode();
    h *= 1000003;
    h ^= (tableNamePattern == null) ? 0 : tableNamePattern.hashCode();
    h *= 1000003;
    h ^= showAll ? 1231 : 1237;
    h *= 1000003;
    h ^= types.hashCode();
    return h;
  }

  static final class Builder extends Table.Filter.Builder {
    private String catalogName;
    private String schemaPattern;
    private String tableNamePattern;
    /**
     * Boxed so that null means the flag was never set, which build reports instead of silently
     * taking false.
     */
    private Boolean showAll;
    private List<String> types;
    Builder() {
    }
    @Override
    public Table.Filter.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Table.Filter.Builder schemaPattern(@Nullable String schemaPattern) {
      this.schemaPattern = schemaPattern;
      return this;
    }
    @Override
    public Table.Filter.Builder tableNamePattern(@Nullable String tableNamePattern) {
      this.tableNamePattern = tableNamePattern;
      return this;
    }
    @Override
    public Table.Filter.Builder showAll(boolean showAll) {
      this.showAll = showAll;
      return this;
    }
    @Override
    public Table.Filter.Builder types(List<String> types) {
      this.types = types;
      return this;
    }
    @Override
    public Table.Filter build() {
      // Each unset required property appends a space and its name, so with neither set the message
      // reads "Missing required properties: showAll types".
      String missing = "";
      if (this.showAll == null) {
        missing += " showAll";
      }
      if (this.types == null) {
        missing += " types";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SchemaTableDatabase_Table_Filter(
          this.catalogName,
          this.schemaPattern,
          this.tableNamePattern,
          this.showAll,
          this.types);
    }
  }

}
