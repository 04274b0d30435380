package io.toro.martini.jackson;

import io.toro.martini.endpoint.FtpClientEndpoint;

/**
 * Writes FtpClientEndpoint with the unchanged layout of the shared endpoint serializer.
 */
final class FtpClientEndpointSerializer extends EndpointSerializer<FtpClientEndpoint> {

    FtpClientEndpointSerializer() {
        super(FtpClientEndpoint.class);
    }
}
