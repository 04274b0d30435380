/*
 * Adds bindings for the watchedEndpointNames and watchedEndpointTypes JSON properties to the
 * inherited filter rule builder bindings. The fields only carry annotations.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/**
 * {@linkplain io.toro.martini.monitor.EndpointFilterRuleMetadata} JSON 생성기 속성 override
 */
abstract class EndpointFilterRuleMetadataBuilderMixIn extends FilterRuleMetadataBuilderMixIn {

    @JsonProperty("watchedEndpointNames")
    private Set<String> watchedEndpointNames;

    @JsonProperty("watchedEndpointTypes")
    private Set<String> watchedEndpointTypes;
}
