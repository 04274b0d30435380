/*
 * Jackson mix-in that makes HttpFilterRuleMetadataQuery deserialize through its Builder, extending
 * the builder-side mix-in for its property annotations.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.HttpFilterRuleMetadataQuery;

@JsonDeserialize(builder = HttpFilterRuleMetadataQuery.Builder.class)
abstract class HttpFilterRuleMetadataQueryMixIn extends HttpFilterRuleMetadataQueryBuilderMixIn {
  // Intentionally Blank
}
