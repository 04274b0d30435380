package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.EndpointFilterRuleMetadataQuery;

/**
 * {@linkplain EndpointFilterRuleMetadataQuery} JSON 변환기 속성 override
 */
@JsonDeserialize(builder = EndpointFilterRuleMetadataQuery.Builder.class)
abstract class EndpointFilterRuleMetadataQueryMixIn extends EndpointFilterRuleMetadataQueryBuilderMixIn {
}
