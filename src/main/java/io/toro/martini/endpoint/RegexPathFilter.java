/*
 * An immutable path filter made of a regular-expression pattern, a set of HTTP methods and a
 * case-sensitivity flag. The create overloads default to all methods and to case-sensitive
 * matching. properties() writes the filter under the key names that RegexPathFilterProcessor reads
 * back.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.collect.Sets;

import io.toro.martini.web.HttpMethod;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@AutoValue
public abstract class RegexPathFilter implements Filter {
    // Filter properties
    static final String KEY_REQUEST_PATTERN = "requestPattern";
    /**
     * Package-private, like the key above, so RegexPathFilterProcessor reads maps with the same
     * names.
     */
    static final String KEY_REQUEST_METHODS = "requestMethods";
    static final String KEY_CASE_SENSITIVE  = "caseSensitive";

    public abstract String requestPattern();
    public abstract Set<HttpMethod> requestMethods();
    public abstract boolean caseSensitive();

    @Override
    public FilterType type() {
        return FilterType.REGEX_PATH_MATCHER;
    }

    public static RegexPathFilter create(String pattern) {
        return create(pattern, EnumSet.allOf(HttpMethod.class));
    }

    public static RegexPathFilter create(String pattern, Set<HttpMethod> methods) {
        return create(pattern, methods, true);
    }

    public static RegexPathFilter create(String pattern, boolean caseSensitive) {
        return create(pattern, EnumSet.allOf(HttpMethod.class), caseSensitive);
    }

    public static RegexPathFilter create(String pattern, Set<HttpMethod> methods, boolean caseSensitive) {
        // Sets.immutableEnumSet copies the methods into an immutable set, so later changes to the
        // caller's set do not reach the filter.
        return new AutoValue_RegexPathFilter(pattern, Sets.immutableEnumSet(methods), caseSensitive);
    }

    @Override public Map<String, String> properties() {
        Map<String, String> properties = new HashMap<>(3);
        properties.put(KEY_REQUEST_PATTERN, requestPattern());
        // Methods are joined with commas in enum declaration order, the iteration order of the
        // enum set.
        properties.put(KEY_REQUEST_METHODS, requestMethods().stream().map(Enum::toString).collect(Collectors.joining(",")));
        properties.put(KEY_CASE_SENSITIVE, String.valueOf(caseSensitive()));
        return properties;
    }
}
