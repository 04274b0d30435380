/*
 * Built through a fluent Builder whose setters return the same builder. build copies the current
 * name and rule query into a new object that cannot change afterwards. A property that is never
 * set stays null, and calling build again after more setter calls yields a separate query with the
 * later values.
 */
package io.toro.martini.throttling;

/**
 * A query over throttling rules, by name and by the limits of their invocation rule. A null
 * property leaves it unfiltered.
 */
public class ThrottlingRuleMetadataQuery {

  private final String name;
  private final InvocationRuleQuery invocationRule;

  protected ThrottlingRuleMetadataQuery(Builder builder) {
    this.name = builder.name;
    this.invocationRule = builder.invocationRule;
  }

  public String getName() {
    return name;
  }

  public InvocationRuleQuery getInvocationRule() {
    return invocationRule;
  }

  public static class Builder {

    private String name;
    private InvocationRuleQuery invocationRule;

    /**
     * A later call replaces an earlier name, and passing null clears it.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder invocationRule(InvocationRuleQuery invocationRule) {
      this.invocationRule = invocationRule;
      return this;
    }

    public ThrottlingRuleMetadataQuery build() {
      return new ThrottlingRuleMetadataQuery(this);
    }

  }

}
