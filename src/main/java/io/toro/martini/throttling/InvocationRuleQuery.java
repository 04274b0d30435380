package io.toro.martini.throttling;

/**
 * A query over invocation rules: {@link CalendarInvocationRuleQuery} or
 * {@link RollingInvocationRuleQuery}.
 */
public abstract class InvocationRuleQuery {
}
