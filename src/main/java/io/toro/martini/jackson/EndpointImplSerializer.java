/*
 * Writes EndpointImpl with the unchanged layout of the shared endpoint serializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.EndpointImpl;

final class EndpointImplSerializer extends EndpointSerializer<EndpointImpl> {

    EndpointImplSerializer() {
        super(EndpointImpl.class);
    }
}
