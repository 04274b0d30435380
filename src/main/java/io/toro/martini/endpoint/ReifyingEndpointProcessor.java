/*
 * Converts any Endpoint into a typed one by copying its common fields onto a builder that a
 * subclass supplies. supports() lets a caller choose a processor for an endpoint, and process()
 * builds the typed value.
 */
package io.toro.martini.endpoint;

/**
 * Turns a generic endpoint, such as an {@link EndpointImpl} read from JSON, into the typed endpoint
 * that its subclass builds.
 *
 * @param <E> the typed endpoint
 * @param <B> its builder
 */
public abstract class ReifyingEndpointProcessor<E extends Endpoint, B extends Endpoint.Builder<B, E>> {

  /**
   * A new builder, preset with the typed endpoint's defaults.
   */
  abstract B builder();

  public abstract boolean supports(Endpoint endpoint);

  /**
   * The typed settings, and track, runAs and documentType, are read from the endpoint's
   * properties.
   */
  public E process(Endpoint endpoint) {
    // The preset builder comes first and properties are applied last, so the typed builder's
    // properties() override sees the whole map. The endpoint's type is never copied, so the
    // builder's preset type stands.
    return builder()
        .name(endpoint.name())
        .service(endpoint.service())
        .packageName(endpoint.packageName())
        .enabled(endpoint.enabled())
        .modifiable(endpoint.modifiable())
        .status(endpoint.status())
        .properties(endpoint.properties())
        .build();
  }
}
