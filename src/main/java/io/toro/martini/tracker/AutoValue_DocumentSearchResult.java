/*
 * Pairs the facet list of a document search with the page of matching documents and rejects null
 * for either at construction. Equals and hashCode combine both values.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.Facet;

import java.util.List;

final class AutoValue_DocumentSearchResult extends DocumentSearchResult {

  private final List<Facet> facets;
  private final PaginatedDocument documents;

  /**
   * Package-private and checks its arguments directly, since no builder guards it. Facets is
   * checked first, so when both arguments are null the message is "Null facets".
   */
  AutoValue_DocumentSearchResult(List<Facet> facets, PaginatedDocument documents) {
    if (facets == null) {
      throw new NullPointerException("Null facets");
    }
    this.facets = facets;
    if (documents == null) {
      throw new NullPointerException("Null documents");
    }
    this.documents = documents;
  }

  @JsonProperty("facets")
  @Override
  public List<Facet> facets() {
    return facets;
  }

  @JsonProperty("documents")
  @Override
  public PaginatedDocument documents() {
    return documents;
  }

  @Override
  public String toString() {
    return "DocumentSearchResult{"
         + "facets=" + facets + ", "
         + "documents=" + documents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DocumentSearchResult with equal facets and documents is equal, whatever its class.
    if (o instanceof DocumentSearchResult) {
      DocumentSearchResult that = (DocumentSearchResult) o;
      return this.facets.equals(that.facets())
           && this.documents.equals(that.documents());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= facets.hashCode();
    h *= 1000003;
    h ^= documents.hashCode();
    return h;
  }

}
