/*
 * Binds the generic endpoint serializer to UrlAliasEndpoint through the base constructor's class
 * argument.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.UrlAliasEndpoint;

final class UrlAliasEndpointSerializer extends EndpointSerializer<UrlAliasEndpoint> {

	UrlAliasEndpointSerializer() {
		super(UrlAliasEndpoint.class);
	}

}
