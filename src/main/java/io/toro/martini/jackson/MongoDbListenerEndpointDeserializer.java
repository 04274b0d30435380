/*
 * Connects MongoDB listener endpoints to the shared EndpointDeserializer: the constructor passes
 * the endpoint class to the superclass, and createBuilder gives it a new, empty
 * MongoDbListenerEndpoint builder each time it is called.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.MongoDbListenerEndpoint;

/**
 * {@linkplain MongoDbListenerEndpoint} JSON 역직렬화
 */
final class MongoDbListenerEndpointDeserializer extends EndpointDeserializer<MongoDbListenerEndpoint.Builder, MongoDbListenerEndpoint> {

    MongoDbListenerEndpointDeserializer() {
        super(MongoDbListenerEndpoint.class);
    }

    /**
     * Returns a fresh MongoDbListenerEndpoint builder per call, as deserialize requires.
     */
    @Override
    MongoDbListenerEndpoint.Builder createBuilder() {
        return MongoDbListenerEndpoint.builder();
    }
}
