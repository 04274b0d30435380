/*
 * Chooses a filter processor for a property map by asking each FilterProcessor found through
 * ServiceLoader, in discovery order, whether it supports the map, and then delegating to the first
 * one that does. The single enum constant loads the provider list once, in its constructor, with
 * this class's class loader, so providers made available later are not seen.
 */
package io.toro.martini.endpoint;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

/**
 * Standard {@link FilterProcessor} implementation that supports all filter types that it knows
 * about.
 */
enum CompositeFilterProcessor implements FilterProcessor {
  INSTANCE;

  private final Collection<FilterProcessor> factories;

  CompositeFilterProcessor() {
    ServiceLoader<FilterProcessor> serviceLoader =
        ServiceLoader.load(FilterProcessor.class, getClass().getClassLoader());
    factories = Lists.newArrayList(serviceLoader);
  }

  @Override
  public Filter create(Map<String, String> properties) {
    return factoryFor(properties)
        .map(f -> f.create(properties))
        .orElseThrow(
            () ->
                new UnsupportedOperationException(
                    String.format(
                        "Could not create filter for endpoint with properties [%s]",
                        properties)));
  }

  @Override
  public boolean supports(Map<String, String> properties) {
    return factoryFor(properties).isPresent();
  }

  /**
   * When several processors match, the one found earliest by ServiceLoader wins; when none match,
   * the result is empty and create throws UnsupportedOperationException.
   */
  private Optional<FilterProcessor> factoryFor(Map<String, String> properties) {
    for (FilterProcessor factory : factories) {
      if (factory.supports(properties)) {
        return Optional.of(factory);
      }
    }
    return Optional.empty();
  }
}
