/*
 * Supplies ReifyingEndpointProcessor with a fresh SchedulerEndpoint builder and accepts only
 * endpoints whose type is SCHEDULER.
 */
package io.toro.martini.endpoint;

public class SchedulerEndpointProcessor extends ReifyingEndpointProcessor<SchedulerEndpoint, SchedulerEndpoint.Builder> {

  @Override
  SchedulerEndpoint.Builder builder() {
    return SchedulerEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.SCHEDULER;
  }
}
