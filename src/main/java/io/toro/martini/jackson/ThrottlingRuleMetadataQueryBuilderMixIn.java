/*
 * Jackson mix-in annotations that bind the JSON members name and invocationRule to fields of the
 * same name on the throttling rule query types.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.throttling.InvocationRuleQuery;

/**
 * Field names of the throttling rule query and its builder. The invocation rule query carries its
 * own "type".
 */
abstract class ThrottlingRuleMetadataQueryBuilderMixIn {

	@JsonProperty("name")
	private String name;

	@JsonProperty("invocationRule")
	private InvocationRuleQuery invocationRule;
}
