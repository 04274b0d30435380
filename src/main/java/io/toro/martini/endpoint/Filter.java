/*
 * Describes a filter by its kind and a string map of its settings, which is enough to store and
 * rebuild it.
 */
package io.toro.martini.endpoint;

import java.io.Serializable;
import java.util.Map;

/**
 * The filter of an {@link HttpFilterEndpoint}. Its settings travel as string properties, which a
 * {@link FilterProcessor} turns back into a filter.
 */
public interface Filter extends Serializable {

  FilterType type();

  Map<String, String> properties();
}
