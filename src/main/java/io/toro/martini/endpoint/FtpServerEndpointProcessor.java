/*
 * Supplies a fresh FTP-server endpoint builder to the reifying base processor and accepts only
 * endpoints whose type is FTP_SERVER.
 */
package io.toro.martini.endpoint;

public class FtpServerEndpointProcessor extends ReifyingEndpointProcessor<FtpServerEndpoint, FtpServerEndpoint.Builder> {
  @Override
  FtpServerEndpoint.Builder builder() {
    return FtpServerEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.FTP_SERVER;
  }
}
