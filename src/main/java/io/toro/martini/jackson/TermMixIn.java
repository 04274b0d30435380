/*
 * Jackson mix-in that gives the target constructor's two arguments the JSON names term and occur.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.monitor.Occur;

abstract class TermMixIn {

	TermMixIn(@JsonProperty("term") String term, @JsonProperty("occur") Occur occur) {
	}
}
