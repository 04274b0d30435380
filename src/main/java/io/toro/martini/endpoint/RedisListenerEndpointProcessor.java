package io.toro.martini.endpoint;

/**
 * Starts from Redis listener defaults and handles only endpoints of type REDIS_LISTENER.
 */
public class RedisListenerEndpointProcessor extends ReifyingEndpointProcessor<RedisListenerEndpoint, RedisListenerEndpoint.Builder> {
    @Override
    RedisListenerEndpoint.Builder builder() {
        return RedisListenerEndpoint.builder();
    }

    public boolean supports(Endpoint endpoint) {
        return endpoint.type() == Endpoint.Type.REDIS_LISTENER;
    }
}
