/*
 * Holds an immutable description of one query: a required type, five optional strings and a
 * required upsert flag. Values are gathered in the nested Builder and turned into an instance by
 * autoBuild, which fails unless type and upsert are set, while the five strings may stay null.
 * equals and hashCode compare all seven fields, so a configuration can be used as a map key or
 * compared with another implementation of the same type.
 */
package io.toro.martini.database.mongodb;

import javax.annotation.Nullable;

final class AutoValue_QueryConfiguration extends QueryConfiguration {

    /**
     * The only required reference field; equals and hashCode dereference it without a null check.
     */
    private final Type type;
    /**
     * filter, projection, insert, update and aggregation are each optional on their own. Nothing
     * here requires any of them for a given type.
     */
    private final String filter;
    private final String projection;
    private final String insert;
    private final String update;
    private final String aggregation;
    private final boolean upsert;

    /**
     * Private, so instances come only from the builder's autoBuild after type and upsert are
     * checked.
     */
    private AutoValue_QueryConfiguration(
            Type type,
            @Nullable String filter,
            @Nullable String projection,
            @Nullable String insert,
            @Nullable String update,
            @Nullable String aggregation,
            boolean upsert) {
        this.type = type;
        this.filter = filter;
        this.projection = projection;
        this.insert = insert;
        this.update = update;
        this.aggregation = aggregation;
        this.upsert = upsert;
    }

    @Override
    public Type type() {
        return type;
    }

    @Nullable
    @Override
    public String filter() {
        return filter;
    }

    @Nullable
    @Override
    public String projection() {
        return projection;
    }

    @Nullable
    @Override
    public String insert() {
        return insert;
    }

    @Nullable
    @Override
    public String update() {
        return update;
    }

    @Nullable
    @Override
    public String aggregation() {
        return aggregation;
    }

    @Override
    public boolean upsert() {
        return upsert;
    }

    @Override
    public String toString() {
        return "QueryConfiguration{"
                + "type=" + type + ", "
                + "filter=" + filter + ", "
                + "projection=" + projection + ", "
                + "insert=" + insert + ", "
                + "update=" + update + ", "
                + "aggregation=" + aggregation + ", "
                + "upsert=" + upsert
                + "}";
    }

    /**
     * type compares with equals, and each optional string with a check where null matches only
     * null. upsert compares with ==, and any QueryConfiguration implementation can match through
     * its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QueryConfiguration) {
            QueryConfiguration that = (QueryConfiguration) o;
            return this.type.equals(that.type())
                    && ((this.filter == null) ? (that.filter() == null) : this.filter.equals(that.filter()))
                    && ((this.projection == null) ? (that.projection() == null) : this.projection.equals(that.projection()))
                    && ((this.insert == null) ? (that.insert() == null) : this.insert.equals(that.insert()))
                    && ((this.update == null) ? (that.update() == null) : this.update.equals(that.update()))
                    && ((this.aggregation == null) ? (that.aggregation() == null) : this.aggregation.equals(that.aggregation()))
                    && this.upsert == that.upsert();
        }
        return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs in the next field in declaration order. A null
     * optional string contributes 0, and upsert adds 1231 when true or 1237 when false, so
     * swapping values between two string fields changes the hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (filter == null) ? 0 : this.filter.hashCode();
        h *= 1000003;
        h ^= (projection == null) ? 0 : this.projection.hashCode();
        h *= 1000003;
        h ^= (insert == null) ? 0 : this.insert.hashCode();
        h *= 1000003;
        h ^= (update == null) ? 0 : this.update.hashCode();
        h *= 1000003;
        h ^= (aggregation == null) ? 0 : this.aggregation.hashCode();
        h *= 1000003;
        h ^= upsert ? 1231 : 1237;
        return h;
    }

    /**
     * upsert is a boxed Boolean so autoBuild can tell an explicit false from a flag that was never
     * set. The five strings need no such marker, since null is allowed for them.
     */
    static final class Builder extends QueryConfiguration.Builder {
        private Type type;
        private String filter;
        private String projection;
        private String insert;
        private String update;
        private String aggregation;
        private Boolean upsert;

        Builder() {
        }

        /**
         * Copies all seven values from an existing configuration, so autoBuild succeeds at once
         * and setters can then change individual fields.
         */
        Builder(QueryConfiguration source) {
            this.type = source.type();
            this.filter = source.filter();
            this.projection = source.projection();
            this.insert = source.insert();
            this.update = source.update();
            this.aggregation = source.aggregation();
            this.upsert = source.upsert();
        }

        @Override
        public QueryConfiguration.Builder type(Type type) {
            this.type = type;
            return this;
        }

        @Override
        public QueryConfiguration.Builder filter(@Nullable String filter) {
            this.filter = filter;
            return this;
        }

        @Override
        public QueryConfiguration.Builder projection(@Nullable String projection) {
            this.projection = projection;
            return this;
        }

        @Override
        public QueryConfiguration.Builder insert(@Nullable String insert) {
            this.insert = insert;
            return this;
        }

        @Override
        public QueryConfiguration.Builder update(@Nullable String update) {
            this.update = update;
            return this;
        }

        @Override
        public QueryConfiguration.Builder aggregation(@Nullable String aggregation) {
            this.aggregation = aggregation;
            return this;
        }

        @Override
        public QueryConfiguration.Builder upsert(boolean upsert) {
            this.upsert = upsert;
            return this;
        }

        /**
         * Requires only type and upsert; with neither set, the exception message is "Missing
         * required properties: type upsert". Fields are not reset afterwards, so a second call
         * yields an equal but distinct instance.
         */
        @Override
        public QueryConfiguration autoBuild() {
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.upsert == null) {
                missing += " upsert";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing upsert here cannot throw, because the check above has ruled out null.
            return new AutoValue_QueryConfiguration(
                    this.type,
                    this.filter,
                    this.projection,
                    this.insert,
                    this.update,
                    this.aggregation,
                    this.upsert);
        }
    }

}
