/*
 * String names for filter rule metadata types; the private constructor throws, so even reflection
 * cannot instantiate the class.
 */
package io.toro.martini.monitor;

public final class FilterRuleMetadataType {

  public static final String DEFAULT = "default";
  public static final String HTTP = "http";
  public static final String ENDPOINT = "endpoint";

  private FilterRuleMetadataType() {
    throw new AssertionError("not allowed to instantiate");
  }

}
