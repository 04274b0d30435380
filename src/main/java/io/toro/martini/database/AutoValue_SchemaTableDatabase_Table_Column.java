/*
 * Describes one table column as an immutable value with 21 optional properties: catalog, schema,
 * table and column names plus type, size, nullability, default, position, scope and source-type
 * attributes. Instances come only from the nested Builder, which can start empty or from an
 * existing column. Its build() checks nothing, so any field, or all of them, may be null. equals
 * and hashCode compare every property null-safely, and Jackson writes each accessor under a name
 * taken from the accessor itself.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.toro.martini.database.SchemaTableDatabase.Table;

import javax.annotation.Nullable;

/**
 * Every property is nullable and no combination is validated, so a column with only a name, or
 * with nothing set at all, is a valid instance.
 */
final class AutoValue_SchemaTableDatabase_Table_Column extends Table.Column {

  private final String catalogName;

  private final String schemaName;

  private final String tableName;

  private final String name;

  /**
   * Every numeric field is a boxed Integer or Short, so null can mean "not provided" and stays
   * distinct from 0.
   */
  private final Integer dataType;

  private final String dataTypeName;

  private final Integer columnSize;

  private final Integer decimalDigits;

  private final Integer radix;

  /**
   * The Short nullable and the String isNullable are stored independently. Nothing in this class
   * checks that they agree.
   */
  private final Short nullable;

  private final String remarks;

  private final String defaultValue;

  private final Integer charOctetLength;

  private final Integer position;

  private final String isNullable;

  private final String scopeCatalog;

  private final String scopeSchema;

  private final String scopeTable;

  private final Short sourceDataType;

  private final String autoIncrement;

  private final String generatedColumn;

  /**
   * Fixed Java serialization stream identifier. Changing it makes instances serialized under the
   * old value unreadable.
   */
  private static final long serialVersionUID = -7690217994974033334L;

