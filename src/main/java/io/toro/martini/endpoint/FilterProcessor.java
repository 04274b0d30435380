/*
 * Pairs a test, supports, with a factory, create, and both work from the same property map.
 */
package io.toro.martini.endpoint;

import java.util.Map;

/**
 * Creates a {@link Filter} from the properties of an {@link HttpFilterEndpoint}. Implementations
 * are listed in META-INF/services and found by {@link CompositeFilterProcessor}.
 */
public interface FilterProcessor {

  Filter create(Map<String, String> properties);

  boolean supports(Map<String, String> properties);
}
