/*
 * Supplies the RSS endpoint builder to ReifyingEndpointProcessor and claims only endpoints whose
 * type is RSS.
 */
package io.toro.martini.endpoint;

public class RssEndpointProcessor extends ReifyingEndpointProcessor<RssEndpoint, RssEndpoint.Builder> {
    @Override
    RssEndpoint.Builder builder() {
        return RssEndpoint.builder();
    }

    public boolean supports(Endpoint endpoint) {
        return endpoint.type() == Endpoint.Type.RSS;
    }
}
