/*
 * Immutable value types describe database metadata: functions and their parameter or result
 * columns, tables and their columns, and schemas, together with filter objects for selecting them
 * and an enum of keyword categories. Each value type is generated by AutoValue and is created only
 * through its nested Builder; toBuilder() copies an existing instance so one field can be changed
 * without touching the original. Where @JsonDeserialize names a generated builder, Jackson
 * deserializes by calling the builder setters marked @JsonProperty and then build(). Function,
 * Table and Schema implement Comparable so that lists of them can be sorted, and each filter's
 * empty() gives a null catalog with "%" patterns.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ComparisonChain;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds no state or methods of its own and only groups the nested metadata types, which is why
 * every generated class name begins with AutoValue_SchemaTableDatabase_.
 */
public abstract class SchemaTableDatabase {
  @AutoValue
  @JsonDeserialize(builder = AutoValue_SchemaTableDatabase_Function.Builder.class)
  public abstract static class Function implements Comparable<Function> {

    @Nullable
    @JsonProperty
    public abstract String catalogName();

    @Nullable
    @JsonProperty
    public abstract String schemaName();

    @JsonProperty
    public abstract String name();

    @Nullable
    @JsonProperty
    public abstract String remarks();

    @JsonProperty
    public abstract Short type();

    @Nullable
    @JsonProperty
    public abstract String specificName();

    @Override
    public int compareTo(final Function that) {
      // Sorts by catalog, then schema, then name, treating a null catalog or schema as "". For
      // example, a function with no catalog sorts before one in catalog "a", because "" < "a".
      // name() needs no null guard because the built object always has a name.
      return ComparisonChain.start()
          .compare(catalogName() != null ? catalogName() : "", that.catalogName() != null ? that.catalogName() : "")
          .compare(schemaName() != null ? schemaName() : "", that.schemaName() != null ? that.schemaName() : "")
          .compare(name(), that.name())
          .result();
    }

    /**
     * Seeds a new builder with this instance's values, so calling one setter and then build()
     * yields a changed copy while this object stays as it was.
     */
    public Function.Builder toBuilder() {
      return new AutoValue_SchemaTableDatabase_Function.Builder(this);
    }

    public static Function.Builder builder() {
      return new AutoValue_SchemaTableDatabase_Function.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @Nullable
      @JsonProperty
      public abstract Function.Builder catalogName(String catalogName);

      @Nullable
      @JsonProperty
      public abstract Function.Builder schemaName(String schemaName);

      @JsonProperty
      public abstract Function.Builder name(String name);

      @Nullable
      @JsonProperty
      public abstract Function.Builder remarks(String remarks);

      @JsonProperty
      public abstract Function.Builder type(Short type);

      @Nullable
      @JsonProperty
      public abstract Function.Builder specificName(String specificName);

      public abstract Function build();
    }

    /**
     * Selection criteria for functions; unlike Function, its getters may all be null.
     */
    @AutoValue
    public abstract static class Filter {

      @Nullable
      @JsonProperty
      public abstract String catalogName();

      @Nullable
      @JsonProperty
      public abstract String schemaPattern();

      @Nullable
      @JsonProperty
      public abstract String functionNamePattern();

      public static Filter.Builder builder() {
        return new AutoValue_SchemaTableDatabase_Function_Filter.Builder();
      }

      /**
       * The "%" patterns match any sequence of characters in SQL LIKE patterns, so this filter
       * limits neither schema nor function name, and the null catalog sets no catalog value.
       */
      public static Filter empty() {
        return builder().catalogName(null).schemaPattern("%").functionNamePattern("%").build();
      }

      @AutoValue.Builder
      public abstract static class Builder {

        @Nullable
        @JsonProperty
        public abstract Filter.Builder catalogName(String catalogName);

        @Nullable
        @JsonProperty
        public abstract Filter.Builder schemaPattern(String schemaPattern);

        @Nullable
        @JsonProperty
        public abstract Filter.Builder functionNamePattern(String functionNamePattern);

        public abstract Filter build();
      }
    }

    @AutoValue
    @JsonDeserialize(builder = AutoValue_SchemaTableDatabase_Function_Column.Builder.class)
    public abstract static class Column {

