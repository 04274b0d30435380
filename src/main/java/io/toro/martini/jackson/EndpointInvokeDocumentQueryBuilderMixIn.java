/*
 * Binds the endpointName and endpointType JSON properties, each a set of Term values, on the query
 * builder.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.monitor.Term;

import java.util.Set;

/**
 * {@linkplain io.toro.martini.monitor.EndpointInvokeDocumentQuery} 빌더 JSON변환기 속성 override
 */
abstract class EndpointInvokeDocumentQueryBuilderMixIn {

    @JsonProperty("endpointName")
    private Set<Term> endpointName;

    @JsonProperty("endpointType")
    private Set<Term> endpointType;
}
