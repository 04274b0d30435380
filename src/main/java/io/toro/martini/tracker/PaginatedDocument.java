/*
 * One page of Documents, reusing the paging fields and builder of Paginated and adding a typed
 * list of items.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedDocument.Builder.class)
public abstract class PaginatedDocument extends Paginated<Document> {

    public static PaginatedDocument.Builder builder() {
        // Items start as an immutable empty list, so a page can be built with only its counts set,
        // as DocumentSearchResult.empty() does.
        return new AutoValue_PaginatedDocument.Builder()
            .items(Collections.<Document>emptyList());
    }

    public abstract PaginatedDocument.Builder toBuilder();

    @JsonProperty("items")
    public abstract List<Document> items();

    @AutoValue.Builder
    public static abstract class Builder extends Paginated.Builder<Builder, Document, PaginatedDocument> {
        @JsonProperty("items")
        public abstract Builder items(List<Document> items);
        public abstract PaginatedDocument build();
    }
}
