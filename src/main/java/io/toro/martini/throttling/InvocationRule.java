package io.toro.martini.throttling;

/**
 * How many invocations a throttling rule allows: {@link CalendarInvocationRule} or
 * {@link RollingInvocationRule}.
 */
public abstract class InvocationRule {
}
