/*
 * Supplies the Kafka listener builder to ReifyingEndpointProcessor and claims only endpoints whose
 * type is KAFKA_LISTENER.
 */
package io.toro.martini.endpoint;

public class KafkaListenerEndpointProcessor extends ReifyingEndpointProcessor<KafkaListenerEndpoint, KafkaListenerEndpoint.Builder> {
    @Override
    KafkaListenerEndpoint.Builder builder() {
        return KafkaListenerEndpoint.builder();
    }

    public boolean supports(Endpoint endpoint) {
        return endpoint.type() == Endpoint.Type.KAFKA_LISTENER;
    }
}
