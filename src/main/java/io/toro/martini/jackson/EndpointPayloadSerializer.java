/*
 * Writes an Endpoint.Payload as a flat JSON object whose field names match those
 * EndpointPayloadDeserializer reads back.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.endpoint.Endpoint;

import java.io.IOException;

/**
 * {@linkplain Endpoint.Payload} JSON 직렬화
 */
final class EndpointPayloadSerializer extends StdSerializer<Endpoint.Payload> {

    EndpointPayloadSerializer() {
        super(Endpoint.Payload.class);
    }

    @Override
    public void serialize(Endpoint.Payload value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject();
        gen.writeStringField("endpointName", value.name());
        // Writes the enum constant name, which the reader tries before key mapping.
        gen.writeStringField("endpointType", value.type().name());
        // A null original name is written as JSON null, which the reader turns back into null.
        gen.writeStringField("originalEndpointName", value.originalName());
        gen.writeBooleanField("enabled", value.enabled());
        gen.writeStringField("packageName", value.packageName());
        gen.writeObjectField("properties", value.properties());
        gen.writeStringField("serviceName", value.service());
        gen.writeEndObject();
    }
}
