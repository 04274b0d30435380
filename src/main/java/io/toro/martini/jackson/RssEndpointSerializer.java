/*
 * Binds the generic endpoint serializer to RssEndpoint by passing its class to the base
 * constructor.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.RssEndpoint;

final class RssEndpointSerializer extends EndpointSerializer<RssEndpoint> {

	RssEndpointSerializer() {
		super(RssEndpoint.class);
	}

}
