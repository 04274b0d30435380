/*
 * Adds bindings for the watchedEndpointNames and watchedEndpointTypes JSON properties to the
 * inherited filter rule query builder bindings. The fields only carry annotations.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/**
 * {@linkplain io.toro.martini.monitor.EndpointFilterRuleMetadataQuery} JSON 변환기 속성 override
 */
abstract class EndpointFilterRuleMetadataQueryBuilderMixIn extends FilterRuleMetadataQueryBuilderMixIn {

    @JsonProperty("watchedEndpointNames")
    private Set<String> watchedEndpointNames;

    @JsonProperty("watchedEndpointTypes")
    private Set<String> watchedEndpointTypes;
}
