/*
 * Immutable concrete AntPathFilter that holds the pattern, the method set and the case flag, with
 * toString, equals and hashCode based on those three values.
 */
package io.toro.martini.endpoint;

import io.toro.martini.web.HttpMethod;

import java.util.Set;

final class AutoValue_AntPathFilter extends AntPathFilter {
    private final String requestPattern;
    private final Set<HttpMethod> requestMethods;
    private final boolean caseSensitive;

    AutoValue_AntPathFilter(
            String requestPattern,
            Set<HttpMethod> requestMethods,
            boolean caseSensitive) {
        // Both reference fields are checked here, so the accessors, equals and hashCode can
        // dereference them without null tests.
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

    @Override public String requestPattern() {
        return requestPattern;
    }

    @Override public Set<HttpMethod> requestMethods() {
        return requestMethods;
    }

    @Override public boolean caseSensitive() {
        return caseSensitive;
    }

    @Override public String toString() {
        return "AntPathFilter{"
                + "requestPattern=" + requestPattern + ", "
                + "requestMethods=" + requestMethods + ", "
                + "caseSensitive=" + caseSensitive
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AntPathFilter subtype compares equal when its accessor values match, not only
        // instances of this class.
        if (o instanceof AntPathFilter) {
            AntPathFilter that = (AntPathFilter) o;
            return requestPattern.equals(that.requestPattern())
                    && requestMethods.equals(that.requestMethods())
                    && caseSensitive == that.caseSensitive();
        }
        return false;
    }

    /**
     * Mixes the fields in equals order: start at 1, multiply by 1000003, then XOR the next field's
     * hash, with int overflow wrapping. The flag adds 1231 for true and 1237 for false, the values
     * Boolean.hashCode uses, so equal filters always hash alike.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= requestPattern.hashCode();
        h *= 1000003;
        h ^= requestMethods.hashCode();
        h *= 1000003;
        h ^= caseSensitive ? 1231 : 1237;
        return h;
    }
}
