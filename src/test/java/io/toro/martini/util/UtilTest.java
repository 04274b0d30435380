/*
 * Tests the whitespace-trimming and argument-check helpers through their static methods, with no
 * shared state and no needed order between tests.
 */
package io.toro.martini.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class UtilTest {

  @Test
  void trimWhitespaceStripsBothEndsAndPassesNullAndEmpty() {
    assertEquals("a b", StringUtils.trimWhitespace(" \t a b\n "));
    // Text made only of whitespace is expected to give an empty string, not null.
    assertEquals("", StringUtils.trimWhitespace("   "));
    assertEquals("", StringUtils.trimWhitespace(""));
    // Null is expected to come back as null rather than throw.
    assertNull(StringUtils.trimWhitespace(null));
  }

  @Test
  void checkPortAcceptsOnlyOneTo65535() {
    assertDoesNotThrow(() -> Preconditions2.checkPort(1));
    assertDoesNotThrow(() -> Preconditions2.checkPort(65535));
    // Each end of the 1 to 65535 range is tried from both sides, so an off-by-one at either end
    // fails here.
    assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkPort(0));
    assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkPort(65536));
  }

  @Test
  void checkValidAliasRefusesNullBlankAndWhitespace() {
    assertDoesNotThrow(() -> Preconditions2.checkValidAlias("orders"));
    assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkValidAlias(null));
    assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkValidAlias(" "));
    // An inner space is refused as well, not only blank input.
    assertThrows(IllegalArgumentException.class, () -> Preconditions2.checkValidAlias("my alias"));
  }
}
