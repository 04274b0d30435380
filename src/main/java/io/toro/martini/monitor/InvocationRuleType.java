/*
 * String names for invocation rule types; a throwing private constructor blocks instantiation.
 */
package io.toro.martini.monitor;

public final class InvocationRuleType {

  public static final String ROLLING = "rolling";
  public static final String CALENDAR = "calendar";

  private InvocationRuleType() {
    throw new AssertionError("not allowed to instantiate");
  }

}
