/*
 * Deserializes EndpointImpl through the shared endpoint reading steps, using the EndpointImpl
 * builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.EndpointImpl;

/**
 * {@linkplain EndpointImpl} JSON 역직렬화
 */
final class EndpointImplDeserializer extends EndpointDeserializer<EndpointImpl.Builder, EndpointImpl> {

    EndpointImplDeserializer() {
        super(EndpointImpl.class);
    }

    @Override
    EndpointImpl.Builder createBuilder() {
        // This is the builder the inherited deserialize fills.
        return EndpointImpl.builder();
    }
}
