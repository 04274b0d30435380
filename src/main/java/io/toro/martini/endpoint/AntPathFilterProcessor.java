/*
 * Rebuilds an AntPathFilter from the string map that AntPathFilter.properties() produces, and
 * reports whether a map describes this filter type through its "filterType" entry.
 */
package io.toro.martini.endpoint;

import io.toro.martini.web.HttpMethod;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class AntPathFilterProcessor implements FilterProcessor {
    @Override
    public AntPathFilter create(Map<String, String> properties) {
        String pattern = properties.get(AntPathFilter.KEY_REQUEST_PATTERN);
        Set<HttpMethod> methods = EnumSet.allOf(HttpMethod.class);
        boolean caseSensitive = true;
        String methodsString = properties.get(AntPathFilter.KEY_REQUEST_METHODS);
        String caseSensitiveString = properties.get(AntPathFilter.KEY_CASE_SENSITIVE);
        if (methodsString != null) {
            // Tokens are not trimmed, so each one must be exactly a constant name. valueOf throws
            // IllegalArgumentException for anything else, including the empty token that an empty
            // string gives.
            String[] requestMethodStrings = methodsString.split(Pattern.quote(","));
            methods = Arrays.stream(requestMethodStrings)
                .map(HttpMethod::valueOf)
                .collect(Collectors.toCollection(()->EnumSet.noneOf(HttpMethod.class)));
        }
        if  (caseSensitiveString != null) {
            // parseBoolean returns true only for "true" in any letter case; any other text turns
            // case sensitivity off.
            caseSensitive = Boolean.parseBoolean(caseSensitiveString);
        }
        // If the pattern key is missing, the pattern reaches the filter constructor as null and
        // fails there with a NullPointerException.
        return AntPathFilter.create(pattern, methods, caseSensitive);
    }

    @Override
    public boolean supports(Map<String, String> properties) {
        FilterType type = FilterType.fromKey(properties.get("filterType"));
        return FilterType.ANT_PATH_MATCHER == type;
    }
}
