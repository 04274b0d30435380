/*
 * Supplies the MongoDB listener builder to ReifyingEndpointProcessor and claims only endpoints
 * whose type is MONGODB_LISTENER.
 */
package io.toro.martini.endpoint;

public class MongoDbListenerEndpointProcessor extends ReifyingEndpointProcessor<MongoDbListenerEndpoint, MongoDbListenerEndpoint.Builder> {
    @Override
    MongoDbListenerEndpoint.Builder builder() {
        return MongoDbListenerEndpoint.builder();
    }

    public boolean supports(Endpoint endpoint) {
        return endpoint.type() == Endpoint.Type.MONGODB_LISTENER;
    }
}
