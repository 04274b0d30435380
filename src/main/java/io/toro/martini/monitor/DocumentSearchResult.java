/*
 * Wraps one page of Document results together with the facet list for the same search. create() is
 * the Jackson entry point, and empty() builds a zero-result page with no facets.
 */
package io.toro.martini.monitor;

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
    return create(PaginatedDocument.builder()
        .totalResults(0L)
        .totalPages(0)
        .page(0)
        .limit(0)
        .build(), Collections.emptyList());
  }

  @JsonCreator
  public static DocumentSearchResult create(
      @JsonProperty("documents") PaginatedDocument documents,
      @JsonProperty("facets") List<Facet> facets) {
    // The argument order is (documents, facets) here but (facets, documents) for the constructor,
    // so keep the swap when editing.
    return new AutoValue_DocumentSearchResult(facets, documents);
  }

}
