/*
 * An immutable RSS feed endpoint holding a feed URI, a poll interval and an only-new-entries flag,
 * which converts to and from a flat string property map. The interval is stored in milliseconds,
 * and both the getter and the builder setter convert other TimeUnits to and from it. properties()
 * writes the interval as a "repeating:<n>" schedule, and the builder's getInterval parses the
 * number after the colon. build() then checks that the interval is non-negative and that a URI is
 * set.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class RssEndpoint extends Endpoint {
    private final static String KEY_ONLY_NEW = "onlyNew";

    private final static String KEY_URL = "rssUrl";
    private final static String KEY_SCHEDULE = "schedule";

    private final static boolean TIME_UNIT_COMPATIBILITY_MODE = false;
    /**
     * The unit in which pollInterval() is stored and written to the schedule property.
     */
    private final static TimeUnit DEFAULT_TIME_UNIT = TimeUnit.MILLISECONDS;

    public static Builder builder() {
        return new AutoValue_RssEndpoint.Builder()
                .type(Type.RSS)
                .status(Status.UNRECOGNIZED)
                .modifiable(true)
                .enabled(true)
                .properties(Collections.emptyMap())
                .documentType("RSS")
                .onlyNewEntries(false)
                .track(false);
    }

    public abstract Builder toBuilder();

    public abstract long pollInterval();
    public long pollInterval(TimeUnit unit) {
        // Example: a stored 90000 gives pollInterval(SECONDS) = 90; TimeUnit.convert truncates, so
        // 1500 ms gives 1 second.
        return unit.convert(pollInterval(), getCurrentTimeUnit());
    }

    public abstract boolean onlyNewEntries();

    public abstract URI uri();

    @Override public Map<String, String> properties() {
        Map<String, String> props = new HashMap<>(super.properties());
        props.put(KEY_ONLY_NEW, String.valueOf(onlyNewEntries()));
        // Example: a 60000 ms interval is written as "repeating:60000".
        props.put(KEY_SCHEDULE, String.format("repeating:%d", pollInterval()));
        props.put(KEY_URL, String.valueOf(this.uri()));

        return Collections.unmodifiableMap(props);
    }

    private static TimeUnit getCurrentTimeUnit() {
        return DEFAULT_TIME_UNIT;
    }

    @AutoValue.Builder
    public static abstract class Builder extends Endpoint.Builder<Builder, RssEndpoint> {
        public Builder pollInterval(long interval, TimeUnit unit) {
            // Converts to milliseconds first: (2, MINUTES) stores 120000. TimeUnit.convert
            // saturates at Long.MAX_VALUE instead of overflowing.
            return pollInterval(getCurrentTimeUnit().convert(interval, unit));
        }

        public abstract Builder pollInterval(long interval);

        public abstract Builder onlyNewEntries(boolean onlyNewEntries);

        public abstract Builder uri(URI uri);

        @Override public Builder properties(Map<String, String> props) {
            String onlyNew = props.get(KEY_ONLY_NEW);
            String schedule = props.get(KEY_SCHEDULE);
            String rssUrl = props.get(KEY_URL);
            if (onlyNew != null) {
                onlyNewEntries(Boolean.parseBoolean(onlyNew));
            }
            if (schedule != null) {
                pollInterval(getInterval(schedule));
            }
            if (rssUrl != null) {
                // URI.create throws IllegalArgumentException for text that is not valid URI
                // syntax.
                uri(URI.create(rssUrl));
            }
            return super.properties(props);
        }

        @Override
        abstract RssEndpoint autoBuild();

        @Override
        public RssEndpoint build() {
            // pollInterval and uri have no presets, so both must come from setters or from the
            // schedule and rssUrl properties.
            RssEndpoint ep = super.build();

            Preconditions.checkArgument(ep.pollInterval() >= 0, "poll Interval must be >= 0");
            Preconditions.checkArgument(ep.uri() != null, "null url");

            return ep;
        }

        private long getInterval(String schedule) {
            // Takes the part after the first colon, or the whole string when there is none.
            // "repeating:500" and "500" both give 500, and "x:5:6" gives 5 because the part before
            // the colon is not checked. Long.parseLong throws NumberFormatException for
            // non-numeric text.
            String val = schedule;
            if (Strings.nullToEmpty(schedule).contains(":")) {
                // keep trailing empty parts so "repeating:" is reported as malformed
                val = schedule.split(":", -1)[1];
            }

            if (Strings.isNullOrEmpty(val)) {
                throw new IllegalArgumentException("Malformed value for property '" + KEY_SCHEDULE + "' (got: " + schedule + ")");
            }

            return Long.parseLong(val);
        }
    }
}
