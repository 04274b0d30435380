/*
 * Supplies the preset JMS listener builder to ReifyingEndpointProcessor and claims only endpoints
 * whose type is JMS_LISTENER.
 */
package io.toro.martini.endpoint;

public class JmsListenerEndpointProcessor extends ReifyingEndpointProcessor<JmsListenerEndpoint, JmsListenerEndpoint.Builder> {
    @Override
    JmsListenerEndpoint.Builder builder() {
        return JmsListenerEndpoint.builder();
    }

    public boolean supports(Endpoint endpoint) {
        return endpoint.type() == Endpoint.Type.JMS_LISTENER;
    }
}
