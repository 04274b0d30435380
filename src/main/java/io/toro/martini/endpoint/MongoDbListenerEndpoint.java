/*
 * An immutable MongoDB listener endpoint configuration that converts to and from a flat string
 * property map. properties() writes the connection, database, lookup mode, keep-alive flag and
 * optional collection. It stores each pipeline entry under an indexed key, pipeline0, pipeline1
 * and so on. Builder.properties() reads these keys back and rebuilds the pipeline list in numeric
 * index order. builder() presets the DEFAULT lookup, keep-alive true and an empty pipeline list,
 * while the connection and database names have no preset.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

@AutoValue
public abstract class MongoDbListenerEndpoint extends Endpoint {

    private final static String KEY_CONNECTION_NAME = "connectionName";
    private final static String KEY_DATABASE_NAME = "databaseName";
    private final static String KEY_COLLECTION_NAME = "collectionName";
    private final static String KEY_FULL_DOCUMENT_LOOKUP = "fullDocumentLookup";
    private final static String KEY_KEEP_ALIVE = "keepAlive";
    /**
     * A key prefix: each pipeline entry is stored under this word followed by its list index.
     */
    private final static String KEY_PIPELINE = "pipeline";

    public abstract String connectionName();
    public abstract String databaseName();

    /**
     * Optional; properties() writes the collectionName key only when a value is set.
     */
    @Nullable public abstract String collectionName();

    public abstract FullDocument fullDocumentLookup();
    public abstract boolean keepAlive();

    public abstract List<String> pipelines();

    @Override
    public Map<String, String> properties() {
        // A HashMap, so key order in the returned map is not preserved; the pipeline order lives
        // in the numeric suffixes instead.
        Map<String, String> props = new HashMap<>(super.properties());
        props.put(KEY_CONNECTION_NAME, connectionName());
        props.put(KEY_DATABASE_NAME, databaseName());
        // Stored as the enum constant name so that FullDocument.valueOf can read it back.
        props.put(KEY_FULL_DOCUMENT_LOOKUP, fullDocumentLookup().name());
        props.put(KEY_KEEP_ALIVE, "" + keepAlive());
        if (collectionName() != null) {
            props.put(KEY_COLLECTION_NAME, collectionName());
        }

        // Example: pipelines ["a","b"] become pipeline0=a and pipeline1=b.
        for (int i = 0; i < pipelines().size(); i++) {
            props.put(KEY_PIPELINE + i, pipelines().get(i));
        }
        return Collections.unmodifiableMap(props);
    }

    public enum FullDocument { DEFAULT, UPDATE_LOOKUP }

    /**
     * connectionName and databaseName are not preset, so they must come from setters or properties
     * before build().
     */
    public static Builder builder() {
        return new AutoValue_MongoDbListenerEndpoint.Builder()
                .type(Type.MONGODB_LISTENER)
                .status(Status.UNRECOGNIZED)
                .modifiable(true)
                .enabled(true)
                .properties(Collections.emptyMap())
                .documentType("MongoDB Listener")
                .track(false)
                .fullDocumentLookup(FullDocument.DEFAULT)
                .keepAlive(true)
                .pipelines(Collections.emptyList())
                ;
    }

    @AutoValue.Builder
    public static abstract class Builder extends Endpoint.Builder<Builder, MongoDbListenerEndpoint> {

        public abstract Builder connectionName(String connectionName);

        public abstract Builder databaseName(String databaseName);

        public abstract Builder collectionName(String collectionName);

        public abstract Builder fullDocumentLookup(FullDocument fullDocumentLookup);

        public abstract Builder keepAlive(boolean keepAlive);

        public abstract Builder pipelines(List<String> pipelines);

        @Override
        public Builder properties(Map<String, String> props) {
            String connectionName = props.get(KEY_CONNECTION_NAME);
            String databaseName = props.get(KEY_DATABASE_NAME);
            String collectionName = props.get(KEY_COLLECTION_NAME);
            String fullDocumentLookup = props.get(KEY_FULL_DOCUMENT_LOOKUP);
            String keepAlive = props.get(KEY_KEEP_ALIVE);

            if (connectionName != null) {
                connectionName(connectionName);
            }

            if (databaseName != null) {
                databaseName(databaseName);
            }

            if (collectionName != null) {
                collectionName(collectionName);
            }

            if (fullDocumentLookup != null) {
                // valueOf is case-sensitive and throws IllegalArgumentException for any text that
                // is not DEFAULT or UPDATE_LOOKUP.
                fullDocumentLookup(FullDocument.valueOf(fullDocumentLookup));
            }

            if (keepAlive != null) {
                keepAlive(Boolean.parseBoolean(keepAlive));
            }

            // Every key starting with "pipeline" counts, ordered by its index: shorter keys first, so
            // pipeline10 follows pipeline9.
            List<String> pipelineKeys = props.keySet().stream()
                    .filter(k -> k.startsWith(KEY_PIPELINE))
                    .sorted(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()))
                    .collect(Collectors.toList());

            // With no pipeline keys the builder keeps its current list, the empty preset from
            // builder(), instead of being cleared. With keys pipeline0 to pipeline11 it gets 12
            // entries in index order.
            if (!pipelineKeys.isEmpty()) {
                pipelines(pipelineKeys.stream().map(props::get).collect(Collectors.toList()));
            }

            // The whole map, pipeline keys included, is also handed to the base builder.
            return super.properties(props);
        }
    }
}
