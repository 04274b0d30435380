/*
 * Immutable event that carries a package name and a PackageConfigEventType, tagged with
 * MartiniEvent.Type.PACKAGE_CONFIG. create, builder() and JSON reading all pass through builder(),
 * so the type tag is set before any other property.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.ipackage.PackageConfigEventType;

@AutoValue
@JsonDeserialize(builder = PackageConfigEvent.Builder.class)
public abstract class PackageConfigEvent extends MartiniEvent {

    /**
     * The type is preset here so that neither callers nor JSON input have to supply it. Only
     * packageName and event are left to fill in.
     */
    public static Builder builder() {
        return new AutoValue_PackageConfigEvent.Builder()
                .type(MartiniEvent.Type.PACKAGE_CONFIG);
    }

    public abstract Builder toBuilder();

    @JsonProperty("packageName")
    public abstract String packageName();

    @JsonProperty("event")
    public abstract PackageConfigEventType event();

    public static PackageConfigEvent create(String packageName, PackageConfigEventType event) {
        return PackageConfigEvent.builder()
                .packageName(packageName)
                .event(event)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder extends MartiniEvent.Builder<Builder> {

        /**
         * Jackson starts deserialization here, so a parsed event gets the PACKAGE_CONFIG type from
         * builder() even when the JSON has no type field.
         */
        @JsonCreator
        private static Builder create() {
            return PackageConfigEvent.builder();
        }

        @JsonProperty("packageName")
        public abstract Builder packageName(String packageName);

        @JsonProperty("event")
        public abstract Builder event(PackageConfigEventType event);

        public abstract PackageConfigEvent build();
    }
}
