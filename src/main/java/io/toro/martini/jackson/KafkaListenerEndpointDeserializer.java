/*
 * Deserializer for KafkaListenerEndpoint that supplies a fresh builder through createBuilder and
 * leaves everything else to EndpointDeserializer.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.KafkaListenerEndpoint;

final class KafkaListenerEndpointDeserializer extends
    EndpointDeserializer<KafkaListenerEndpoint.Builder, KafkaListenerEndpoint> {
  KafkaListenerEndpointDeserializer() {
    super(KafkaListenerEndpoint.class);
  }

  @Override
  KafkaListenerEndpoint.Builder createBuilder() {
    return KafkaListenerEndpoint.builder();
  }
}
