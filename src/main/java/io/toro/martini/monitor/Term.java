/*
 * Immutable value that pairs a term string with its Occur, compared and hashed on both fields so
 * that Terms can sit in the Sets that queries hold.
 */
package io.toro.martini.monitor;

import java.util.Objects;

/**
 * One clause of a query: a search term and how it occurs.
 */
public final class Term {

  private final String term;
  private final Occur occur;

  public Term(String term, Occur occur) {
    this.term = term;
    this.occur = occur;
  }

  public String getTerm() {
    return term;
  }

  public Occur getOccur() {
    return occur;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Term)) {
      return false;
    }
    Term that = (Term) o;
    // Objects.equals accepts a null term, and occur, being an enum, is compared by identity, which
    // also handles null.
    return Objects.equals(term, that.term) && occur == that.occur;
  }

  @Override
  public int hashCode() {
    return Objects.hash(term, occur);
  }

  @Override
  public String toString() {
    return "Term{term=" + term + ", occur=" + occur + "}";
  }

}
