/*
 * The query counterpart of EndpointFilterRuleMetadata. It adds sets of endpoint names and endpoint
 * types to the shared filter query, passed from the Builder into the protected constructor, with
 * both sets defaulting to empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * A query over {@link EndpointFilterRuleMetadata}.
 */
public class EndpointFilterRuleMetadataQuery extends FilterRuleMetadataQuery {

  /**
   * Both sets are taken from the builder by reference, so a caller that keeps a mutable set can
   * change a query after it is built.
   */
  private final Set<String> watchedEndpointNames;
  private final Set<String> watchedEndpointTypes;

  protected EndpointFilterRuleMetadataQuery(Builder builder) {
    super(builder);
    this.watchedEndpointNames = builder.watchedEndpointNames;
    this.watchedEndpointTypes = builder.watchedEndpointTypes;
  }

  public Set<String> getWatchedEndpointNames() {
    return watchedEndpointNames;
  }

  public Set<String> getWatchedEndpointTypes() {
    return watchedEndpointTypes;
  }

  public static class Builder extends FilterRuleMetadataQuery.Builder {

    /**
     * An unset criterion is an empty set, and only an explicit null argument makes the getter
     * return null.
     */
    private Set<String> watchedEndpointNames = Collections.emptySet();
    private Set<String> watchedEndpointTypes = Collections.emptySet();

    /**
     * Inherited setters return FilterRuleMetadataQuery.Builder, so set these endpoint criteria
     * before them or cast back to reach them.
     */
    public Builder watchedEndpointNames(Set<String> watchedEndpointNames) {
      this.watchedEndpointNames = watchedEndpointNames;
      return this;
    }

    public Builder watchedEndpointTypes(Set<String> watchedEndpointTypes) {
      this.watchedEndpointTypes = watchedEndpointTypes;
      return this;
    }

    @Override
    public EndpointFilterRuleMetadataQuery build() {
      return new EndpointFilterRuleMetadataQuery(this);
    }

  }

}
