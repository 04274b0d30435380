/*
 * Each mode keeps its int value; asInt writes it, and from finds the mode by scanning values() for
 * a match.
 */
package io.toro.martini.broker;

/**
 * The JMS session acknowledgement modes, with their integer values.
 */
public enum AcknowledgementMode {
  SESSION_TRANSACTED(0),
  AUTO_ACKNOWLEDGE(1),
  CLIENT_ACKNOWLEDGE(2),
  DUPS_OK_ACKNOWLEDGE(3);

  private final int value;

  AcknowledgementMode(int value) {
    this.value = value;
  }

  public int asInt() {
    return value;
  }

  /**
   * Parses the integer form that asInt() writes; an unknown value throws
   * IllegalArgumentException.
   */
  public static AcknowledgementMode from(String value) {
    // Whitespace around the number is trimmed, so " 2 " gives CLIENT_ACKNOWLEDGE. Text that is not
    // an integer throws NumberFormatException before the scan.
    int mode = Integer.parseInt(value.trim());
    for (AcknowledgementMode m : values()) {
      if (m.value == mode) {
        return m;
      }
    }
    throw new IllegalArgumentException("Unknown acknowledgement mode: " + value);
  }
}
