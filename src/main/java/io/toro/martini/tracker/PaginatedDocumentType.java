/*
 * One page of document types, reusing Paginated's paging fields and builder with a list of
 * Document.Type as items.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedDocumentType.Builder.class)
public abstract class PaginatedDocumentType extends Paginated<Document.Type> {

    @JsonProperty("items")
    public abstract List<Document.Type> items();

    public static PaginatedDocumentType.Builder builder() {
        // Defaulting items to an empty list lets build() succeed when no types are set, since
        // AutoValue rejects a missing or null list.
        return new AutoValue_PaginatedDocumentType.Builder()
            .items(Collections.<Document.Type>emptyList());
    }

    @AutoValue.Builder
    public static abstract class Builder extends Paginated.Builder<Builder, Document.Type, PaginatedDocumentType> {
        @JsonProperty("items")
        public abstract Builder items(List<Document.Type> items);
        public abstract PaginatedDocumentType build();
    }
}
