/*
 * Immutable HTTP-filter endpoint that holds a filter order, a filter type and the Filter itself,
 * and mirrors all three into the string properties map. The builder's properties(Map) reads the
 * order key. When a type key is present, it hands the whole map to the composite filter processor
 * to create the Filter. build() copies the filter's own type into filterType and then rejects the
 * endpoint unless its type, order and filter type are all recognized.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint type representing a class that executes a general {@code Filter} treatment.
 */
@AutoValue
public abstract class HttpFilterEndpoint extends Endpoint {
  static final String KEY_FILTER_ORDER = "filterOrder";
  static final String KEY_FILTER_TYPE = "filterType";

  public static Builder builder() {
    return new AutoValue_HttpFilterEndpoint.Builder()
        .type(Endpoint.Type.HTTP_FILTER)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .filterOrder(FilterOrder.UNRECOGNIZED)
        .filterType(FilterType.UNRECOGNIZED)
        .documentType("HTTP Filter")
        .track(false);
  }

  public abstract Builder toBuilder();

  public abstract FilterOrder filterOrder();

  public abstract FilterType filterType();

  public abstract Filter filter();

  @Override
  public Map<String, String> properties() {
    Map<String, String> properties = new HashMap<>(super.properties());
    properties.put(KEY_FILTER_ORDER, filterOrder().getKey());
    properties.put(KEY_FILTER_TYPE, filterType().getKey());
    // The filter's own properties are added last, so any key they share with the endpoint entries
    // overwrites them.
    properties.putAll(filter().properties());
    return Collections.unmodifiableMap(properties);
  }

  @AutoValue.Builder
  public static abstract class Builder extends Endpoint.Builder<Builder, HttpFilterEndpoint> {
    public abstract Builder filterOrder(FilterOrder filterOrder);

    /**
     * The filter type is derived from the filter when building.
     */
    abstract Builder filterType(FilterType filterType);
    public abstract Builder filter(Filter filter);
    /**
     * Package-private getter that lets build() read the filter already set on the builder.
     */
    abstract Filter filter();

    @Override
    public Builder properties(Map<String, String> properties) {
      final String orderString = properties.get(KEY_FILTER_ORDER);
      // Only a present key changes the order; otherwise the UNRECOGNIZED default from builder()
      // remains and build() rejects it.
      if (orderString != null) {
        filterOrder(FilterOrder.fromKey(orderString));
      }

      final String filterTypeString = properties.get(KEY_FILTER_TYPE);
      if (filterTypeString != null) {
        final FilterProcessor filterProcessor = CompositeFilterProcessor.INSTANCE;
        // The type string is not parsed here. It only decides whether a filter is created, and the
        // processor reads the full map itself.
        filter(filterProcessor.create(properties));
      }

      return super.properties(properties);
    }

    @Override
    abstract HttpFilterEndpoint autoBuild();

    @Override
    public HttpFilterEndpoint build() {
      // A filter must already be set, either directly or through a type key passed to
      // properties(Map); filterType is always overwritten from it here.
      filterType(filter().type());

      // Calls autoBuild directly and then runs the three argument checks, each of which throws
      // IllegalArgumentException with its message.
      HttpFilterEndpoint endpoint = autoBuild();
      Preconditions.checkArgument(endpoint.type() == Endpoint.Type.HTTP_FILTER, "Expecting type http-filter");
      Preconditions.checkArgument(endpoint.filterOrder() != FilterOrder.UNRECOGNIZED, "Must specify filter order");
      Preconditions.checkArgument(endpoint.filterType() != FilterType.UNRECOGNIZED, "Must specify filter type");

      return endpoint;
    }
  }
}
