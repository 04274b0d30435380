/*
 * Deserializer for JabberEndpoint that supplies a fresh builder through createBuilder and inherits
 * the rest from EndpointDeserializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.JabberEndpoint;

class JabberEndpointDeserializer extends EndpointDeserializer<JabberEndpoint.Builder, JabberEndpoint> {
  JabberEndpointDeserializer() {
    super(JabberEndpoint.class);
  }

  @Override
  JabberEndpoint.Builder createBuilder() {
    return JabberEndpoint.builder();
  }
}