      @JsonProperty
      public abstract String catalogName();

      @JsonProperty
      public abstract String schemaName();

      @JsonProperty
      public abstract String name();

      @JsonProperty
      public abstract String columnName();

      @JsonProperty
      public abstract Short columnType();

      @JsonProperty
      public abstract Integer dataType();

      @JsonProperty
      public abstract String typeName();

      @Nullable
      @JsonProperty
      public abstract Integer precision();

      @Nullable
      @JsonProperty
      public abstract Integer length();

      @Nullable
      @JsonProperty
      public abstract Short scale();

      @Nullable
      @JsonProperty
      public abstract Short radix();

      @Nullable
      @JsonProperty
      public abstract Short nullable();

      @Nullable
      @JsonProperty
      public abstract String remarks();

      @Nullable
      @JsonProperty
      public abstract String columnDefault();

      @Nullable
      @JsonProperty
      public abstract Integer charOctetLength();

      @Nullable
      @JsonProperty
      public abstract Integer position();

      @Nullable
      @JsonProperty
      public abstract String isNullable();

      @Nullable
      @JsonProperty
      public abstract String specificName();

      /**
       * Starts a builder from this column's current values; the column itself is never changed.
       */
      public Builder toBuilder() {
        return new AutoValue_SchemaTableDatabase_Function_Column.Builder(this);
      }

      public static Column.Builder builder() {
        return new AutoValue_SchemaTableDatabase_Function_Column.Builder();
      }

      @AutoValue.Builder
      public abstract static class Builder {

        @JsonProperty
        public abstract Column.Builder catalogName(String catalogName);

        @JsonProperty
        public abstract Column.Builder schemaName(String schemaName);

        @JsonProperty
        public abstract Column.Builder name(String name);

        @JsonProperty
        public abstract Column.Builder columnName(String columnName);

        @JsonProperty
        public abstract Column.Builder columnType(Short columnType);

        @JsonProperty
        public abstract Column.Builder dataType(Integer dataType);

        @JsonProperty
        public abstract Column.Builder typeName(String typeName);

        @JsonProperty
        public abstract Column.Builder precision(Integer precision);

        @JsonProperty
        public abstract Column.Builder length(Integer length);

        @JsonProperty
        public abstract Column.Builder scale(Short scale);

        @JsonProperty
        public abstract Column.Builder radix(Short radix);

        @JsonProperty
        public abstract Column.Builder nullable(Short nullable);

        @Nullable
        @JsonProperty
        public abstract Column.Builder remarks(String remarks);

        @Nullable
        @JsonProperty
        public abstract Column.Builder columnDefault(String columnDefault);

        @JsonProperty
        public abstract Column.Builder charOctetLength(Integer charOctetLength);

        @JsonProperty
        public abstract Column.Builder position(Integer position);

        @JsonProperty
        public abstract Column.Builder isNullable(String isNullable);

        @Nullable
        @JsonProperty
        public abstract Column.Builder specificName(String specificName);

        public abstract Column build();
      }

      @AutoValue
      public abstract static class Filter {

        @Nullable
        public abstract String catalogName();

        @Nullable
        public abstract String schemaPattern();

        @Nullable
        public abstract String columnNamePattern();

        public static Column.Filter.Builder builder() {
          return new AutoValue_SchemaTableDatabase_Function_Column_Filter.Builder();
        }

        /**
         * Same defaults as Function.Filter.empty(): no catalog value and "%" for both the schema
         * and the column name pattern.
         */
        public static Column.Filter empty() {
          return builder().catalogName(null).schemaPattern("%").columnNamePattern("%").build();
        }

        @AutoValue.Builder
        public abstract static class Builder {

          @Nullable
          @JsonProperty
          public abstract Column.Filter.Builder catalogName(String catalogName);

          @Nullable
          @JsonProperty
          public abstract Column.Filter.Builder schemaPattern(String schemaPattern);

          @Nullable
          @JsonProperty
          public abstract Column.Filter.Builder columnNamePattern(String columnNamePattern);

          public abstract Column.Filter build();
        }
      }
    }
  }

