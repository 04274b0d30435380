/*
 * Pairs each filter kind with the string stored for it, converting either way through getKey and
 * fromKey.
 */
package io.toro.martini.endpoint;

/**
 * The kinds of {@link Filter}, written under the "filterType" property by key.
 */
public enum FilterType {
  ANT_PATH_MATCHER("ant-path-matcher"),
  REGEX_PATH_MATCHER("regex-path-matcher"),
  UNRECOGNIZED("unrecognized");

  private final String key;

  FilterType(String key) {
    this.key = key;
  }

  /**
   * An unknown key or null returns UNRECOGNIZED instead of throwing.
   */
  public static FilterType fromKey(String key) {
    // Constant names differ from the keys; for example, ant-path-matcher gives ANT_PATH_MATCHER,
    // so valueOf cannot stand in for this method.
    for (FilterType type : FilterType.values()) {
      if (type.key.equals(key)) {
        return type;
      }
    }
    return UNRECOGNIZED;
  }

  public String getKey() {
    return key;
  }
}
