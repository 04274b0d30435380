/*
 * Deserializes a DirectoryWatcherEndpoint with EndpointDeserializer's logic, supplying only the
 * handled class and a builder.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.DirectoryWatcherEndpoint;

/**
 * {@linkplain DirectoryWatcherEndpoint} JSON 역직렬화
 */
final class DirectoryWatcherEndpointDeserializer extends EndpointDeserializer<DirectoryWatcherEndpoint.Builder, DirectoryWatcherEndpoint> {

    /**
     * Passes the handled class; ModelModule registers this instance for DirectoryWatcherEndpoint.
     */
    DirectoryWatcherEndpointDeserializer() {
        super(DirectoryWatcherEndpoint.class);
    }

    /**
     * Returns a fresh DirectoryWatcherEndpoint builder per call, as deserialize requires.
     */
    @Override
    DirectoryWatcherEndpoint.Builder createBuilder() {
        return DirectoryWatcherEndpoint.builder();
    }
}
