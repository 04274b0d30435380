/*
 * Describes one MongoDB operation: its type, the query strings it needs (filter, projection,
 * insert, update or aggregation) and an upsert flag. Callers fill a Builder, and build() creates
 * the value, then checks that the strings required by the chosen type are present, throwing
 * IllegalArgumentException at the first missing one.
 */
package io.toro.martini.database.mongodb;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

@AutoValue
public abstract class QueryConfiguration {

    public enum Type {
        // CRUD
        FIND,
        INSERT,
        REPLACE_ONE,
        UPDATE_ONE,
        UPDATE_MANY,
        DELETE_ONE,
        DELETE_MANY,
        // Aggregate
        AGGREGATE
    }

    public abstract Type type();

    @Nullable
    public abstract String filter(); // Find, Update and Delete

    @Nullable
    public abstract String projection(); // Find only

    @Nullable
    public abstract String insert();

    @Nullable
    public abstract String update();

    @Nullable
    public abstract String aggregation();

    public abstract boolean upsert();

    /**
     * Type defaults to FIND, which requires a filter, so builder().build() with nothing else set
     * fails validation.
     */
    public static QueryConfiguration.Builder builder() {
        return new AutoValue_QueryConfiguration.Builder()
                .upsert(false)
                .type(Type.FIND);
    }

    public QueryConfiguration.Builder toBuilder() {
        return new AutoValue_QueryConfiguration.Builder(this);
    }

    /**
     * Builder class for {@link QueryConfiguration}.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder type(Type type);

        public abstract Builder filter(String filter);

        public abstract Builder projection(String projection);

        public abstract Builder insert(String insert);

        public abstract Builder update(String update);

        public abstract Builder aggregation(String aggregation);

        public abstract Builder upsert(boolean upsert);

        /**
         * Kept package-private so outside callers must go through build() and its checks.
         */
        abstract QueryConfiguration autoBuild();

        public QueryConfiguration build() {
            QueryConfiguration config = autoBuild();

            // Input validation
            Preconditions.checkArgument(config.type() != Type.FIND || !Strings.isNullOrEmpty(config.filter()),
                    "'filter' cannot be blank if query type is FIND");

            Preconditions.checkArgument(config.type() != Type.INSERT || !Strings.isNullOrEmpty(config.insert()),
                    "'insert' cannot be blank if query type is INSERT");

            Preconditions.checkArgument(config.type() != Type.UPDATE_ONE && config.type() != Type.UPDATE_MANY ||
                    !Strings.isNullOrEmpty(config.filter()),
                    "'filter' cannot be blank if query type is UPDATE_ONE or UPDATE_MANY");

            // Update types need both a filter and an update: UPDATE_MANY with filter "{}" but no
            // update passes the previous check and fails here.
            Preconditions.checkArgument(config.type() != Type.UPDATE_ONE && config.type() != Type.UPDATE_MANY ||
                    !Strings.isNullOrEmpty(config.update()),
                    "'update' cannot be blank if query type is UPDATE_ONE or UPDATE_MANY");

            Preconditions.checkArgument(config.type() != Type.DELETE_ONE && config.type() != Type.DELETE_MANY ||
                            !Strings.isNullOrEmpty(config.filter()),
                    "'filter' cannot be blank if query type is DELETE_ONE or DELETE_MANY");

            Preconditions.checkArgument(config.type() != Type.AGGREGATE ||
                            !Strings.isNullOrEmpty(config.aggregation()),
                    "'aggregation' cannot be blank if query type is AGGREGATION");

            // Types without a check above, such as REPLACE_ONE, are returned with whatever fields
            // were set.
            return config;
        }

    }

}
