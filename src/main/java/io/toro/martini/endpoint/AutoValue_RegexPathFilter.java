/*
 * Holds the settings of a path filter as an immutable value: a request pattern string, the set of
 * HTTP methods, and whether matching is case-sensitive. The constructor rejects a null pattern or
 * a null method set, and equals and hashCode cover all three fields.
 */
package io.toro.martini.endpoint;

import io.toro.martini.web.HttpMethod;

import java.util.Set;

final class AutoValue_RegexPathFilter extends RegexPathFilter {

  private final String requestPattern;
  private final Set<HttpMethod> requestMethods;
  private final boolean caseSensitive;

  /**
   * Package-private, unlike the endpoint classes, so it checks its own arguments. A null pattern
   * or null method set throws NullPointerException naming that field, and a non-null empty set is
   * accepted.
   */
  AutoValue_RegexPathFilter(
      String requestPattern,
      Set<HttpMethod> requestMethods,
      boolean caseSensitive) {
    if (requestPattern == null) {
      throw new NullPointerException("Null requestPattern");
    }
    this.requestPattern = requestPattern;
    if (requestMethods == null) {
      throw new NullPointerException("Null requestMethods");
    }
    this.requestMethods = requestMethods;
    this.caseSensitive = caseSensitive;
  }

  @Override
  public String requestPattern() {
    return requestPattern;
  }

  @Override
  public Set<HttpMethod> requestMethods() {
    return requestMethods;
  }

  @Override
  public boolean caseSensitive() {
    return caseSensitive;
  }

  @Override
  public String toString() {
    return "RegexPathFilter{"
        + "requestPattern=" + requestPattern + ", "
        + "requestMethods=" + requestMethods + ", "
        + "caseSensitive=" + caseSensitive
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RegexPathFilter, compared through its accessors. Fields need no null guard
    // because the constructor has already rejected nulls.
    if (o instanceof RegexPathFilter) {
      RegexPathFilter that = (RegexPathFilter) o;
      return this.requestPattern.equals(that.requestPattern())
          && this.requestMethods.equals(that.requestMethods())
          && this.caseSensitive == that.caseSensitive();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the pattern, the method set and the flag in that order, multiplying by 1000003
    // before each XOR. The flag contributes 1231 for true and 1237 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= requestPattern.hashCode();
    h$ *= 1000003;
    h$ ^= requestMethods.hashCode();
    h$ *= 1000003;
    h$ ^= caseSensitive ? 1231 : 1237;
    return h$;
  }

}
