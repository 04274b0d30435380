/*
 * An immutable Redis listener endpoint holding a connection name, a channel and a set of patterns,
 * which converts to and from a flat string property map. The pattern set is stored as one
 * comma-joined string and split back on commas when read. builder() presets empty connection and
 * channel strings and no patterns, so an endpoint builds even when the properties omit them.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@AutoValue
public abstract class RedisListenerEndpoint extends Endpoint {
    private final static String KEY_CONNECTION_NAME = "connectionName";
    private final static String KEY_CHANNEL = "channel";
    private final static String KEY_PATTERNS = "patterns";

    public abstract String connectionName();

    public abstract String channel();

    public abstract Set<String> patterns();

    @Override
    public Map<String, String> properties() {
        Map<String, String> props = new HashMap<>(super.properties());
        props.put(KEY_CONNECTION_NAME, connectionName());
        props.put(KEY_CHANNEL, channel());
        // Example: patterns {"a*","b*"} give "a*,b*"; an empty set gives "".
        props.put(KEY_PATTERNS, patterns().stream().collect(Collectors.joining(",")));
        return Collections.unmodifiableMap(props);
    }

    public static Builder builder() {
        return new AutoValue_RedisListenerEndpoint.Builder()
                .type(Type.REDIS_LISTENER)
                .status(Status.UNRECOGNIZED)
                .modifiable(true)
                .enabled(true)
                .properties(Collections.emptyMap())
                .documentType("Redis Listener")
                .track(false)
                .connectionName("")
                .channel("")
                .patterns(Collections.emptySet())
                ;
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder
            extends Endpoint.Builder<Builder, RedisListenerEndpoint> {

        public abstract Builder connectionName(String connectionName);

        public abstract Builder channel(String channel);

        public abstract Builder patterns(Set<String> patterns);

        @Override
        public Builder properties(Map<String, String> props) {
            String connectionName = props.get(KEY_CONNECTION_NAME);
            String channel = props.get(KEY_CHANNEL);
            if (connectionName != null) {
                connectionName(connectionName);
            }
            if (channel != null) {
                channel(channel);
            }

            String patterns = props.get(KEY_PATTERNS);
            // LinkedHashSet keeps the token order and drops duplicates: "a,b,a" becomes {a, b}.
            // Tokens are not trimmed, so "a, b" yields "a" and " b", and String.split drops
            // trailing empty tokens.
            Set<String> patternSet = new LinkedHashSet<>();
            // An absent or blank value leaves the preset pattern set in place instead of replacing
            // it with an empty set.
            if (patterns != null && !patterns.trim().isEmpty()) {
                String[] tokens = patterns.split(",");
                patternSet.addAll(Arrays.asList(tokens));
                patterns(patternSet);
            }

            return super.properties(props);
        }
    }
}