  @AutoValue
  @JsonDeserialize(builder = AutoValue_SchemaTableDatabase_Table.Builder.class)
  public abstract static class Table implements Comparable<Table> {

    @Nullable
    @JsonProperty
    public abstract String catalogName();

    @Nullable
    @JsonProperty
    public abstract String schemaName();

    @Nullable
    @JsonProperty
    public abstract String name();

    @Nullable
    @JsonProperty
    public abstract String type();

    @Nullable
    @JsonProperty
    public abstract String remarks();

    @Nullable
    @JsonProperty
    public abstract String typeCatalog();

    @Nullable
    @JsonProperty
    public abstract String typeSchema();

    @Nullable
    @JsonProperty
    public abstract String typeName();

    @Nullable
    @JsonProperty
    public abstract String selfReferencingColumnName();

    @Nullable
    @JsonProperty
    public abstract String refGeneration();

    /**
     * Orders by name alone; a null name counts as an empty string. Tables with the same name in
     * different catalogs or schemas compare as 0, even when equals() tells them apart.
     */
    @Override
    public int compareTo(final Table that) {
      return ComparisonChain.start()
          .compare(name() != null ? name() : "", that.name() != null ? that.name() : "")
          .result();
    }

    /**
     * Seeds a new builder with this table's values so a modified copy can be built.
     */
    public Builder toBuilder() {
      return new AutoValue_SchemaTableDatabase_Table.Builder(this);
    }

    public static Builder builder() {
      return new AutoValue_SchemaTableDatabase_Table.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @Nullable
      @JsonProperty
      public abstract Builder catalogName(String catalogName);

      @Nullable
      @JsonProperty
      public abstract Builder schemaName(String schemaName);

      @Nullable
      @JsonProperty
      public abstract Builder name(String name);

      @Nullable
      @JsonProperty
      public abstract Builder type(String type);

      @Nullable
      @JsonProperty
      public abstract Builder remarks(String remarks);

      @Nullable
      @JsonProperty
      public abstract Builder typeCatalog(String typeCatalog);

      @Nullable
      @JsonProperty
      public abstract Builder typeSchema(String typeSchema);

      @Nullable
      @JsonProperty
      public abstract Builder typeName(String typeName);

      @Nullable
      @JsonProperty
      public abstract Builder selfReferencingColumnName(String selfReferencingColumnName);

      @Nullable
      @JsonProperty
      public abstract Builder refGeneration(String refGeneration);

      public abstract Table build();
    }

    /**
     * showAll is a primitive boolean and types is a non-null List, so build() needs both to be
     * set; builder() below sets them in advance.
     */
    @AutoValue
    public abstract static class Filter {

      @Nullable
      @JsonProperty
      public abstract String catalogName();

      @Nullable
      @JsonProperty
      public abstract String schemaPattern();

      @Nullable
      @JsonProperty
      public abstract String tableNamePattern();

      @JsonProperty
      public abstract boolean showAll();

      public abstract List<String> types();

      public static Filter.Builder builder() {
        // Presets types to an empty list and showAll to false so that a caller who sets only the
        // patterns still gets a successful build() instead of a missing-property failure.
        return new AutoValue_SchemaTableDatabase_Table_Filter.Builder().types(Collections.<String>emptyList()).showAll(false);
      }

      public static Filter empty() {
        // Sets no catalog, "%" for the schema and table name patterns, and showAll false, and
        // keeps the empty types list from builder().
        return builder().catalogName(null).schemaPattern("%").tableNamePattern("%").showAll(false).build();
      }

      @AutoValue.Builder
      public abstract static class Builder {

        @Nullable
        @JsonProperty
        public abstract Builder catalogName(String catalogName);

        @Nullable
        @JsonProperty
        public abstract Builder schemaPattern(String schemaPattern);

        @JsonProperty
        public abstract Builder tableNamePattern(String tableNamePattern);

        @JsonProperty
        public abstract Builder types(List<String> types);

        /**
         * A null array returns the builder unchanged, so types stays at its previous value (the
         * empty list when the builder came from Filter.builder()). Otherwise Arrays.asList wraps
         * the array as a fixed-size list, and a later write to an element of that array shows up
         * in the list.
         */
        public Builder types(final String[] types) {
          return types == null ? this : types(Arrays.asList(types));
        }

