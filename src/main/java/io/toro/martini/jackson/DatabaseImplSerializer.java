/*
 * Writes a DatabaseImpl with the shared fields from DatabaseSerializer and nothing else.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.toro.martini.database.DatabaseImpl;

/**
 * DatabaseImpl has no properties of its own, so "properties" is written empty.
 */
final class DatabaseImplSerializer extends DatabaseSerializer<DatabaseImpl> {

    DatabaseImplSerializer() {
        super(DatabaseImpl.class);
    }

    /**
     * Writes nothing, so the output ends with "properties": {}.
     */
    @Override
    void serializeProperties(DatabaseImpl db, JsonGenerator gen, SerializerProvider provider) {
    }
}
