/*
 * Supplies ReifyingEndpointProcessor with a fresh TrackerResubmitEndpoint builder preset with its
 * defaults, and accepts only endpoints whose type is TRACKER_RESUBMIT.
 */
package io.toro.martini.endpoint;

/**
 * @see TrackerResubmitEndpoint
 */
public class TrackerResubmitEndpointProcessor extends
        ReifyingEndpointProcessor<TrackerResubmitEndpoint, TrackerResubmitEndpoint.Builder> {

  @Override
  TrackerResubmitEndpoint.Builder builder() {
    return TrackerResubmitEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.TRACKER_RESUBMIT;
  }
}
