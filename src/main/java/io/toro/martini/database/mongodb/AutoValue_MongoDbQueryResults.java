/*
 * Holds one immutable page of results: a list of item strings together with a total count, page
 * count, page number, limit and three long timing values. The nested Builder requires all eight
 * values, including a non-null items list, before build creates an instance, so equals and
 * hashCode can call items directly. The seven numeric accessors are named Jackson properties.
 * equals and hashCode compare every field, so results from any implementation of the results type
 * with the same values are equal.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_MongoDbQueryResults extends MongoDbQueryResults {

    private final long totalResults;
    private final int totalPages;
    private final int page;
    private final int limit;
    private final long responseTime;
    private final long skipTime;
    private final long parseTime;
    /**
     * Kept as the exact reference passed to the builder, so its current contents decide equality,
     * hashing and printing. build only checks that the list is not null, so an empty list is
     * accepted.
     */
    private final List<String> items;

    /**
     * Private, so instances come only from Builder.build once all eight values are present.
     */
    private AutoValue_MongoDbQueryResults(
            long totalResults,
            int totalPages,
            int page,
            int limit,
            long responseTime,
            long skipTime,
            long parseTime,
            List<String> items) {
        this.totalResults = totalResults;
        this.totalPages = totalPages;
        this.page = page;
        this.limit = limit;
        this.responseTime = responseTime;
        this.skipTime = skipTime;
        this.parseTime = parseTime;
        this.items = items;
    }

    @Override
    @JsonProperty("totalResults")
    public long totalResults() {
        return totalResults;
    }

    @Override
    @JsonProperty("totalPages")
    public int totalPages() {
        return totalPages;
    }

    @Override
    @JsonProperty("page")
    public int page() {
        return page;
    }

    @Override
    @JsonProperty("limit")
    public int limit() {
        return limit;
    }

    @Override
    @JsonProperty("responseTime")
    public long responseTime() {
        return responseTime;
    }

    @Override
    @JsonProperty("skipTime")
    public long skipTime() {
        return skipTime;
    }

    @Override
    @JsonProperty("parseTime")
    public long parseTime() {
        return parseTime;
    }

    /**
     * Returns the stored list itself, so the caller shares the same instance held by this object
     * and by any builder it was copied from.
     */
    @Override
    public List<String> items() {
        return items;
    }

    @Override
    public String toString() {
        return "MongoDbQueryResults{"
                + "totalResults=" + totalResults + ", "
                + "totalPages=" + totalPages + ", "
                + "page=" + page + ", "
                + "limit=" + limit + ", "
                + "responseTime=" + responseTime + ", "
                + "skipTime=" + skipTime + ", "
                + "parseTime=" + parseTime + ", "
                + "items=" + items
                + "}";
    }

    /**
     * All seven numbers compare with ==. items uses List equality, so the same strings in a
     * different order make two results unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MongoDbQueryResults) {
            MongoDbQueryResults that = (MongoDbQueryResults) o;
            return this.totalResults == that.totalResults()
                    && this.totalPages == that.totalPages()
                    && this.page == that.page()
                    && this.limit == that.limit()
                    && this.responseTime == that.responseTime()
                    && this.skipTime == that.skipTime()
                    && this.parseTime == that.parseTime()
                    && this.items.equals(that.items());
        }
        return false;
    }

    /**
     * Int fields XOR in unchanged, while the four long fields first fold their high 32 bits into
     * the low ones. For instance, a totalResults of 42 contributes 42, since its high half is 0.
     * items contributes List.hashCode, which depends on element order, and every step multiplies
     * by 1000003 first.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (totalResults >>> 32) ^ totalResults;
        h *= 1000003;
        h ^= totalPages;
        h *= 1000003;
        h ^= page;
        h *= 1000003;
        h ^= limit;
        h *= 1000003;
        h ^= (responseTime >>> 32) ^ responseTime;
        h *= 1000003;
        h ^= (skipTime >>> 32) ^ skipTime;
        h *= 1000003;
        h ^= (parseTime >>> 32) ^ parseTime;
        h *= 1000003;
        h ^= this.items.hashCode();
        return h;
    }

    /**
     * All fields are boxed and start as null, so build can tell "never set" apart from zero, which
     * it accepts for every number.
     */
    static final class Builder extends MongoDbQueryResults.Builder {
        private Long totalResults;
        private Integer totalPages;
        private Integer page;
        private Integer limit;
        private Long responseTime;
        private Long skipTime;
        private Long parseTime;
        private List<String> items;

        Builder() {
        }

        /**
         * Copies all eight values and shares the same items list instance with the source.
         */
        Builder(MongoDbQueryResults source) {
            this.totalResults = source.totalResults();
            this.totalPages = source.totalPages();
            this.page = source.page();
            this.limit = source.limit();
            this.responseTime = source.responseTime();
            this.skipTime = source.skipTime();
            this.parseTime = source.parseTime();
            this.items = source.items();
        }

        @Override
        public MongoDbQueryResults.Builder totalResults(long totalResults) {
            this.totalResults = totalResults;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder totalPages(int totalPages) {
            this.totalPages = totalPages;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder page(int page) {
            this.page = page;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder responseTime(long responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder skipTime(long skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder parseTime(long parseTime) {
            this.parseTime = parseTime;
            return this;
        }

        @Override
        public MongoDbQueryResults.Builder items(List<String> items) {
            this.items = items;
            return this;
        }

        /**
         * Every field is required, and missing names are appended in declaration order. For
         * example, a builder given everything except skipTime and items fails with "Missing
         * required properties: skipTime items".
         */
        @Override
        public MongoDbQueryResults build() {
            String missing = "";
            if (this.totalResults == null) {
                missing += " totalResults";
            }
            if (this.totalPages == null) {
                missing += " totalPages";
            }
            if (this.page == null) {
                missing += " page";
            }
            if (this.limit == null) {
                missing += " limit";
            }
            if (this.responseTime == null) {
                missing += " responseTime";
            }
            if (this.skipTime == null) {
                missing += " skipTime";
            }
            if (this.parseTime == null) {
                missing += " parseTime";
            }
            if (this.items == null) {
                missing += " items";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Long and Integer fields here cannot throw, because each was checked for
            // null above.
            return new AutoValue_MongoDbQueryResults(
                    this.totalResults,
                    this.totalPages,
                    this.page,
                    this.limit,
                    this.responseTime,
                    this.skipTime,
                    this.parseTime,
                    this.items);
        }
    }

}
