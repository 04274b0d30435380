package io.toro.martini.license;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Date;
import java.util.Properties;

import javax.annotation.Nullable;

/**
 * License details.
 */
@JsonDeserialize(builder = AutoValue_License.Builder.class)
public abstract class License implements Serializable {

    private static final long serialVersionUID = 7631045645017517531L;

    /**
     * Get the name of license holder.
     * @return the string
     */
    @JsonProperty("holder")
    public abstract String holder();

    /**
     * Get the issue date of this license.
     * @return the date.
     */
    @JsonProperty("issueDate")
    public abstract Date issueDate();

    /**
     * Get the good before date of this license.
     * @return the date.
     */
    @JsonProperty("goodBeforeDate")
    public abstract Date goodBeforeDate();

    /**
     * Get the license type.
     * @return the string.
     */
    @JsonProperty("type")
    public abstract String type();

    /**
     * Get the license plan name.
     * @return the string.
     */
    @JsonProperty("planName")
    public abstract String planName();

    /**
     * Get the product key. Note: This is an optional property.
     * @return the string.
     */
    @Nullable
    @JsonProperty("productKey")
    public abstract String productKey();

    /**
     * Get the last callback time.
     * @return the time.
     */
    @JsonProperty("lastCallbackTime")
    public abstract long lastCallbackTime();

    /**
     * Get the number of CPU cores licensed.
     * @return the number.
     */
    @JsonProperty("cpuCores")
    public abstract int cpuCores();

    /**
     * Get the custom properties from this license.
     * @return the properties.
     */
    @Nullable
    @JsonProperty("properties")
    public abstract Properties properties();

    /**
     * To builder instance.
     * @return builder instance.
     */
    public Builder toBuilder() { return new AutoValue_License.Builder(this); }

    /**
     * @return a builder instance.
     */
    public static Builder builder() {
        // Starts with every field unset; build() throws until all required ones are given.
        return new AutoValue_License.Builder();
    }

    /**
     * AutoValue_License.Builder, which Jackson uses to read a License, inherits these property
     * bindings. Its build() throws IllegalStateException when a required value is absent.
     */
    public static abstract class Builder {
        @JsonProperty("holder")
        public abstract Builder holder(String value);

        @JsonProperty("issueDate")
        public abstract Builder issueDate(Date value);

        @JsonProperty("goodBeforeDate")
        public abstract Builder goodBeforeDate(Date value);

        @JsonProperty("type")
        public abstract Builder type(String value);

        @JsonProperty("planName")
        public abstract Builder planName(String value);

        /**
         * May be null, because build() does not require it.
         */
        @JsonProperty("productKey")
        public abstract Builder productKey(String value);

        /**
         * This is a primitive here but held boxed in the implementation, so leaving it unset still
         * makes build() fail.
         */
        @JsonProperty("lastCallbackTime")
        public abstract Builder lastCallbackTime(long millis);

        @JsonProperty("cpuCores")
        public abstract Builder cpuCores(int value);

        /**
         * May be null, because build() does not require it.
         */
        @JsonProperty("properties")
        public abstract Builder properties(Properties value);

        /**
         * Throws IllegalStateException listing each missing required property; productKey and
         * properties may stay unset.
         */
        public abstract License build();
    }
}
