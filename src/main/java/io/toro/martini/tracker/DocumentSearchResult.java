/*
 * Pairs one page of documents with the facets of a search; empty() gives zero counts, no items and
 * no facets.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import io.toro.martini.Facet;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class DocumentSearchResult implements Serializable {
    @JsonProperty("facets")
    public abstract List<Facet> facets();

    @JsonProperty("documents")
    public abstract PaginatedDocument documents();

    public static DocumentSearchResult empty() {
        return create(
            PaginatedDocument.builder()
                .totalResults(0L)
                .totalPages(0)
                .page(0)
                .limit(0)
                .build(),
            Collections.emptyList()
        );
    }

    @JsonCreator
    public static DocumentSearchResult create(
        @JsonProperty("documents") PaginatedDocument documents,
        @JsonProperty("facets") List<Facet> facets) {
        // Arguments follow the order of the abstract accessors, facets then documents, which is
        // the order AutoValue's constructor takes, not the order of create's parameters; neither
        // may be null.
        return new AutoValue_DocumentSearchResult(
            facets,
            documents
        );
    }
}
