/*
 * Null-tolerant trimming helper for strings.
 */
package io.toro.martini.util;

public final class StringUtils {

  private StringUtils() {
  }

  /**
   * Strips leading and trailing whitespace; null and "" come back unchanged.
   */
  public static String trimWhitespace(String str) {
    if (str == null || str.isEmpty()) {
      return str;
    }
    // strip() removes every Character.isWhitespace character at the ends, Unicode spaces included,
    // not only the characters trim() handles.
    return str.strip();
  }
}
