/*
 * Mix-in that makes InvokeDocumentQuery deserialize through its Builder, using property names from
 * the parent mix-in.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.InvokeDocumentQuery;

@JsonDeserialize(builder = InvokeDocumentQuery.Builder.class)
abstract class InvokeDocumentQueryMixIn extends InvokeDocumentQueryBuilderMixIn {
  // Intentionally Blank
}
