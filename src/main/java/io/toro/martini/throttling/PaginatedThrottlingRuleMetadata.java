/*
 * Declares the paginated throttling-rule type, which Jackson deserializes through
 * AutoValue_PaginatedThrottlingRuleMetadata.Builder, and a factory whose builders start with an
 * empty item list.
 */
package io.toro.martini.throttling;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = AutoValue_PaginatedThrottlingRuleMetadata.Builder.class)
public abstract class PaginatedThrottlingRuleMetadata extends Paginated<ThrottlingRuleMetadata> {

    @Override
    @JsonProperty("items")
    public abstract List<ThrottlingRuleMetadata> items();

    /**
     * Because items is preset, a caller need only set totalResults, totalPages, page and limit
     * before build, and can still replace items.
     */
    public static PaginatedThrottlingRuleMetadata.Builder builder() {
        return new AutoValue_PaginatedThrottlingRuleMetadata.Builder()
                .items(Collections.emptyList());
    }

    public static abstract class Builder extends Paginated.Builder<Builder, ThrottlingRuleMetadata, PaginatedThrottlingRuleMetadata> {

        @Override
        @JsonProperty("items")
        public abstract Builder items(List<ThrottlingRuleMetadata> value);

        @Override
        public abstract PaginatedThrottlingRuleMetadata build();
    }
}
