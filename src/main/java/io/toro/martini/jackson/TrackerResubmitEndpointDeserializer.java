/*
 * Adapts the generic endpoint deserializer to TrackerResubmitEndpoint: the constructor passes the
 * class up, and createBuilder supplies TrackerResubmitEndpoint.builder().
 */
package io.toro.martini.jackson;

import io.toro.martini.endpoint.TrackerResubmitEndpoint;

final class TrackerResubmitEndpointDeserializer extends
		EndpointDeserializer<TrackerResubmitEndpoint.Builder, TrackerResubmitEndpoint> {

	TrackerResubmitEndpointDeserializer() {
		super(TrackerResubmitEndpoint.class);
	}

	@Override
	TrackerResubmitEndpoint.Builder createBuilder() {
		return TrackerResubmitEndpoint.builder();
	}
}
