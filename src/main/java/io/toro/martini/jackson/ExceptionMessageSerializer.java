/*
 * Writes an ExceptionMessage as an object with a message string and a stackTrace array of strings,
 * the layout ExceptionMessageDeserializer reads.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.event.ExceptionMessage;

import java.io.IOException;

/**
 * Exception 직렬화
 */
final class ExceptionMessageSerializer extends StdSerializer<ExceptionMessage> {

    protected ExceptionMessageSerializer() {
        super(ExceptionMessage.class);
    }

    @Override
    public void serialize(ExceptionMessage ex, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject();
        // A null message is written as JSON null, which the deserializer maps back to null.
        gen.writeStringField("message", ex.message());
        gen.writeArrayFieldStart("stackTrace");

        // stackTrace() must not be null; elements are written in iteration order.
        for (String stackTraceElement : ex.stackTrace()) {
            gen.writeString(stackTraceElement);
        }

        gen.writeEndArray();
        gen.writeEndObject();
    }
}
