package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.google.common.base.Enums;

import io.toro.martini.endpoint.Endpoint;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * {@linkplain Endpoint.Payload} JSON 역직렬화
 */
final class EndpointPayloadDeserializer extends StdDeserializer<Endpoint.Payload> {

    EndpointPayloadDeserializer() {
        super(Endpoint.Payload.class);
    }

    @Override
    public Endpoint.Payload deserialize(JsonParser p, DeserializationContext ctxt)
            throws IOException, JsonProcessingException {
        JsonNode node = p.getCodec().readTree(p);
        // originalEndpointName and enabled are optional: absent or null gives null and false. The
        // other fields, including "properties", must be present.
        JsonNode oen = node.get("originalEndpointName");
        JsonNode enabled = node.get("enabled");

        return Endpoint.Payload.builder()
                .name(node.get("endpointName").asText())
                .type(from(node.get("endpointType").asText()))
                .originalName(oen != null && !oen.isNull() ? oen.asText() : null)
                .enabled(enabled != null && !enabled.isNull() && enabled.asBoolean())
                .packageName(node.get("packageName").textValue())
                .service(node.get("serviceName").asText())
                .properties(from(node.get("properties")))
                .build();
    }

    /**
     * Endpoint 타입 문자열을 기반으로 Type 열거형 변환을 시도한다.
     * {@linkplain Endpoint.Type} 에 선언된 열거형 이름을 우선으로 하고 지정된 열거형이 없는 경우
     * 열거형 키 문자열 매핑을 시도한다.
     *
     * @param type 타입 문자열
     * @return Endpoint 타입 열거형
     */
    private Endpoint.Type from(final String type) {
        // The key lookup runs only when no constant has that exact name.
        return Enums.getIfPresent(Endpoint.Type.class, type).or(() -> Endpoint.Type.fromKey(type));
    }

    /**
     * 구성 속성 노드를 기반으로 문자열 구성 Map 생성
     *
     * @param node 구성 속성 노드
     * @return 구성 Map
     */
    private Map<String, String> from(final JsonNode node) {
        Map<String, String> props = new HashMap<>();

        for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> f = it.next();
            JsonNode value = f.getValue();

            // Null values stay null here, whereas EndpointDeserializer turns them into "".
            props.put(f.getKey(), !value.isNull() ? value.asText() : null);
        }

        return props;
    }
}
