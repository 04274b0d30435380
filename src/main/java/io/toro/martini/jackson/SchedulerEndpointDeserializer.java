/*
 * Adapts the generic endpoint deserializer to SchedulerEndpoint: the constructor passes the class
 * up, and createBuilder returns SchedulerEndpoint.builder().
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.SchedulerEndpoint;

final class SchedulerEndpointDeserializer
		extends EndpointDeserializer<SchedulerEndpoint.Builder, SchedulerEndpoint> {

	SchedulerEndpointDeserializer() {
		super(SchedulerEndpoint.class);
	}

	@Override
	SchedulerEndpoint.Builder createBuilder() {
		return SchedulerEndpoint.builder();
	}
}
