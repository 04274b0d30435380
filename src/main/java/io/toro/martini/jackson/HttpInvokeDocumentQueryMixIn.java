/*
 * Mix-in that makes HttpInvokeDocumentQuery deserialize through its Builder, reusing the field
 * names declared in the parent mix-in.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.HttpInvokeDocumentQuery;

@JsonDeserialize(builder = HttpInvokeDocumentQuery.Builder.class)
abstract class HttpInvokeDocumentQueryMixIn extends HttpInvokeDocumentQueryBuilderMixIn {
  // Intentionally Blank
}
