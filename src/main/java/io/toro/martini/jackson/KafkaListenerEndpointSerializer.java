/*
 * Serializer for KafkaListenerEndpoint that adds nothing to the inherited EndpointSerializer
 * behaviour.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.KafkaListenerEndpoint;

final class KafkaListenerEndpointSerializer extends EndpointSerializer<KafkaListenerEndpoint> {
  KafkaListenerEndpointSerializer() {
    super(KafkaListenerEndpoint.class);
  }
}
