/*
 * Ties EndpointSerializer to MongoDbListenerEndpoint by passing the endpoint's class token to the
 * superclass constructor.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.MongoDbListenerEndpoint;

/**
 * Adds nothing to EndpointSerializer; all properties are written as plain strings.
 */
final class MongoDbListenerEndpointSerializer extends EndpointSerializer<MongoDbListenerEndpoint> {

    MongoDbListenerEndpointSerializer() {
        super(MongoDbListenerEndpoint.class);
    }
}
