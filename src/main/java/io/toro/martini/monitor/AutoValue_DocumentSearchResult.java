/*
 * Pairs a list of Facet values with one page of documents as an immutable value, exposed to JSON
 * as facets and documents.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.Facet;

import java.util.List;

final class AutoValue_DocumentSearchResult extends DocumentSearchResult {

  private final List<Facet> facets;
  private final PaginatedDocument documents;

  /**
   * The class's only constructor, with no builder; both arguments are null-checked here, throwing
   * NullPointerException that names the field.
   */
  AutoValue_DocumentSearchResult(
      List<Facet> facets,
      PaginatedDocument documents) {
    if (facets == null) {
      throw new NullPointerException("Null facets");
    }
    this.facets = facets;
    if (documents == null) {
      throw new NullPointerException("Null documents");
    }
    this.documents = documents;
  }

  @JsonProperty(value = "facets")
  @Override
  public List<Facet> facets() {
    return facets;
  }

  @JsonProperty(value = "documents")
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
    if (o instanceof DocumentSearchResult) {
      DocumentSearchResult that = (DocumentSearchResult) o;
      // Delegates to List.equals for facets and to PaginatedDocument's equals for the page, so two
      // results match only when the facets and every page property match.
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
