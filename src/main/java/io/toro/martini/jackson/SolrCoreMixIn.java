/*
 * Jackson mix-in that maps JSON name and autoStart onto the target's two-argument creator and onto
 * its name and autostart fields.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

abstract class SolrCoreMixIn {

	@JsonCreator
	public SolrCoreMixIn(@JsonProperty("name") String name,
			@JsonProperty("autoStart") boolean autostart) {
	}

	@JsonProperty("name")
	private String name;

	@JsonProperty("autoStart")
	private boolean autostart;
}
