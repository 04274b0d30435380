/*
 * Carries one page of MongoDB query results as strings, together with response, skip and parse
 * timings, extending the shared paginated result type. Jackson rebuilds it through the builder,
 * and builder() starts from an empty item list and zero timings.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.database.AbstractPaginatedDatabaseQueryResults;
import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_MongoDbQueryResults.Builder.class)
public abstract class MongoDbQueryResults extends AbstractPaginatedDatabaseQueryResults<String> {

    @Override
    public abstract List<String> items();

    public static Builder builder() {
        return new AutoValue_MongoDbQueryResults.Builder()
                .items(Collections.emptyList())
                .responseTime(0L)
                .skipTime(0L)
                .parseTime(0L);
    }

    @AutoValue.Builder
    public abstract static class Builder extends Paginated.Builder<MongoDbQueryResults.Builder, String, MongoDbQueryResults> {

        /**
         * Timing setters; builder() sets each to 0L, so a timing never set by the caller reads as
         * zero.
         */
        @JsonProperty(value = "responseTime")
        public abstract MongoDbQueryResults.Builder responseTime(long responseTime);

        @JsonProperty(value = "skipTime")
        public abstract MongoDbQueryResults.Builder skipTime(long skipTime);

        @JsonProperty(value = "parseTime")
        public abstract MongoDbQueryResults.Builder parseTime(long parseTime);

        /**
         * Overrides the inherited items setter to attach the "items" JSON name and return this
         * builder type for chaining.
         */
        @Override
        @JsonProperty(value = "items")
        public abstract MongoDbQueryResults.Builder items(List<String> items);

        @Override
        public abstract MongoDbQueryResults build();
    }

}
