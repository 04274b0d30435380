/*
 * Marks four JSON properties as required constructor arguments of the builder, so deserialization
 * fails when any of them is missing.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {@linkplain io.toro.martini.monitor.EndpointInvokeDocument} 빌더 JSON변환기 속성 override
 */
abstract class EndpointInvokeDocumentBuilderMixIn {

    /**
     * Jackson matches mix-in constructors by parameter types. The names bind in this order, and
     * the body is never run.
     */
    EndpointInvokeDocumentBuilderMixIn(@JsonProperty(value = "packageName", required = true) String packageName,
                                       @JsonProperty(value = "serviceName", required = true) String serviceName,
                                       @JsonProperty(value = "endpointName", required = true) String endpointName,
                                       @JsonProperty(value = "endpointType", required = true) String endpointType) {
    }
}
