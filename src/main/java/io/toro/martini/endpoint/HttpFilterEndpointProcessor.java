package io.toro.martini.endpoint;

/**
 * Supplies a fresh HTTP-filter endpoint builder to the reifying base processor and accepts only
 * endpoints whose type is HTTP_FILTER.
 */
public class HttpFilterEndpointProcessor extends ReifyingEndpointProcessor<HttpFilterEndpoint, HttpFilterEndpoint.Builder> {
  @Override
  HttpFilterEndpoint.Builder builder() {
    return HttpFilterEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.HTTP_FILTER;
  }
}
