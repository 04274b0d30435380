/*
 * Deserializer for JmsListenerEndpoint that supplies a fresh builder through createBuilder and
 * leaves everything else to EndpointDeserializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.JmsListenerEndpoint;

final class JmsListenerEndpointDeserializer extends
    EndpointDeserializer<JmsListenerEndpoint.Builder, JmsListenerEndpoint> {
  JmsListenerEndpointDeserializer() {
    super(JmsListenerEndpoint.class);
  }

  @Override
  JmsListenerEndpoint.Builder createBuilder() {
    return JmsListenerEndpoint.builder();
  }
}
