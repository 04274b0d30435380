/*
 * Supplies a fresh FTP-client endpoint builder to the reifying base processor and accepts only
 * endpoints whose type is FTP_CLIENT.
 */
package io.toro.martini.endpoint;

public class FtpClientEndpointProcessor extends ReifyingEndpointProcessor<FtpClientEndpoint, FtpClientEndpoint.Builder> {
  @Override
  FtpClientEndpoint.Builder builder() {
    return FtpClientEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.FTP_CLIENT;
  }
}
