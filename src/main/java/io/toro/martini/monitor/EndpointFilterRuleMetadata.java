/*
 * Adds the endpoint names and endpoint types a rule watches to the shared filter metadata. Values
 * flow from chained Builder setters into the protected constructor, and both sets start empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * Filter metadata of a rule that also watches endpoints by name and type.
 */
public class EndpointFilterRuleMetadata extends FilterRuleMetadata {

  /**
   * The builder's set reference is kept as it is, so later changes to a mutable set passed in are
   * visible through the getter.
   */
  private final Set<String> watchedEndpointNames;
  private final Set<String> watchedEndpointTypes;

  protected EndpointFilterRuleMetadata(Builder builder) {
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

  public static class Builder extends FilterRuleMetadata.Builder {

    /**
     * Empty defaults mean an untouched builder gives empty sets, not null; passing null to a
     * setter still stores null.
     */
    private Set<String> watchedEndpointNames = Collections.emptySet();
    private Set<String> watchedEndpointTypes = Collections.emptySet();

    /**
     * Returns this subclass Builder, but the inherited setters return FilterRuleMetadata.Builder,
     * so call these first in a chain or cast back before calling them.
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
    public EndpointFilterRuleMetadata build() {
      return new EndpointFilterRuleMetadata(this);
    }

  }

}
