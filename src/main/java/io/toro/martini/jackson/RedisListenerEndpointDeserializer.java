/*
 * Binds the generic EndpointDeserializer to RedisListenerEndpoint, supplying the target class and
 * the builder from RedisListenerEndpoint.builder().
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.RedisListenerEndpoint;

final class
RedisListenerEndpointDeserializer extends
        EndpointDeserializer<RedisListenerEndpoint.Builder, RedisListenerEndpoint> {

    RedisListenerEndpointDeserializer() {
        super(RedisListenerEndpoint.class);
    }

    @Override
    RedisListenerEndpoint.Builder createBuilder() {
        return RedisListenerEndpoint.builder();
    }
}
