package io.toro.martini.endpoint;

/**
 * Supplies ReifyingEndpointProcessor with a fresh UrlAliasEndpoint builder and accepts only
 * endpoints whose type is URL_ALIAS.
 */
public class UrlAliasEndpointProcessor extends ReifyingEndpointProcessor<UrlAliasEndpoint, UrlAliasEndpoint.Builder> {

  @Override
  UrlAliasEndpoint.Builder builder() {
    return UrlAliasEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.URL_ALIAS;
  }
}