        @Nullable
        @JsonProperty
        public abstract Builder showAll(boolean showAll);

        public abstract Filter build();
      }
    }

    /**
     * Describes one column of a table; every property may be null, and the class is Serializable
     * so instances can be written with Java serialization.
     */
    @AutoValue
    @JsonDeserialize(builder = AutoValue_SchemaTableDatabase_Table_Column.Builder.class)
    public static abstract class Column implements Serializable {
      /**
       * Fixes the serialization stream version; changing it makes earlier serialized Column data
       * fail to deserialize with an InvalidClassException.
       */
      private static final long serialVersionUID = -7690217994974033334L;

      @Nullable
      @JsonProperty
      public abstract String catalogName();

      @Nullable
      @JsonProperty
      public abstract String schemaName();

      @Nullable
      @JsonProperty
      public abstract String tableName();

      @Nullable
      @JsonProperty
      public abstract String name();

      @Nullable
      @JsonProperty
      public abstract Integer dataType();

      @Nullable
      @JsonProperty
      public abstract String dataTypeName();

      @Nullable
      @JsonProperty
      public abstract Integer columnSize();

      @Nullable
      @JsonProperty
      public abstract Integer decimalDigits();

      @Nullable
      @JsonProperty
      public abstract Integer radix();

      @Nullable
      @JsonProperty
      public abstract Short nullable();

      @Nullable
      @JsonProperty
      public abstract String remarks();

      @Nullable
      @JsonProperty
      public abstract String defaultValue();

      @Nullable
      @JsonProperty
      public abstract Integer charOctetLength();

      @Nullable
      @JsonProperty
      public abstract Integer position();

      @Nullable
      @JsonProperty
      public abstract String isNullable();

      @Nullable
      @JsonProperty
      public abstract String scopeCatalog();

      @Nullable
      @JsonProperty
      public abstract String scopeSchema();

      @Nullable
      @JsonProperty
      public abstract String scopeTable();

      @Nullable
      @JsonProperty
      public abstract Short sourceDataType();

      @Nullable
      @JsonProperty
      public abstract String autoIncrement();

      @Nullable
      @JsonProperty
      public abstract String generatedColumn();

      /**
       * Copies this column's values into a fresh builder, leaving the original column untouched.
       */
      public Builder toBuilder() {
        return new AutoValue_SchemaTableDatabase_Table_Column.Builder(this);
      }

      public static Builder builder() {
        return new AutoValue_SchemaTableDatabase_Table_Column.Builder();
      }

      @AutoValue.Builder
      public abstract static class Builder {

        @Nullable
        @JsonProperty
        public abstract Builder catalogName(String catalogName);

        @Nullable
        @JsonProperty
        public abstract Builder schemaName(String schemaName);

        @Nullable
        @JsonProperty
        public abstract Builder tableName(String tableName);

        @Nullable
        @JsonProperty
        public abstract Builder name(String name);

        @Nullable
        @JsonProperty
        public abstract Builder dataType(Integer dataType);

        @Nullable
        @JsonProperty
        public abstract Builder dataTypeName(String dataTypeName);

        @Nullable
        @JsonProperty
        public abstract Builder columnSize(Integer columnSize);

        @Nullable
        @JsonProperty
        public abstract Builder decimalDigits(Integer decimalDigits);

        @Nullable
        @JsonProperty
        public abstract Builder radix(Integer radix);

        @Nullable
        @JsonProperty
        public abstract Builder nullable(Short nullable);

        @Nullable
        @JsonProperty
        public abstract Builder remarks(String remarks);

        @Nullable
        @JsonProperty
        public abstract Builder defaultValue(String defaultValue);

        @Nullable
        @JsonProperty
        public abstract Builder charOctetLength(Integer charOctetLength);

        @Nullable
        @JsonProperty
        public abstract Builder position(Integer position);

        @Nullable
        @JsonProperty
        public abstract Builder isNullable(String isNullable);

        @Nullable
        @JsonProperty
        public abstract Builder scopeCatalog(String scopeCatalog);

