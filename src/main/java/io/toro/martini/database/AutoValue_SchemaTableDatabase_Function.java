/*
 * Holds an immutable description of a database function: catalog and schema names, a name,
 * remarks, a Short type code and a specific name. The nested Builder gathers the values, and build
 * refuses to make an instance unless name and type are set; the other four may stay null. Each
 * accessor carries Jackson's @JsonProperty so Jackson picks it up despite the missing get prefix.
 * equals and hashCode use all six fields, so equal descriptions can serve as map keys or set
 * members.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_SchemaTableDatabase_Function extends SchemaTableDatabase.Function {

    private final String catalogName;
    private final String schemaName;
    private final String name;
    private final String remarks;
    /**
     * Boxed, but build rejects null, so on a built instance it is always present and equals and
     * hashCode call it directly.
     */
    private final Short type;
    private final String specificName;

    /**
     * Private and reached only from build, so name and type are non-null by the time they are
     * stored.
     */
    private AutoValue_SchemaTableDatabase_Function(
            @Nullable String catalogName,
            @Nullable String schemaName,
            String name,
            @Nullable String remarks,
            Short type,
            @Nullable String specificName) {
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.name = name;
        this.remarks = remarks;
        this.type = type;
        this.specificName = specificName;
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

    @JsonProperty
    @Override
    public String name() {
        return name;
    }

    @Nullable
    @JsonProperty
    @Override
    public String remarks() {
        return remarks;
    }

    @JsonProperty
    @Override
    public Short type() {
        return type;
    }

    @Nullable
    @JsonProperty
    @Override
    public String specificName() {
        return specificName;
    }

    @Override
    public String toString() {
        // Concatenation renders a null field as the text null, so an unset remarks prints as
        // remarks=null.
        return "Function{"
                + "catalogName=" + catalogName + ", "
                + "schemaName=" + schemaName + ", "
                + "name=" + name + ", "
                + "remarks=" + remarks + ", "
                + "type=" + type + ", "
                + "specificName=" + specificName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SchemaTableDatabase.Function with the same six values, reading the other
        // object through its accessors.
        if (o instanceof SchemaTableDatabase.Function) {
            SchemaTableDatabase.Function that = (SchemaTableDatabase.Function) o;
            // name and type are compared without a null guard because build never lets them be
            // null; the other four use the null-aware form, where two nulls match and a null
            // against a value does not.
            return (this.catalogName == null ? that.catalogName() == null : this.catalogName.equals(that.catalogName()))
                    && (this.schemaName == null ? that.schemaName() == null : this.schemaName.equals(that.schemaName()))
                    && this.name.equals(that.name())
                    && (this.remarks == null ? that.remarks() == null : this.remarks.equals(that.remarks()))
                    && this.type.equals(that.type())
                    && (this.specificName == null ? that.specificName() == null : this.specificName.equals(that.specificName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply by 1000003, then XOR one field, in declaration order; a null optional
        // contributes 0. For example, with catalogName null, h goes from 1 to 1000003 and the XOR
        // with 0 leaves it there before the next multiply wraps it around int.
        int h = 1;
        h *= 1000003;
        h ^= (catalogName == null) ? 0 : this.catalogName.hashCode();
        h *= 1000003;
        h ^= (schemaName == null) ? 0 : this.schemaName.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (remarks == null) ? 0 : this.remarks.hashCode();
        h *= 1000003;
        // Short.hashCode is the short's int value, so a type of 1 folds in 1.
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (specificName == null) ? 0 : this.specificName.hashCode();
        return h;
    }

    /**
     * Setters store without checks and return this for chaining; only build validates, and only
     * name and type.
     */
    static final class Builder extends SchemaTableDatabase.Function.Builder {
        private String catalogName;
        private String schemaName;
        private String name;
        private String remarks;
        private Short type;
        private String specificName;
        Builder() {
        }
        /**
         * Copies every value from source, nulls included, so the new builder can build an equal
         * Function straight away when source's name and type are non-null.
         */
        Builder(SchemaTableDatabase.Function source) {
            this.catalogName = source.catalogName();
            this.schemaName = source.schemaName();
            this.name = source.name();
            this.remarks = source.remarks();
            this.type = source.type();
            this.specificName = source.specificName();
        }
        @Override
        public SchemaTableDatabase.Function.Builder catalogName(@Nullable String catalogName) {
            this.catalogName = catalogName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Builder schemaName(@Nullable String schemaName) {
            this.schemaName = schemaName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Builder remarks(@Nullable String remarks) {
            this.remarks = remarks;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Builder type(Short type) {
            this.type = type;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function.Builder specificName(@Nullable String specificName) {
            this.specificName = specificName;
            return this;
        }
        @Override
        public SchemaTableDatabase.Function build() {
            // Names of unset required properties are appended in order with a leading space;
            // missing both gives "Missing required properties: name type".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SchemaTableDatabase_Function(
                    this.catalogName,
                    this.schemaName,
                    this.name,
                    this.remarks,
                    this.type,
                    this.specificName);
        }
    }

}
