package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.EndpointFilterRuleMetadata;

/**
 * {@linkplain EndpointFilterRuleMetadata} JSON 변환기 속성 override
 */
@JsonDeserialize(builder = EndpointFilterRuleMetadata.Builder.class)
abstract class EndpointFilterRuleMetadataMixIn {
}
