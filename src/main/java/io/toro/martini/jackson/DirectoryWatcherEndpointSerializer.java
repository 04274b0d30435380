/*
 * Serializes a DirectoryWatcherEndpoint through EndpointSerializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.DirectoryWatcherEndpoint;

/**
 * Adds nothing to EndpointSerializer; all properties are written as plain strings.
 */
final class DirectoryWatcherEndpointSerializer extends EndpointSerializer<DirectoryWatcherEndpoint> {

    /**
     * Names DirectoryWatcherEndpoint as the superclass's handled type.
     */
    DirectoryWatcherEndpointSerializer() {
        super(DirectoryWatcherEndpoint.class);
    }
}
