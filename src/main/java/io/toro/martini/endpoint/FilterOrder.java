/*
 * Maps the stored filterOrder key strings to the two positions in the chain, with UNRECOGNIZED for
 * any other string.
 */
package io.toro.martini.endpoint;

/**
 * Where an {@link HttpFilterEndpoint} runs in the request's filter chain, written under the
 * "filterOrder" property by key.
 */
public enum FilterOrder {
  BEFORE_SECURITY("before-security"),
  AFTER_SECURITY("after-security"),
  UNRECOGNIZED("unrecognized");

  private final String key;

  FilterOrder(String key) {
    this.key = key;
  }

  /**
   * An unknown key or null returns UNRECOGNIZED instead of throwing.
   */
  public static FilterOrder fromKey(String key) {
    for (FilterOrder order : FilterOrder.values()) {
      if (order.key.equals(key)) {
        return order;
      }
    }
    return UNRECOGNIZED;
  }

  /**
   * Returns the stored form; fromKey(o.getKey()) gives o back for every constant.
   */
  public String getKey() {
    return key;
  }
}