        @Nullable
        @JsonProperty
        public abstract Builder scopeSchema(String scopeSchema);

        @Nullable
        @JsonProperty
        public abstract Builder scopeTable(String scopeTable);

        @Nullable
        @JsonProperty
        public abstract Builder sourceDataType(Short sourceDataType);

        @Nullable
        @JsonProperty
        public abstract Builder autoIncrement(String autoIncrement);

        @Nullable
        @JsonProperty
        public abstract Builder generatedColumn(String generatedColumn);

        public abstract Column build();
      }

      @AutoValue
      public abstract static class Filter {

        @Nullable
        @JsonProperty
        public abstract String catalogName();

        @Nullable
        @JsonProperty
        public abstract String schemaPattern();

        @Nullable
        @JsonProperty
        public abstract String columnNamePattern();

        public static Filter.Builder builder() {
          return new AutoValue_SchemaTableDatabase_Table_Column_Filter.Builder();
        }

        public static Filter empty() {
          // Places no restriction on schema or column name through "%" and leaves the catalog
          // null.
          return builder().catalogName(null).schemaPattern("%").columnNamePattern("%").build();
        }

        @AutoValue.Builder
        public abstract static class Builder {

          @Nullable
          @JsonProperty
          public abstract Builder catalogName(String catalogName);

          @Nullable
          @JsonProperty
          public abstract Builder schemaPattern(String schemaPattern);

          @Nullable
          @JsonProperty
          public abstract Builder columnNamePattern(String columnNamePattern);

          public abstract Filter build();
        }
      }
    }
  }

  /**
   * Identifies a schema by name within an optional catalog; both properties may be null.
   */
  @AutoValue
  @JsonDeserialize(builder = AutoValue_SchemaTableDatabase_Schema.Builder.class)
  public abstract static class Schema implements Serializable, Comparable<Schema> {
    /**
     * Pins the serialized form's version so stored Schema instances stay readable only while this
     * value is unchanged.
     */
    private static final long serialVersionUID = 4510684966776602536L;

    @Nullable
    @JsonProperty
    public abstract String name();

    @Nullable
    @JsonProperty
    public abstract String catalogName();

    @Override
    public int compareTo(final Schema that) {
      // Sorts by catalog first, then by schema name, with null treated as "". For example,
      // (catalog null, "zeta") sorts before (catalog "main", "alpha") because "" < "main" is
      // decided before the names are compared.
      return ComparisonChain.start()
          .compare(catalogName() != null ? catalogName() : "", that.catalogName() != null ? that.catalogName() : "")
          .compare(name() != null ? name() : "", that.name() != null ? that.name() : "")
          .result();
    }

    public Builder toBuilder() {
      return new AutoValue_SchemaTableDatabase_Schema.Builder(this);
    }

    public static Builder builder() {
      return new AutoValue_SchemaTableDatabase_Schema.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @Nullable
      @JsonProperty
      public abstract Builder name(String name);

      @Nullable
      @JsonProperty
      public abstract Builder catalogName(String catalogName);

      public abstract Schema build();
    }
  }

  /**
   * fromValue() maps free-form text onto these constants and falls back to UNRECOGNIZED.
   */
  public static enum KeywordType {
    NUMERIC_FUNCTION, STRING_FUNCTION, SQL, SYSTEM_FUNCTION, TIME_DATE_FUNCTION,

    // Fallback for values that match no other constant
    UNRECOGNIZED;

    /**
     * Scans the constants in declaration order and returns the first one whose name matches val
     * regardless of case. For example, "sql" gives SQL and "Numeric_Function" gives
     * NUMERIC_FUNCTION.
     */
    public static KeywordType fromValue(final String val) {
      for (final KeywordType keywordType : values()) {
        // equalsIgnoreCase returns false for a null argument, so a null val never matches and
        // falls through to the return below.
        if (keywordType.toString().equalsIgnoreCase(val)) {
          return keywordType;
        }
      }
      // Reached for null, for an empty string and for any text that matches no constant name. The
      // input "unrecognized" already matches in the loop and gives the same constant.
      return UNRECOGNIZED;
    }
  }
}
