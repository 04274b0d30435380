/*
 * Plugs DirectoryWatcherEndpoint's builder into ReifyingEndpointProcessor and accepts an endpoint
 * only when its type is DIRECTORY_WATCHER.
 */
package io.toro.martini.endpoint;

public class DirectoryWatcherEndpointProcessor
    extends ReifyingEndpointProcessor<
        DirectoryWatcherEndpoint, DirectoryWatcherEndpoint.Builder> {

  @Override
  DirectoryWatcherEndpoint.Builder builder() {
    return DirectoryWatcherEndpoint.builder();
  }

  public boolean supports(Endpoint endpoint) {
    return endpoint.type() == Endpoint.Type.DIRECTORY_WATCHER;
  }
}
