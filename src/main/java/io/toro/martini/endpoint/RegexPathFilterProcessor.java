/*
 * Rebuilds a RegexPathFilter from a property map, the reverse of RegexPathFilter.properties().
 * Missing method or case-sensitivity keys fall back to all methods and true. supports() accepts a
 * map only when its filterType key resolves to REGEX_PATH_MATCHER.
 */
package io.toro.martini.endpoint;

import io.toro.martini.web.HttpMethod;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class RegexPathFilterProcessor implements FilterProcessor {
    @Override public RegexPathFilter create(Map<String, String> properties) {
        // An absent pattern stays null; the AutoValue constructor reached through create rejects
        // null properties with NullPointerException.
        String  pattern = properties.get(RegexPathFilter.KEY_REQUEST_PATTERN);
        Set<HttpMethod> methods = EnumSet.allOf(HttpMethod.class);
        boolean caseSensitive = true;

        String methodsString = properties.get(RegexPathFilter.KEY_REQUEST_METHODS);
        String caseSensitiveString = properties.get(RegexPathFilter.KEY_CASE_SENSITIVE);
        if (methodsString != null) {
            // Splits on a literal comma; each token must exactly match a constant name, since
            // valueOf is case-sensitive and the tokens are not trimmed. An empty value or an
            // unknown name throws IllegalArgumentException.
            String[] requestMethodStrings = methodsString.split(Pattern.quote(","));
            methods = Arrays.stream(requestMethodStrings)
                    .map(HttpMethod::valueOf)
                    .collect(Collectors.toCollection(() -> EnumSet.noneOf(HttpMethod.class)));
        }

        if (caseSensitiveString != null) {
            // Any text other than a case-insensitive "true" turns case sensitivity off.
            caseSensitive = Boolean.parseBoolean(caseSensitiveString);
        }
        return RegexPathFilter.create(pattern, methods, caseSensitive);
    }

    @Override public boolean supports(Map<String, String> properties) {
        FilterType type = FilterType.fromKey(properties.get("filterType"));
        return FilterType.REGEX_PATH_MATCHER == type;
    }
}
