/*
 * Holds an immutable description of one column entry of a function: seven identifying and typing
 * values that must be present and eleven descriptive ones that may be null. The nested Builder
 * collects values through chained setters, and build checks the seven required ones, reporting
 * every missing name at once, before calling the private constructor. Accessors carry Jackson's
 * @JsonProperty so the bare accessor names become JSON properties. equals and hashCode use all
 * eighteen fields, so two descriptions built from the same values compare equal and hash alike.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Function_Column extends SchemaTableDatabase.Function.Column {

    /**
     * catalogName through typeName are the required fields: build refuses to construct without
     * them, so equals and hashCode call them without null checks. Unlike in Function, catalogName
     * and schemaName are mandatory here.
     */
    private final String catalogName;
    private final String schemaName;
    private final String name;
    private final String columnName;
    private final Short columnType;
    private final Integer dataType;
    private final String typeName;
    /**
     * precision through specificName are optional and may each be null; equals and hashCode handle
     * them with null-aware code.
     */
    private final Integer precision;
    private final Integer length;
    private final Short scale;
    private final Short radix;
    /**
     * nullable is a Short while isNullable is a String; they are separate properties, each set,
     * stored and compared on its own.
     */
    private final Short nullable;
    private final String remarks;
    private final String columnDefault;
    private final Integer charOctetLength;
    private final Integer position;
    private final String isNullable;
    private final String specificName;

    /**
     * Only build calls this private constructor, after its checks, so it stores the eighteen
     * values as given with no validation of its own.
     */
    private AutoValue_SchemaTableDatabase_Function_Column(
            String catalogName,
            String schemaName,
            String name,
            String columnName,
            Short columnType,
            Integer dataType,
            String typeName,
            @Nullable Integer precision,
            @Nullable Integer length,
            @Nullable Short scale,
            @Nullable Short radix,
            @Nullable Short nullable,
            @Nullable String remarks,
            @Nullable String columnDefault,
            @Nullable Integer charOctetLength,
            @Nullable Integer position,
            @Nullable String isNullable,
            @Nullable String specificName) {
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.name = name;
        this.columnName = columnName;
        this.columnType = columnType;
        this.dataType = dataType;
        this.typeName = typeName;
        this.precision = precision;
        this.length = length;
        this.scale = scale;
        this.radix = radix;
        this.nullable = nullable;
        this.remarks = remarks;
        this.columnDefault = columnDefault;
        this.charOctetLength = charOctetLength;
        this.position = position;
        this.isNullable = isNullable;
        this.specificName = specificName;
    }

    @JsonProperty
    @Override
    public String catalogName() {
        return catalogName;
    }

    @JsonProperty
    @Override
    public String schemaName() {
        return schemaName;
    }

    @JsonProperty
    @Override
    public String name() {
        return name;
    }

    @JsonProperty
    @Override
    public String columnName() {
        return columnName;
    }

    /**
     * Returned boxed; never null on a built instance because build requires it.
     */
    @JsonProperty
    @Override
    public Short columnType() {
        return columnType;
    }

    @JsonProperty
    @Override
    public Integer dataType() {
        return dataType;
    }

    @JsonProperty
    @Override
    public String typeName() {
        return typeName;
    }

    /**
     * From here on the accessors return null when the builder never set the value or was given
     * null.
     */
    @Nullable
    @JsonProperty
    @Override
    public Integer precision() {
        return precision;
    }

    @Nullable
    @JsonProperty
    @Override
    public Integer length() {
        return length;
    }

    @Nullable
    @JsonProperty
    @Override
    public Short scale() {
        return scale;
    }

    @Nullable
    @JsonProperty
    @Override
    public Short radix() {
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
    public String columnDefault() {
        return columnDefault;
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
    public String specificName() {
        return specificName;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields in declaration order, with null rendered as the text null; an
        // unset precision appears as precision=null.
        return "Column{"
                + "catalogName=" + catalogName + ", "
                + "schemaName=" + schemaName + ", "
                + "name=" + name + ", "
                + "columnName=" + columnName + ", "
                + "columnType=" + columnType + ", "
                + "dataType=" + dataType + ", "
                + "typeName=" + typeName + ", "
                + "precision=" + precision + ", "
                + "length=" + length + ", "
                + "scale=" + scale + ", "
                + "radix=" + radix + ", "
                + "nullable=" + nullable + ", "
                + "remarks=" + remarks + ", "
                + "columnDefault=" + columnDefault + ", "
                + "charOctetLength=" + charOctetLength + ", "
                + "position=" + position + ", "
                + "isNullable=" + isNullable + ", "
                + "specificName=" + specificName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SchemaTableDatabase.Function.Column and reads it through its accessors, so
        // equality depends on values rather than on the concrete class.
        if (o instanceof SchemaTableDatabase.Function.Column) {
            SchemaTableDatabase.Function.Column that = (SchemaTableDatabase.Function.Column) o;
            // The first seven comparisons call equals directly, relying on build's guarantee that
            // those fields are set; the other eleven treat two nulls as equal and a null against a
            // value as unequal. Short.equals and Integer.equals match only the same wrapper type,
            // which the declared accessor types ensure.
            return this.catalogName.equals(that.catalogName())
                    && this.schemaName.equals(that.schemaName())
                    && this.name.equals(that.name())
                    && this.columnName.equals(that.columnName())
                    && this.columnType.equals(that.columnType())
                    && this.dataType.equals(that.dataType())
                    && this.typeName.equals(that.typeName())
                    && (this.precision == null ? that.precision() == null : this.precision.equals(that.precision()))
                    && (this.length == null ? that.length() == null : this.length.equals(that.length()))
                    && (this.scale == null ? that.scale() == null : this.scale.equals(that.scale()))
                    && (this.radix == null ? that.radix() == null : this.radix.equals(that.radix()))
                    && (this.nullable == null ? that.nullable() == null : this.nullable.equals(that.nullable()))
                    && (this.remarks == null ? that.remarks() == null : this.remarks.equals(that.remarks()))
                    && (this.columnDefault == null ? that.columnDefault() == null : this.columnDefault.equals(that.columnDefault()))
                    && (this.charOctetLength == null ? that.charOctetLength() == null : this.charOctetLength.equals(that.charOctetLength()))
                    && (this.position == null ? that.position() == null : this.position.equals(that.position()))
                    && (this.isNullable == null ? that.isNullable() == null : this.isNullable.equals(that.isNullable()))
                    && (this.specificName == null ? that.specificName() == null : this.specificName.equals(that.specificName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: multiply by 1000003, then XOR the next field's
        // hash, with 0 for a null optional. Because every field gets its own multiply, position
        // matters; starting from h = 1, the first step gives 1000003 before catalogName's hash is
        // XORed in. Products overflow int and wrap, which hashing tolerates.
        int h = 1;
        h *= 1000003;
        h ^= this.catalogName.hashCode();
        h *= 1000003;
        h ^= this.schemaName.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.columnName.hashCode();
        h *= 1000003;
        h ^= this.columnType.hashCode();
        h *= 1000003;
        h ^= this.dataType.hashCode();
        h *= 1000003;
        h ^= this.typeName.hashCode();
        h *= 1000003;
        // An unset precision folds in 0, the same as an Integer 0 whose hash is 0, so the two mix
        // identically here; equals still tells them apart.
        h ^= (precision == null) ? 0 : this.precision.hashCode();
        h *= 1000003;
        h ^= (length == null) ? 0 : this.length.hashCode();
        h *= 1000003;
        h ^= (scale == null) ? 0 : this.scale.hashCode();
        h *= 1000003;
        h ^= (radix == null) ? 0 : this.radix.hashCode();
        h *= 1000003;
        h ^= (nullable == null) ? 0 : this.nullable.hashCode();
        h *= 1000003;
        h ^= (remarks == null) ? 0 : this.remarks.hashCode();
        h *= 1000003;
        h ^= (columnDefault == null) ? 0 : this.columnDefault.hashCode();
        h *= 1000003;
        h ^= (charOctetLength == null) ? 0 : this.charOctetLength.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : this.position.hashCode();
        h *= 1000003;
        h ^= (isNullable == null) ? 0 : this.isNullable.hashCode();
        h *= 1000003;
        h ^= (specificName == null) ? 0 : this.specificName.hashCode();
        return h;
    }

    /**
     * Builder fields start null and each setter overwrites one, returning this for chaining; build
     * can be called repeatedly, each call making a new instance from the current values.
     */
    static final class Builder extends SchemaTableDatabase.Function.Column.Builder {
        /**
         * Every field, including the required ones, is a reference or wrapper type so null can
         * mean not yet set for build's check.
         */
        private String catalogName;
        private String schemaName;
        private String name;
        private String columnName;
        private Short columnType;
        private Integer dataType;
        private String typeName;
        private Integer precision;
        private Integer length;
        private Short scale;
        private Short radix;
        private Short nullable;
        private String remarks;
        private String columnDefault;
        private Integer charOctetLength;
        private Integer position;
        private String isNullable;
        private String specificName;
        Builder() {
        }
        /**
         * Copies all eighteen values from source, nulls included; if source came from build, the
         * copy passes build's checks unchanged.
         */
        Builder(SchemaTableDatabase.Function.Column source) {
            this.catalogName = source.catalogName();
            this.schemaName = source.schemaName();
            this.name = source.name();
            this.columnName = source.columnName();
            this.columnType = source.columnType();
            this.dataType = source.dataType();
            this.typeName = source.typeName();
            this.precision = source.precision();
            this.length = source.length();
            this.scale = source.scale();
            this.radix = source.radix();
            this.nullable = source.nullable();
            this.remarks = source.remarks();
            this.columnDefault = source.columnDefault();
            this.charOctetLength = source.charOctetLength();
            this.position = source.position();
            this.isNullable = source.isNullable();
            this.specificName = source.specificName();
        }
        /**
         * No null check here; passing null leaves the property unset, and build will then report
         * it as missing.
         */
        @Override
        public SchemaTableDatabase.Function.Column.Builder catalogName(String catalogName) {
            this.catalogName = catalogName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder schemaName(String schemaName) {
            this.schemaName = schemaName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder columnName(String columnName) {
            this.columnName = columnName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder columnType(Short columnType) {
            this.columnType = columnType;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder dataType(Integer dataType) {
            this.dataType = dataType;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }
        /**
         * Optional setters accept null, which clears a value that was set or copied earlier.
         */
        @Override
        public SchemaTableDatabase.Function.Column.Builder precision(@Nullable Integer precision) {
            this.precision = precision;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder length(@Nullable Integer length) {
            this.length = length;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder scale(@Nullable Short scale) {
            this.scale = scale;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder radix(@Nullable Short radix) {
            this.radix = radix;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder nullable(@Nullable Short nullable) {
            this.nullable = nullable;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder remarks(@Nullable String remarks) {
            this.remarks = remarks;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder columnDefault(@Nullable String columnDefault) {
            this.columnDefault = columnDefault;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder charOctetLength(@Nullable Integer charOctetLength) {
            this.charOctetLength = charOctetLength;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder position(@Nullable Integer position) {
            this.position = position;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder isNullable(@Nullable String isNullable) {
            this.isNullable = isNullable;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column.Builder specificName(@Nullable String specificName) {
            this.specificName = specificName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Column build() {
            // Checks the seven required fields in declaration order, appending a space and the
            // name for each unset one, then throws once with all of them; with only name and
            // typeName missing the message is "Missing required properties: name typeName".
            String missing = "";
            if (this.catalogName == null) {
                missing += " catalogName";
            }
            if (this.schemaName == null) {
                missing += " schemaName";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.columnName == null) {
                missing += " columnName";
            }
            if (this.columnType == null) {
                missing += " columnType";
            }
            if (this.dataType == null) {
                missing += " dataType";
            }
            if (this.typeName == null) {
                missing += " typeName";
            }
            // An empty string means every required field was set; only then is an instance made.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order; swapping two of the same type,
            // such as two Strings or two Integers, would still compile but put values in the wrong
            // fields.
            return new AutoValue_SchemaTableDatabase_Function_Column(
                    this.catalogName,
                    this.schemaName,
                    this.name,
                    this.columnName,
                    this.columnType,
                    this.dataType,
                    this.typeName,
                    this.precision,
                    this.length,
                    this.scale,
                    this.radix,
                    this.nullable,
                    this.remarks,
                    this.columnDefault,
                    this.charOctetLength,
                    this.position,
                    this.isNullable,
                    this.specificName);
        }
    }

}
