/*
 * Reads a DatabaseImpl from the common fields alone, building it straight after
 * DatabaseDeserializer has filled them in.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import io.toro.martini.database.DatabaseImpl;

/**
 * {@linkplain DatabaseImpl} JSON 역직렬화. "properties" is ignored.
 */
final class DatabaseImplDeserializer extends DatabaseDeserializer<DatabaseImpl.Builder, DatabaseImpl> {

    DatabaseImplDeserializer() {
        super(DatabaseImpl.class);
    }

    @Override
    DatabaseImpl.Builder createBuilder() {
        // A new builder on each call, so one parse never sees another parse's values.
        return DatabaseImpl.builder();
    }

    @Override
    DatabaseImpl deserialize(DatabaseImpl.Builder builder, JsonNode node, JsonParser parser) {
        return builder.build();
    }
}
