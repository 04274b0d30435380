package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.endpoint.Endpoint;

import java.io.IOException;
import java.util.Map;

/**
 * {@linkplain Endpoint} JSON 직렬화
 *
 * @param <E> Endpoint 타입
 */
abstract class EndpointSerializer<E extends Endpoint> extends StdSerializer<E> {

    EndpointSerializer(Class<E> t) {
        super(t);
    }

    /**
     * The "type" field is written by serialize itself. Because it is an existing property, the
     * TypeSerializer is bypassed.
     */
    @Override
    public void serializeWithType(E value, JsonGenerator gen, SerializerProvider serializers,
                                  TypeSerializer typeSer) throws IOException {
        serialize(value, gen, serializers);
    }

    @Override
    public void serialize(E ep, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject(); // entity
        // Writes the key, which is the value EndpointMixin matches against its subtype names.
        gen.writeStringField("type", ep.type().getKey());
        gen.writeStringField("name", ep.name());
        gen.writeStringField("service", ep.service());
        gen.writeStringField("packageName", ep.packageName());
        gen.writeBooleanField("enabled", ep.enabled());
        gen.writeBooleanField("modifiable", ep.modifiable());
        gen.writeStringField("status", ep.status().toString());
        // serializeProperties writes inside this already-open object, so overrides must emit
        // fields only.
        gen.writeFieldName("properties");
        gen.writeStartObject(); // properties
        serializeProperties(ep, gen, provider);
        gen.writeEndObject();   // properties
        gen.writeEndObject();   // entity
    }

    /**
     * 개별 Endpoint 구성 속성 직렬화 구성.
     * 서브타입 Endpoint에서 override 또는 확장하여 사용한다.
     *
     * @param ep Endpoint 인스턴스
     * @param gen JSON 생성기
     * @param provider 직렬화 Provider
     * @throws IOException I/O 처리 예외
     */
    void serializeProperties(E ep, JsonGenerator gen, SerializerProvider provider) throws IOException {
        for (Map.Entry<String, String> entry : ep.properties().entrySet()) {
            // Null values are omitted, so on reading back the key is absent and not "".
            if (entry.getValue() != null) {
                gen.writeStringField(entry.getKey(), entry.getValue());
            }
        }
    }
}
