/*
 * An immutable description of a JMS listener endpoint that converts to and from a flat string
 * property map. builder() presets the listener defaults: one consumer, maximum one, auto
 * acknowledgement, not transacted and not durable. properties() on the value writes the
 * destination and listener settings over the base properties, and Builder.properties() reads the
 * same keys back. Builder.properties() holds the destination name and type in builder fields until
 * build() joins them into a Destination. build() also switches a transacted listener to
 * session-transacted acknowledgement, then checks that the result has the listener type and a
 * destination.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import io.toro.martini.broker.AcknowledgementMode;
import io.toro.martini.broker.Destination;
import io.toro.martini.broker.JmsDestination;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

@AutoValue
public abstract class JmsListenerEndpoint extends Endpoint {
    /**
     * Keys shared by properties() and Builder.properties(); a map written under one key name is
     * only read back if the builder looks up the same name.
     */
    private final static String KEY_DESTINATION_NAME = "destinationName";
    private final static String KEY_DESTINATION_TYPE = "destinationType";
    private final static String KEY_TRANSACTED = "transacted";
    private final static String KEY_DURABLE = "durable";
    private final static String KEY_CONCURRENT_CONSUMERS = "concurrentConsumers";
    private final static String KEY_MAX_CONCURRENT_CONSUMERS = "maxConcurrentConsumers";

    /**
     * The acknowledgement mode is written as its integer form (asInt) and parsed back from that
     * string by AcknowledgementMode.from.
     */
    private final static String KEY_ACKNOWLEDGEMENT_MODE = "acknowledgement";
    private final static String KEY_MESSAGE_SELECTOR = "messageSelector";

    /**
     * Presets every listener setting except the destination, so a caller must still supply one
     * before build(): directly, by qualified name, or by name plus type.
     */
    public static Builder builder() {
        return new AutoValue_JmsListenerEndpoint.Builder()
                .type(Type.JMS_LISTENER)
                .status(Status.UNRECOGNIZED)
                .modifiable(true)
                .enabled(true)
                .transacted(false)
                .concurrentConsumers(1)
                .maxConcurrentConsumers(1)
                .durable(false)
                .acknowledgementMode(AcknowledgementMode.AUTO_ACKNOWLEDGE)
                .properties(Collections.emptyMap())
                .documentType("JMS")
                .track(false);
    }

    public abstract Builder toBuilder();

    public abstract Destination destination();
    /**
     * Derived from destination() rather than stored, so name and type always agree with the single
     * Destination value.
     */
    public String destinationName() {
        return destination().name();
    }

    public JmsDestination.Type destinationType() {
        return destination().type();
    }

    public abstract boolean transacted();

    public abstract boolean durable();

    public abstract int concurrentConsumers();

    public abstract int maxConcurrentConsumers();

    public abstract AcknowledgementMode acknowledgementMode();

    /**
     * May be null; properties() then omits the messageSelector key instead of writing a null
     * value.
     */
    @Nullable public abstract String messageSelector();

    @Override
    public Map<String, String> properties() {
        // Copies the base properties into a LinkedHashMap, so base entries keep their order and
        // listener keys are appended or overwrite same-named base entries; numbers and booleans
        // become strings, e.g. concurrentConsumers 3 becomes "3".
        Map<String, String> props = new LinkedHashMap<>(super.properties());
        props.put(KEY_DESTINATION_NAME, destination().name());
        props.put(KEY_DESTINATION_TYPE, destination().type().getKey());
        props.put(KEY_TRANSACTED, transacted() + "");
        props.put(KEY_CONCURRENT_CONSUMERS, concurrentConsumers() + "");
        props.put(KEY_MAX_CONCURRENT_CONSUMERS, maxConcurrentConsumers() + "");
        props.put(KEY_DURABLE, durable() + "");
        props.put(KEY_ACKNOWLEDGEMENT_MODE, acknowledgementMode().asInt() + "");
        if (messageSelector() != null) {
            props.put(KEY_MESSAGE_SELECTOR, messageSelector());
        }
        return Collections.unmodifiableMap(props);
    }

    @AutoValue.Builder
    public static abstract class Builder extends Endpoint.Builder<Builder, JmsListenerEndpoint> {
        /**
         * Builder-only fields, not AutoValue properties; toBuilder() leaves them null because
         * AutoValue copies only its own properties, and the existing destination carries over
         * instead.
         */
        private String destinationName;
        private JmsDestination.Type destinationType;

        public Builder destinationName(String destinationName) {
            this.destinationName = destinationName;
            return this;
        }

        public Builder destinationType(JmsDestination.Type destinationType) {
            this.destinationType = destinationType;
            return this;
        }

        public abstract Builder destination(Destination destination);

        /**
         * Parses the whole qualified name with Destination.create instead of using the separate
         * name and type fields.
         */
        public Builder destination(String qualifiedDestinationName) {
            destination(Destination.create(qualifiedDestinationName));
            return this;
        }

        public abstract Builder durable(boolean durable);

        public abstract Builder transacted(boolean transacted);

        /**
         * Builder getter that build() uses to decide whether to force session-transacted
         * acknowledgement.
         */
        abstract boolean transacted();

        public abstract Builder concurrentConsumers(int concurrentConsumers);

        public abstract Builder maxConcurrentConsumers(int maxConcurrentConsumers);

        public abstract Builder acknowledgementMode(AcknowledgementMode acknowledgementMode);

        public abstract Builder messageSelector(String messageSelector);

        @Override
        public Builder properties(Map<String, String> props) {
            // Each key is applied only if present, so missing keys keep the builder presets.
            // Boolean.parseBoolean reads anything but a case-insensitive "true" as false.
            // Integer.parseInt throws NumberFormatException for non-numbers:
            // {"transacted":"TRUE","concurrentConsumers":"4"} gives transacted true and 4
            // consumers.
            String destinationName = props.get(KEY_DESTINATION_NAME);
            String transacted = props.get(KEY_TRANSACTED);
            String durable = props.get(KEY_DURABLE);
            String messageSelector = props.get(KEY_MESSAGE_SELECTOR);
            String acknowledgement = props.get(KEY_ACKNOWLEDGEMENT_MODE);
            String destinationType = props.get(KEY_DESTINATION_TYPE);
            String concurrentConsumers = props.get(KEY_CONCURRENT_CONSUMERS);
            String maxConcurrentConsumers = props.get(KEY_MAX_CONCURRENT_CONSUMERS);
            if (destinationName != null) {
                destinationName(destinationName);
            }
            if (destinationType != null) {
                destinationType(JmsDestination.Type.fromKey(destinationType));
            }
            if (transacted != null) {
                transacted(Boolean.parseBoolean(transacted));
            }
            if (durable != null) {
                durable(Boolean.parseBoolean(durable));
            }
            if (acknowledgement != null) {
                acknowledgementMode(AcknowledgementMode.from(acknowledgement));
            }
            if (messageSelector != null) {
                messageSelector(messageSelector);
            }
            if (concurrentConsumers != null) {
                concurrentConsumers(Integer.parseInt(concurrentConsumers));
            }
            if (maxConcurrentConsumers != null) {
                maxConcurrentConsumers(Integer.parseInt(maxConcurrentConsumers));
            }
            // The whole map, listener keys included, also goes to the base builder so the shared
            // endpoint fields are read too.
            return super.properties(props);
        }

        @Override
        abstract JmsListenerEndpoint autoBuild();

        @Override
        public JmsListenerEndpoint build() {
            // Both name and type are needed; if either is missing, a destination set directly or
            // by qualified name stays, and if both are present they replace it.
            if (destinationType != null && destinationName != null) {
                destination(Destination.create(destinationType, destinationName));
            }
            // Overrides any acknowledgement mode read from properties: transacted true with
            // acknowledgement from the map still yields SESSION_TRANSACTED.
            if (transacted()) {
                acknowledgementMode(AcknowledgementMode.SESSION_TRANSACTED);
            }
            JmsListenerEndpoint endpoint = super.build();
            // Checked after building, so a builder whose type was changed from JMS_LISTENER fails
            // here with IllegalArgumentException.
            Preconditions.checkArgument(endpoint.type() == Type.JMS_LISTENER, "expecting type jms-listener");
            Preconditions.checkArgument(endpoint.destination() != null, "null destination");
            return endpoint;
        }
    }
}
