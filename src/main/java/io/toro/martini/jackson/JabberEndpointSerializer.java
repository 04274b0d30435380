/*
 * Serializer for JabberEndpoint that relies entirely on inherited EndpointSerializer behaviour.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.JabberEndpoint;

class JabberEndpointSerializer extends EndpointSerializer<JabberEndpoint> {
  JabberEndpointSerializer() {
    super(JabberEndpoint.class);
  }
}
