/*
 * Binds the generic endpoint serializer to SchedulerEndpoint through the base constructor's class
 * argument.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.SchedulerEndpoint;

final class SchedulerEndpointSerializer extends EndpointSerializer<SchedulerEndpoint> {

	SchedulerEndpointSerializer() {
		super(SchedulerEndpoint.class);
	}

}