  /**
   * Private, so the Builder's build() is the only caller, and it passes every value through
   * unchanged.
   */
  private AutoValue_SchemaTableDatabase_Table_Column(
      @Nullable String catalogName,
      @Nullable String schemaName,
      @Nullable String tableName,
      @Nullable String name,
      @Nullable Integer dataType,
      @Nullable String dataTypeName,
      @Nullable Integer columnSize,
      @Nullable Integer decimalDigits,
      @Nullable Integer radix,
      @Nullable Short nullable,
      @Nullable String remarks,
      @Nullable String defaultValue,
      @Nullable Integer charOctetLength,
      @Nullable Integer position,
      @Nullable String isNullable,
      @Nullable String scopeCatalog,
      @Nullable String scopeSchema,
      @Nullable String scopeTable,
      @Nullable Short sourceDataType,
      @Nullable String autoIncrement,
      @Nullable String generatedColumn) {
    this.catalogName = catalogName;
    this.schemaName = schemaName;
    this.tableName = tableName;
    this.name = name;
    this.dataType = dataType;
    this.dataTypeName = dataTypeName;
    this.columnSize = columnSize;
    this.decimalDigits = decimalDigits;
    this.radix = radix;
    this.nullable = nullable;
    this.remarks = remarks;
    this.defaultValue = defaultValue;
    this.charOctetLength = charOctetLength;
    this.position = position;
    this.isNullable = isNullable;
    this.scopeCatalog = scopeCatalog;
    this.scopeSchema = scopeSchema;
    this.scopeTable = scopeTable;
    this.sourceDataType = sourceDataType;
    this.autoIncrement = autoIncrement;
    this.generatedColumn = generatedColumn;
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
  public String tableName() {
    return tableName;
  }

  @Nullable
  @JsonProperty
  @Override
  public String name() {
    // May be null, unlike ColumnDefinition's name, because build() here never checks it.
    return name;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer dataType() {
    return dataType;
  }

  @Nullable
  @JsonProperty
  @Override
  public String dataTypeName() {
    return dataTypeName;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer columnSize() {
    return columnSize;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer decimalDigits() {
    return decimalDigits;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer radix() {
    return radix;
  }

  @Nullable
  @JsonProperty
  @Override
  public Short nullable() {
    return nullable;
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
  public String defaultValue() {
    return defaultValue;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer charOctetLength() {
    return charOctetLength;
  }

  @Nullable
  @JsonProperty
  @Override
  public Integer position() {
    return position;
  }

  @Nullable
  @JsonProperty
  @Override
  public String isNullable() {
    return isNullable;
  }

  @Nullable
  @JsonProperty
  @Override
  public String scopeCatalog() {
    return scopeCatalog;
  }

  @Nullable
  @JsonProperty
  @Override
  public String scopeSchema() {
    return scopeSchema;
  }

  @Nullable
  @JsonProperty
  @Override
  public String scopeTable() {
    return scopeTable;
  }

  @Nullable
  @JsonProperty
  @Override
  public Short sourceDataType() {
    return sourceDataType;
  }

  @Nullable
  @JsonProperty
  @Override
  public String autoIncrement() {
    return autoIncrement;
  }

  @Nullable
  @JsonProperty
  @Override
  public String generatedColumn() {
    return generatedColumn;
  }

  /**
   * String concatenation prints a null field as "null", so a null value and the literal string
   * "null" look the same here even though equals tells them apart.
   */
  @Override
  public String toString() {
    return "Column{"
        + "catalogName=" + catalogName + ", "
        + "schemaName=" + schemaName + ", "
        + "tableName=" + tableName + ", "
        + "name=" + name + ", "
        + "dataType=" + dataType + ", "
        + "dataTypeName=" + dataTypeName + ", "
        + "columnSize=" + columnSize + ", "
        + "decimalDigits=" + decimalDigits + ", "
        + "radix=" + radix + ", "
        + "nullable=" + nullable + ", "
        + "remarks=" + remarks + ", "
        + "defaultValue=" + defaultValue + ", "
        + "charOctetLength=" + charOctetLength + ", "
        + "position=" + position + ", "
        + "isNullable=" + isNullable + ", "
        + "scopeCatalog=" + scopeCatalog + ", "
        + "scopeSchema=" + scopeSchema + ", "
        + "scopeTable=" + scopeTable + ", "
        + "sourceDataType=" + sourceDataType + ", "
        + "autoIncrement=" + autoIncrement + ", "
        + "generatedColumn=" + generatedColumn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Table.Column implementation and reads it through its accessors, so equality
    // depends only on the 21 values. A null argument fails instanceof and returns false.
    if (o instanceof Table.Column) {
      Table.Column that = (Table.Column) o;
      // Each term treats two nulls as equal and a null on only one side as unequal. The && chain
      // stops at the first differing property, in declaration order. Integer and Short values are
      // compared with equals, not ==, so large boxed numbers still match by value.
      return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
          && (this.schemaName == null ? that.schemaName() == null : this.schemaName.equals(that.schemaName()))
          && (this.tableName == null ? that.tableName() == null : this.tableName.equals(that.tableName()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.dataType == null ? that.dataType() == null : this.dataType.equals(that.dataType()))
          && (this.dataTypeName == null ? that.dataTypeName() == null : this.dataTypeName.equals(that.dataTypeName()))
          && (this.columnSize == null ? that.columnSize() == null : this.columnSize.equals(that.columnSize()))
          && (this.decimalDigits == null ? that.decimalDigits() == null : this.decimalDigits.equals(that.decimalDigits()))
          && (this.radix == null ? that.radix() == null : this.radix.equals(that.radix()))
          && (this.nullable == null ? that.nullable() == null : this.nullable.equals(that.nullable()))
          && (this.remarks == null ? that.remarks() == null : this.remarks.equals(that.remarks()))
          && (this.defaultValue == null ? that.defaultValue() == null : this.defaultValue.equals(that.defaultValue()))
          && (this.charOctetLength == null ? that.charOctetLength() == null : this.charOctetLength.equals(that.charOctetLength()))
          && (this.position == null ? that.position() == null : this.position.equals(that.position()))
          && (this.isNullable == null ? that.isNullable() == null : this.isNullable.equals(that.isNullable()))
          && (this.scopeCatalog == null ? that.scopeCatalog() == null : this.scopeCatalog.equals(that.scopeCatalog()))
          && (this.scopeSchema == null ? that.scopeSchema() == null : this.scopeSchema.equals(that.scopeSchema()))
          && (this.scopeTable == null ? that.scopeTable() == null : this.scopeTable.equals(that.scopeTable()))
          && (this.sourceDataType == null ? that.sourceDataType() == null : this.sourceDataType.equals(that.sourceDataType()))
          && (this.autoIncrement == null ? that.autoIncrement() == null : this.autoIncrement.equals(that.autoIncrement()))
          && (this.generatedColumn == null ? that.generatedColumn() == null : this.generatedColumn.equals(that.generatedColumn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each round multiplies by 1000003 with silent int overflow, then XORs the next property's
    // hash, with null giving 0. Example: two leading null properties give 1 × 1000003 = 1000003,
    // then 1000003 × 1000003 = 1000006000009, which wraps to -721379959. Because property order
    // feeds the result, reordering fields changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= (catalogName == null) ? 0 : catalogName.hashCode();
    h *= 1000003;
    h ^= (schemaName == null) ? 0 : schemaName.hashCode();
    h *= 1000003;
    h ^= (tableName == null) ? 0 : tableName.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (dataType == null) ? 0 : dataType.hashCode();
    h *= 1000003;
    h ^= (dataTypeName == null) ? 0 : dataTypeName.hashCode();
    h *= 1000003;
    h ^= (columnSize == null) ? 0 : columnSize.hashCode();
    h *= 1000003;
    h ^= (decimalDigits == null) ? 0 : decimalDigits.hashCode();
    h *= 1000003;
    h ^= (radix == null) ? 0 : radix.hashCode();
    h *= 1000003;
    h ^= (nullable == null) ? 0 : nullable.hashCode();
    h *= 1000003;
    h ^= (remarks == null) ? 0 : remarks.hashCode();
    h *= 1000003;
    h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
    h *= 1000003;
    h ^= (charOctetLength == null) ? 0 : charOctetLength.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (isNullable == null) ? 0 : isNullable.hashCode();
    h *= 1000003;
    h ^= (scopeCatalog == null) ? 0 : scopeCatalog.hashCode();
    h *= 1000003;
    h ^= (scopeSchema == null) ? 0 : scopeSchema.hashCode();
    h *= 1000003;
    h ^= (scopeTable == null) ? 0 : scopeTable.hashCode();
    h *= 1000003;
    h ^= (sourceDataType == null) ? 0 : sourceDataType.hashCode();
    h *= 1000003;
    h ^= (autoIncrement == null) ? 0 : autoIncrement.hashCode();
    h *= 1000003;
    h ^= (generatedColumn == null) ? 0 : generatedColumn.hashCode();
    return h;
  }

  /**
   * Mutable and unsynchronized, so one instance should not be filled from several threads at once.
   * Every setter returns this for chaining.
   */
  static final class Builder extends Table.Column.Builder {
    private String catalogName;
    private String schemaName;
    private String tableName;
    private String name;
    private Integer dataType;
    private String dataTypeName;
    private Integer columnSize;
    private Integer decimalDigits;
    private Integer radix;
    private Short nullable;
    private String remarks;
    private String defaultValue;
    private Integer charOctetLength;
    private Integer position;
    private String isNullable;
    private String scopeCatalog;
    private String scopeSchema;
    private String scopeTable;
    private Short sourceDataType;
    private String autoIncrement;
    private String generatedColumn;
    /**
     * Starts with all 21 properties null.
     */
    Builder() {
    }
    /**
     * Copies every property from an existing column through its accessors. A caller can then
     * change a few values and build a modified copy while the source stays unchanged.
     */
    Builder(Table.Column source) {
      this.catalogName = source.catalogName();
      this.schemaName = source.schemaName();
      this.tableName = source.tableName();
      this.name = source.name();
      this.dataType = source.dataType();
      this.dataTypeName = source.dataTypeName();
      this.columnSize = source.columnSize();
      this.decimalDigits = source.decimalDigits();
      this.radix = source.radix();
      this.nullable = source.nullable();
      this.remarks = source.remarks();
      this.defaultValue = source.defaultValue();
      this.charOctetLength = source.charOctetLength();
      this.position = source.position();
      this.isNullable = source.isNullable();
      this.scopeCatalog = source.scopeCatalog();
      this.scopeSchema = source.scopeSchema();
      this.scopeTable = source.scopeTable();
      this.sourceDataType = source.sourceDataType();
      this.autoIncrement = source.autoIncrement();
      this.generatedColumn = source.generatedColumn();
    }
    /**
     * Each setter stores the value as given, and passing null clears a property set earlier.
     */
    @Override
    public Table.Column.Builder catalogName(@Nullable String catalogName) {
      this.catalogName = catalogName;
      return this;
    }
    @Override
    public Table.Column.Builder schemaName(@Nullable String schemaName) {
      this.schemaName = schemaName;
      return this;
    }
    @Override
    public Table.Column.Builder tableName(@Nullable String tableName) {
      this.tableName = tableName;
      return this;
    }
    @Override
    public Table.Column.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Table.Column.Builder dataType(@Nullable Integer dataType) {
      this.dataType = dataType;
      return this;
    }
    @Override
    public Table.Column.Builder dataTypeName(@Nullable String dataTypeName) {
      this.dataTypeName = dataTypeName;
      return this;
    }
    @Override
    public Table.Column.Builder columnSize(@Nullable Integer columnSize) {
      this.columnSize = columnSize;
      return this;
    }
    @Override
    public Table.Column.Builder decimalDigits(@Nullable Integer decimalDigits) {
      this.decimalDigits = decimalDigits;
      return this;
    }
    @Override
    public Table.Column.Builder radix(@Nullable Integer radix) {
      this.radix = radix;
      return this;
    }
    @Override
    public Table.Column.Builder nullable(@Nullable Short nullable) {
      this.nullable = nullable;
      return this;
    }
    @Override
    public Table.Column.Builder remarks(@Nullable String remarks) {
      this.remarks = remarks;
      return this;
    }
    @Override
    public Table.Column.Builder defaultValue(@Nullable String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }
    @Override
    public Table.Column.Builder charOctetLength(@Nullable Integer charOctetLength) {
      this.charOctetLength = charOctetLength;
      return this;
    }
    @Override
    public Table.Column.Builder position(@Nullable Integer position) {
      this.position = position;
      return this;
    }
    @Override
    public Table.Column.Builder isNullable(@Nullable String isNullable) {
      this.isNullable = isNullable;
      return this;
    }
    @Override
    public Table.Column.Builder scopeCatalog(@Nullable String scopeCatalog) {
      this.scopeCatalog = scopeCatalog;
      return this;
    }
    @Override
    public Table.Column.Builder scopeSchema(@Nullable String scopeSchema) {
      this.scopeSchema = scopeSchema;
      return this;
    }
    @Override
    public Table.Column.Builder scopeTable(@Nullable String scopeTable) {
      this.scopeTable = scopeTable;
      return this;
    }
    @Override
    public Table.Column.Builder sourceDataType(@Nullable Short sourceDataType) {
      this.sourceDataType = sourceDataType;
      return this;
    }
    @Override
    public Table.Column.Builder autoIncrement(@Nullable String autoIncrement) {
      this.autoIncrement = autoIncrement;
      return this;
    }
    @Override
    public Table.Column.Builder generatedColumn(@Nullable String generatedColumn) {
      this.generatedColumn = generatedColumn;
      return this;
    }
    /**
     * Performs no required-property check, so it never throws, and an untouched builder yields a
     * column whose accessors all return null. The new instance gets its own final fields, so later
     * setter calls on the builder do not affect columns already built.
     */
    @Override
    public Table.Column build() {
      return new AutoValue_SchemaTableDatabase_Table_Column(
          this.catalogName,
          this.schemaName,
          this.tableName,
          this.name,
          this.dataType,
          this.dataTypeName,
          this.columnSize,
          this.decimalDigits,
          this.radix,
          this.nullable,
          this.remarks,
          this.defaultValue,
          this.charOctetLength,
          this.position,
          this.isNullable,
          this.scopeCatalog,
          this.scopeSchema,
          this.scopeTable,
          this.sourceDataType,
          this.autoIncrement,
          this.generatedColumn);
    }
  }

}
