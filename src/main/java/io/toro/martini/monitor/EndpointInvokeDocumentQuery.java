/*
 * Query over endpoint invocations that adds endpoint name and endpoint type criteria, each a set
 * of Term, to the shared invocation query. Values move from the Builder setters into the protected
 * constructor, and each set starts empty.
 */
package io.toro.martini.monitor;

import java.util.Collections;
import java.util.Set;

/**
 * A query over {@link EndpointInvokeDocument}s.
 */
public class EndpointInvokeDocumentQuery extends InvokeDocumentQuery {

  private final Set<Term> endpointName;
  private final Set<Term> endpointType;

  protected EndpointInvokeDocumentQuery(Builder builder) {
    super(builder);
    // Sets are kept by reference, so later changes to a mutable set passed in are visible through
    // the query.
    this.endpointName = builder.endpointName;
    this.endpointType = builder.endpointType;
  }

  public Set<Term> getEndpointName() {
    return endpointName;
  }

  public Set<Term> getEndpointType() {
    return endpointType;
  }

  public static class Builder extends InvokeDocumentQuery.Builder {

    private Set<Term> endpointName = Collections.emptySet();
    private Set<Term> endpointType = Collections.emptySet();

    /**
     * Stores the given set itself, so passing null replaces the empty default with null.
     */
    public Builder endpointName(Set<Term> endpointName) {
      this.endpointName = endpointName;
      return this;
    }

    public Builder endpointType(Set<Term> endpointType) {
      this.endpointType = endpointType;
      return this;
    }

    @Override
    public EndpointInvokeDocumentQuery build() {
      return new EndpointInvokeDocumentQuery(this);
    }

  }

}
