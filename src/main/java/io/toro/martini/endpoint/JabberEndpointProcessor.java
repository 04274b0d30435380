package io.toro.martini.endpoint;

/**
 * Supplies a fresh Jabber endpoint builder to the reifying base processor and accepts only
 * endpoints whose type is JABBER.
 */
public class JabberEndpointProcessor extends ReifyingEndpointProcessor<JabberEndpoint, JabberEndpoint.Builder> {
  @Override
  JabberEndpoint.Builder builder() {
    return JabberEndpoint.builder();
  }

  public boolean supports(final Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.JABBER;
  }
}
