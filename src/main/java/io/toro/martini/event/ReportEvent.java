/*
 * Immutable event that pairs a Report with one of four actions (SAVED, DELETED, IMPORTED or
 * EXPORTED), tagged with MartiniEvent.Type.REPORT. It has no create shortcut, so instances come
 * from builder() or from JSON via Builder.create.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.report.Report;

@AutoValue
@JsonDeserialize(builder = ReportEvent.Builder.class)
public abstract class ReportEvent extends MartiniEvent {

    public static enum Event {
        SAVED,
        DELETED,
        IMPORTED,
        EXPORTED
    }

    /**
     * Sets the REPORT type before the caller or any JSON property touches the builder.
     */
    public static Builder builder() {
        return new AutoValue_ReportEvent.Builder()
                .type(MartiniEvent.Type.REPORT);
    }

    public abstract Builder toBuilder();

    @JsonProperty("report")
    public abstract Report report();

    @JsonProperty("event")
    public abstract Event event();

    @AutoValue.Builder
    public static abstract class Builder extends MartiniEvent.Builder<Builder> {

        /**
         * Jackson's entry point for reading JSON, so parsed events also start from builder() with
         * the REPORT type.
         */
        @JsonCreator
        private static Builder create() {
            return ReportEvent.builder();
        }

        @JsonProperty("report")
        public abstract Builder report(Report report);

        @JsonProperty("event")
        public abstract Builder event(Event event);

        public abstract ReportEvent build();
    }
}
