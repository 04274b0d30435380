/*
 * Binds the generic EndpointSerializer to RedisListenerEndpoint, supplying only the handled class.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.RedisListenerEndpoint;

final class RedisListenerEndpointSerializer extends EndpointSerializer<RedisListenerEndpoint> {

    RedisListenerEndpointSerializer() {
        super(RedisListenerEndpoint.class);
    }
}
