package io.toro.martini.jackson;

import io.toro.martini.endpoint.HttpFilterEndpoint;

/**
 * Writes HttpFilterEndpoint with the unchanged layout of the shared endpoint serializer.
 */
final class HttpFilterEndpointSerializer extends EndpointSerializer<HttpFilterEndpoint> {

    HttpFilterEndpointSerializer() {
        super(HttpFilterEndpoint.class);
    }
}
