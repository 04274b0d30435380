package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.martini.database.CassandraDatabase;
import io.toro.martini.database.DatabaseImpl;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.RedisDatabase;

/**
 * {@link io.toro.martini.database.Database} JSON 변환기 override 지정
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = DatabaseImpl.class
)
@JsonSubTypes({
        // Each name equals the Database.Type key that DatabaseSerializer writes. Any other
        // "type", or none, reads as DatabaseImpl.
        @JsonSubTypes.Type(name = "cassandra", value = CassandraDatabase.class),
        @JsonSubTypes.Type(name = "jdbc", value = JdbcDatabase.class),
        @JsonSubTypes.Type(name = "redis", value = RedisDatabase.class)
})
final class DatabaseMixin {
}
