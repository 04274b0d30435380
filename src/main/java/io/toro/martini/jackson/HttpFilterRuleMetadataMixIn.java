package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.monitor.HttpFilterRuleMetadata;

/**
 * {@linkplain HttpFilterRuleMetadata} JSON 역직렬화시 사용할 빌더 선언
 */
@JsonDeserialize(builder = HttpFilterRuleMetadata.Builder.class)
abstract class HttpFilterRuleMetadataMixIn {
}
