/*
 * Wraps an optional rule name used to search rules; create accepts null because name is nullable,
 * and NAME holds the matching key string.
 */
package io.toro.martini.monitor;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Parameters for searching rules.
 */
@AutoValue
public abstract class RuleSearchParam implements Serializable {

  private static final long serialVersionUID = -409370713498501687L;

  public static final String NAME = "name";

  @Nullable
  public abstract String name();

  public static RuleSearchParam create(String name) {
    return new AutoValue_RuleSearchParam(name);
  }

}
