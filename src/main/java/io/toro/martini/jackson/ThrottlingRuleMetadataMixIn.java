/*
 * Makes Jackson build ThrottlingRuleMetadata through its Builder class. It inherits the name,
 * invocationRule and common rule mappings from the builder mix-in, and its constructor only
 * forwards both arguments.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.throttling.InvocationRule;
import io.toro.martini.throttling.ThrottlingRuleMetadata;

@JsonDeserialize(builder = ThrottlingRuleMetadata.Builder.class)
abstract class ThrottlingRuleMetadataMixIn extends ThrottlingRuleMetadataBuilderMixIn {

	ThrottlingRuleMetadataMixIn(String name, InvocationRule invocationRule) {
		super(name, invocationRule);
	}
}
