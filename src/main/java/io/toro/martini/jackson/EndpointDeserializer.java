/*
 * Turns an endpoint JSON object into an Endpoint. The whole object is read as a tree, and the six
 * common fields are set on the builder that a subclass supplies through createBuilder.
 * deserializeProperties then adds the properties map and builds the result, so subclasses change
 * only which builder is used.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

import io.toro.martini.endpoint.Endpoint;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Endpoint 역직렬화시 기본동작을 정의한다.
 *
 * @param <B> Endpoint 생성 빌더
 * @param <E> Endpoint 타입
 */
abstract class EndpointDeserializer<B extends Endpoint.Builder<B, E>, E extends Endpoint>
        extends StdDeserializer<E> {

    EndpointDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public Object deserializeWithType(final JsonParser p, final DeserializationContext ctxt,
                                      final TypeDeserializer typeDeserializer) throws IOException {
        // The supplied type deserializer is ignored, so the object is read the same way whether or
        // not polymorphic type info is active, and the "type" field is never consulted here.
        return deserialize(p, ctxt);
    }

    @Override
    public E deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        JsonNode node = p.getCodec().readTree(p);

        // Fields are read without null checks, so a missing one throws NullPointerException.
        // status must equal an Endpoint.Status constant name, or valueOf throws. packageName uses
        // textValue, so a JSON null gives null rather than the text "null".
        B builder = createBuilder()
                .name(node.get("name").asText())
                .service(node.get("service").asText())
                .packageName(node.get("packageName").textValue())
                .enabled(node.get("enabled").asBoolean())
                .modifiable(node.get("modifiable").asBoolean())
                .status(Endpoint.Status.valueOf(node.get("status").asText()));

        return deserializeProperties(builder, node);
    }

    /**
     * Supplies the subtype-specific builder that deserialize fills in.
     */
    abstract B createBuilder();

    /**
     * 빌더 및 json node 정보를 바탕으로 Endpoint 인스턴스를 생성한다.
     *
     * @param builder Endpoint 빌더
     * @param node JSON Node
     * @return Endpoint 인스턴스
     */
    E deserializeProperties(final B builder, final JsonNode node) {
        JsonNode properties = node.get("properties");
        // Stays an empty immutable map when the object has no properties field. A JSON null
        // properties value yields an empty HashMap instead.
        Map<String, String> map = Collections.emptyMap();

        if (properties != null) {
            map = new HashMap<>(properties.size());

            for (Iterator<Map.Entry<String, JsonNode>> it = properties.fields(); it.hasNext();) {
                Map.Entry<String, JsonNode> next = it.next();

                // A JSON null value becomes an empty string and any other value becomes text, so
                // {"port": 21} gives "21".
                map.put(next.getKey(), next.getValue().isNull() ? "" : next.getValue().asText());
            }
        }

        return builder.properties(map).build();
    }
}
