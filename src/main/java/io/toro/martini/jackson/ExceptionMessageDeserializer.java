/*
 * Rebuilds an ExceptionMessage from an object holding a message and a stackTrace array of strings,
 * the layout ExceptionMessageSerializer writes.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import io.toro.martini.event.ExceptionMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exception 역직렬화
 */
final class ExceptionMessageDeserializer extends StdDeserializer<ExceptionMessage> {

    protected ExceptionMessageDeserializer() {
        super(ExceptionMessage.class);
    }

    @Override
    public ExceptionMessage deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        // Both fields are required, so a missing one throws NullPointerException. A JSON null
        // message becomes null rather than the text "null".
        String message = node.get("message").isNull() ? null : node.get("message").asText();
        // A JSON null stackTrace yields no elements and therefore an empty list.
        Iterator<JsonNode> elements = node.get("stackTrace").elements();
        List<String> stackTrace = new ArrayList<>();

        while (elements.hasNext()) {
            // Elements are kept in array order.
            stackTrace.add(elements.next().asText());
        }

        return ExceptionMessage.create(message, stackTrace);
    }
}
