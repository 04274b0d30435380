package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * {@link io.toro.martini.endpoint.EndpointImpl} JSON 변환기 override 지정
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type"
)
final class EndpointImplMixin {
}
