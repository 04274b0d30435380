/*
 * Describes an endpoint filter that matches requests by a path pattern, an allowed set of HTTP
 * methods and a case-sensitivity flag, and reports ANT_PATH_MATCHER as its type. The static create
 * overloads build the concrete AutoValue_AntPathFilter, which rejects a null pattern or method
 * set. When the methods or the flag are left out, they default to every HttpMethod constant and to
 * case sensitive true. properties() flattens the three values into string entries, and
 * AntPathFilterProcessor reads those entries back.
 */
package io.toro.martini.endpoint;

import com.google.common.collect.Sets;

import io.toro.martini.web.HttpMethod;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class AntPathFilter implements Filter {
    /**
     * AntPathFilterProcessor looks up these same constants when it rebuilds a filter from a
     * properties map.
     */
    static final String KEY_REQUEST_PATTERN = "requestPattern";
    static final String KEY_REQUEST_METHODS = "requestMethods";
    static final String KEY_CASE_SENSITIVE = "caseSensitive";

    public abstract String requestPattern();
    public abstract Set<HttpMethod> requestMethods();
    public abstract boolean caseSensitive();

    @Override public FilterType type() {
        return FilterType.ANT_PATH_MATCHER;
    }

    public static AntPathFilter create(String pattern) {
        return create(pattern, EnumSet.allOf(HttpMethod.class), true);
    }

    public static AntPathFilter create(String pattern, final Set<HttpMethod> methods) {
        // Sets.immutableEnumSet takes an immutable copy of the caller's set, so later changes to
        // the argument do not reach the filter.
        return new AutoValue_AntPathFilter(pattern, Sets.immutableEnumSet(methods), true);
    }

    public static AntPathFilter create(String pattern, boolean caseSensitive) {
        return new AutoValue_AntPathFilter(pattern, EnumSet.allOf(HttpMethod.class), caseSensitive );
    }

    public static AntPathFilter create(String pattern, final Set<HttpMethod> methods, boolean caseSensitive) {
        return new AutoValue_AntPathFilter(pattern, Sets.immutableEnumSet(methods), caseSensitive );
    }

    @Override
    public Map<String, String> properties() {
        Map<String, String> properties = new HashMap<>(3);
        properties.put(KEY_REQUEST_PATTERN, requestPattern());
        // Methods are joined with single commas and no spaces, in enum order. An empty set becomes
        // an empty string. The processor parses each token with valueOf, so the round trip holds
        // only when toString yields the constant name.
        properties.put(KEY_REQUEST_METHODS,
               requestMethods().stream()
                   .map(HttpMethod::toString)
                   .collect(Collectors.joining(",")));
        properties.put(KEY_CASE_SENSITIVE, String.valueOf(caseSensitive()));
        return properties;
    }
}
