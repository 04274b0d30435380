package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.EndpointInvokeDocumentQuery;

/**
 * {@linkplain EndpointInvokeDocumentQuery} JSON 변환기 속성 override 지정
 */
@JsonDeserialize(builder = EndpointInvokeDocumentQuery.Builder.class)
abstract class EndpointInvokeDocumentQueryMixIn extends EndpointInvokeDocumentQueryBuilderMixIn {
}
