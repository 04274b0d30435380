/*
 * Deserializes an EmailEndpoint with EndpointDeserializer's logic, supplying only the handled
 * class and a builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.EmailEndpoint;

/**
 * {@linkplain EmailEndpoint} JSON 역직렬화
 */
final class EmailEndpointDeserializer extends EndpointDeserializer<EmailEndpoint.Builder, EmailEndpoint> {

    /**
     * Passes the handled class; ModelModule registers this instance for EmailEndpoint.
     */
    EmailEndpointDeserializer() {
        super(EmailEndpoint.class);
    }

    /**
     * Returns a fresh EmailEndpoint builder per call, as deserialize requires.
     */
    @Override
    EmailEndpoint.Builder createBuilder() {
        return EmailEndpoint.builder();
    }
}
