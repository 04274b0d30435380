/*
 * Deserializes HttpFilterEndpoint through the shared endpoint reading steps, using its own
 * builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.HttpFilterEndpoint;

final class HttpFilterEndpointDeserializer extends
        EndpointDeserializer<HttpFilterEndpoint.Builder, HttpFilterEndpoint> {

    HttpFilterEndpointDeserializer() {
        super(HttpFilterEndpoint.class);
    }

    @Override
    HttpFilterEndpoint.Builder createBuilder() {
        return HttpFilterEndpoint.builder();
    }
}
