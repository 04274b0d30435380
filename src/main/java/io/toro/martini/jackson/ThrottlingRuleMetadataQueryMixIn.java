/*
 * Makes Jackson deserialize ThrottlingRuleMetadataQuery through its Builder class, with the
 * property mappings inherited from the query builder mix-in.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.throttling.ThrottlingRuleMetadataQuery;

@JsonDeserialize(builder = ThrottlingRuleMetadataQuery.Builder.class)
abstract class ThrottlingRuleMetadataQueryMixIn
		extends ThrottlingRuleMetadataQueryBuilderMixIn {
}
