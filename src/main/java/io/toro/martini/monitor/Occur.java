package io.toro.martini.monitor;

/**
 * How a {@link Term} takes part in a boolean query.
 */
public enum Occur {

  /** The term must match. */
  MUST,

  /** The term may match. */
  SHOULD,

  /** The term must not match. */
  MUST_NOT

}
