/*
 * A rule name and its InvocationRule are fixed at construction and made through Builder, which
 * takes both values up front and has no setters. Each build therefore gives a new instance with
 * the same values, and neither value is checked for null.
 */
package io.toro.martini.throttling;

/**
 * A named throttling rule and the invocations it allows. The JSON form comes from the mix-ins in
 * io.toro.martini.jackson, which write the rule's kind ("calendar" or "rolling") in "type".
 */
public class ThrottlingRuleMetadata {

  private final String name;
  private final InvocationRule invocationRule;

  protected ThrottlingRuleMetadata(Builder builder) {
    this.name = builder.name;
    this.invocationRule = builder.invocationRule;
  }

  public String getName() {
    return name;
  }

  public InvocationRule getInvocationRule() {
    return invocationRule;
  }

  public static class Builder {

    private String name;
    private InvocationRule invocationRule;

    public Builder(String name, InvocationRule invocationRule) {
      this.name = name;
      this.invocationRule = invocationRule;
    }

    /**
     * Each call returns a new instance, so one builder can produce several equal rules.
     */
    public ThrottlingRuleMetadata build() {
      return new ThrottlingRuleMetadata(this);
    }

  }

}
