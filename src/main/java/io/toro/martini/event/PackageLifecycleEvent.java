/*
 * Immutable event that pairs a package name with a PackageLifecycleEventType, tagged with
 * MartiniEvent.Type.PACKAGE_LIFECYCLE. The create shortcut, direct builder use and JSON
 * deserialization all start from builder(), so every path gets the lifecycle type first.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.ipackage.PackageLifecycleEventType;

@AutoValue
@JsonDeserialize(builder = PackageLifecycleEvent.Builder.class)
public abstract class PackageLifecycleEvent extends MartiniEvent {

    /**
     * Presets the PACKAGE_LIFECYCLE type before the caller sets anything, so create and JSON
     * reading never need to pass it.
     */
    public static Builder builder() {
        return new AutoValue_PackageLifecycleEvent.Builder()
                .type(MartiniEvent.Type.PACKAGE_LIFECYCLE);
    }

    public abstract Builder toBuilder();

    @JsonProperty("packageName")
    public abstract String packageName();

    @JsonProperty("event")
    public abstract PackageLifecycleEventType event();

    public static PackageLifecycleEvent create(String packageName, PackageLifecycleEventType event) {
        return PackageLifecycleEvent.builder()
                .packageName(packageName)
                .event(event)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder extends MartiniEvent.Builder<Builder> {

        /**
         * Jackson calls this private factory to begin reading JSON. That routes input through
         * builder() and gives it the lifecycle type even when the payload omits one.
         */
        @JsonCreator
        private static Builder create() {
            return PackageLifecycleEvent.builder();
        }

        @JsonProperty("packageName")
        public abstract Builder packageName(String packageName);

        @JsonProperty("event")
        public abstract Builder event(PackageLifecycleEventType event);

        public abstract PackageLifecycleEvent build();
    }
}
