/*
 * A Jackson mix-in whose name field binds the target class's name field to the JSON property
 * "name".
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What the rule metadata classes share: their name.
 */
abstract class CommonRuleMetadataBuilderMixIn {

	@JsonProperty("name")
	private String name;
}
