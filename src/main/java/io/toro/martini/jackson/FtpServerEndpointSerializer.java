package io.toro.martini.jackson;

import io.toro.martini.endpoint.FtpServerEndpoint;

/**
 * Writes FtpServerEndpoint with the unchanged layout of the shared endpoint serializer.
 */
final class FtpServerEndpointSerializer extends EndpointSerializer<FtpServerEndpoint> {

    FtpServerEndpointSerializer() {
        super(FtpServerEndpoint.class);
    }
}
