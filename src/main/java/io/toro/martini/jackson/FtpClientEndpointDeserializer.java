/*
 * Deserializes FtpClientEndpoint through the shared endpoint reading steps, using its own builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.FtpClientEndpoint;

final class FtpClientEndpointDeserializer extends
        EndpointDeserializer<FtpClientEndpoint.Builder, FtpClientEndpoint> {

    FtpClientEndpointDeserializer() {
        super(FtpClientEndpoint.class);
    }

    @Override
    FtpClientEndpoint.Builder createBuilder() {
        return FtpClientEndpoint.builder();
    }
}
