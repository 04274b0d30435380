/*
 * Serializes an EmailEndpoint through EndpointSerializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.EmailEndpoint;

/**
 * Adds nothing to EndpointSerializer; all properties are written as plain strings.
 */
final class EmailEndpointSerializer extends EndpointSerializer<EmailEndpoint> {

    /**
     * Names EmailEndpoint as the superclass's handled type.
     */
    EmailEndpointSerializer() {
        super(EmailEndpoint.class);
    }
}
