/*
 * Adapts the generic endpoint deserializer to RssEndpoint by passing the class up and supplying
 * RssEndpoint.builder().
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.RssEndpoint;

final class RssEndpointDeserializer extends EndpointDeserializer<RssEndpoint.Builder, RssEndpoint> {

	RssEndpointDeserializer() {
		super(RssEndpoint.class);
	}

	@Override
	RssEndpoint.Builder createBuilder() {
		return RssEndpoint.builder();
	}
}
