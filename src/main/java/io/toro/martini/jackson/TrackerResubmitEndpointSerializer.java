/*
 * Binds the generic endpoint serializer to TrackerResubmitEndpoint by handing its class to the
 * base constructor.
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.TrackerResubmitEndpoint;

final class TrackerResubmitEndpointSerializer extends EndpointSerializer<TrackerResubmitEndpoint> {

	TrackerResubmitEndpointSerializer() {
		super(TrackerResubmitEndpoint.class);
	}

}
