/*
 * Adapts the generic endpoint deserializer to UrlAliasEndpoint: the constructor passes the class
 * up, and createBuilder returns UrlAliasEndpoint.builder().
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.UrlAliasEndpoint;

final class UrlAliasEndpointDeserializer
		extends EndpointDeserializer<UrlAliasEndpoint.Builder, UrlAliasEndpoint> {

	UrlAliasEndpointDeserializer() {
		super(UrlAliasEndpoint.class);
	}

	@Override
	UrlAliasEndpoint.Builder createBuilder() {
		return UrlAliasEndpoint.builder();
	}
}
