/*
 * Names the builder Jackson uses to create EndpointInvokeDocument and inherits the required
 * constructor properties.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.EndpointInvokeDocument;

/**
 * {@linkplain EndpointInvokeDocument} JSON 변환기 속성 override 지정
 */
@JsonDeserialize(builder = EndpointInvokeDocument.Builder.class)
abstract class EndpointInvokeDocumentMixIn extends EndpointInvokeDocumentBuilderMixIn {

    /**
     * Needed only because the superclass has no no-argument constructor; it forwards the four
     * arguments unchanged.
     */
    EndpointInvokeDocumentMixIn(String packageName, String serviceName, String endpointName, String endpointType) {
        super(packageName, serviceName, endpointName, endpointType);
    }
}
