/*
 * One page of endpoints as an AutoValue implementation of Paginated<Endpoint>. Jackson
 * deserializes it through the generated Builder, and the items JSON field is bound on both the
 * getter and the builder setter.
 */
package io.toro.martini.endpoint;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedEndpoint.Builder.class)
public abstract class PaginatedEndpoint extends Paginated<Endpoint> {

    @Override
    @JsonProperty("items")
    public abstract List<Endpoint> items();

    public static Builder builder() {
        // Presets an empty item list so that a page with no items still builds.
        return new AutoValue_PaginatedEndpoint.Builder().items(Collections.emptyList());
    }

    @AutoValue.Builder
    public static abstract class Builder
            extends Paginated.Builder<Builder, Endpoint, PaginatedEndpoint> {

        /**
         * Annotated again on the builder setter so that the Jackson builder-based deserializer
         * maps the JSON "items" field onto it.
         */
        @Override
        @JsonProperty("items")
        public abstract Builder items(List<Endpoint> items);

        @Override
        public abstract PaginatedEndpoint build();
    }
}
