/*
 * Serializer for JmsListenerEndpoint that adds nothing to the inherited EndpointSerializer
 * behaviour.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.JmsListenerEndpoint;

final class JmsListenerEndpointSerializer extends EndpointSerializer<JmsListenerEndpoint> {
  JmsListenerEndpointSerializer() {
    super(JmsListenerEndpoint.class);
  }
}
