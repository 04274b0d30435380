/*
 * Argument checks that fail through Guava's checkArgument with IllegalArgumentException, putting
 * the offending value into the message.
 */
package io.toro.martini.util;

import com.google.common.base.Preconditions;

/**
 * Argument checks beyond Guava's Preconditions.
 */
public final class Preconditions2 {

  private Preconditions2() {
  }

  public static void checkPort(int port) {
    // Accepts 1 through 65535 inclusive, so 0, negatives and 70000 are all rejected.
    Preconditions.checkArgument(port >= 1 && port <= 65535, "invalid port: %s", port);
  }

  /**
   * An alias must be non-blank and hold no whitespace.
   */
  public static void checkValidAlias(String alias) {
    // Null is tested first, so a null alias fails with this message rather than a
    // NullPointerException from isBlank.
    Preconditions.checkArgument(alias != null && !alias.isBlank()
        && alias.chars().noneMatch(Character::isWhitespace), "invalid alias: %s", alias);
  }
}
