/*
 * Reads a Database from a JSON or XML object. The common name, autoStart and status fields are put
 * on a builder from createBuilder, then the subclass finishes it from the "properties" object and
 * builds the result. Type ids are skipped because each concrete subclass is registered for its own
 * class.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.dataformat.xml.deser.FromXmlParser;

import io.toro.martini.database.Database;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Database 역직렬화시 기본동작을 정의한다.
 *
 * @param <B> Database 생성 빌더
 * @param <D> Database 타입
 */
abstract class DatabaseDeserializer<B extends Database.Builder<B, D>, D extends Database>
        extends StdDeserializer<D> {

    /**
     * vc is the class this deserializer reports as its handled type.
     */
    DatabaseDeserializer(Class<?> vc) {
        super(vc);
    }

    /**
     * The type id is never read here: the builder from createBuilder fixes the type.
     */
    @Override
    public Object deserializeWithType(final JsonParser p, final DeserializationContext ctxt,
                                      final TypeDeserializer typeDeserializer) throws IOException {
        return deserialize(p, ctxt);
    }

    @Override
    public D deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // Reads the whole object into a tree first, so fields can be looked up in any order.
        JsonNode node = p.getCodec().readTree(p);

        // Absent common fields keep the builder's defaults. status must be an exact
        // Database.Status constant name.
        B builder = createBuilder();
        setIfNotNull(node.get("name"), n -> builder.name(n.asText()));
        // asBoolean follows Jackson's conversions: true, "true" or a non-zero number give true,
        // while "yes" gives false.
        setIfNotNull(node.get("autoStart"), n -> builder.autoStart(n.asBoolean()));
        setIfNotNull(node.get("status"), n -> builder.status(Database.Status.valueOf(n.asText())));

        // An absent "properties" gives a MissingNode, whose get() returns null for every key.
        return deserialize(builder, node.path("properties"), p);
    }

    /**
     * Must return a new builder on each call, because deserialize fills it and builds from it.
     */
    abstract B createBuilder();

    /**
     * 빌더 및 "properties" node 정보를 바탕으로 Database 인스턴스를 생성한다.
     *
     * @param builder 공통 필드가 채워진 Database 빌더
     * @param node "properties" JSON Node
     * @param parser 입력 parser (XML 여부 확인용)
     * @return Database 인스턴스
     */
    abstract D deserialize(B builder, JsonNode node, JsonParser parser);

    /**
     * Runs the setter only for a present node that is not JSON null.
     */
    static void setIfNotNull(JsonNode node, Consumer<JsonNode> setter) {
        // Both checks are needed: get() returns Java null for an absent key, and a JSON null
        // arrives as a NullNode.
        if (node != null && !node.isNull()) {
            setter.accept(node);
        }
    }

    /**
     * True only for Jackson's XML parser, so subclasses can tell XML input from JSON in their
     * properties step.
     */
    static boolean isXml(JsonParser parser) {
        return parser instanceof FromXmlParser;
    }
}
