/*
 * Deserializes FtpServerEndpoint through the shared endpoint reading steps, using its own builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.FtpServerEndpoint;

final class FtpServerEndpointDeserializer extends
        EndpointDeserializer<FtpServerEndpoint.Builder, FtpServerEndpoint> {

    FtpServerEndpointDeserializer() {
        super(FtpServerEndpoint.class);
    }

    @Override
    FtpServerEndpoint.Builder createBuilder() {
        return FtpServerEndpoint.builder();
    }
}
