package io.toro.martini.jackson;

import com.fasterxml.jackson.databind.module.SimpleModule;

import io.toro.martini.database.CassandraDatabase;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseImpl;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.RedisDatabase;
import io.toro.martini.event.ExceptionMessage;
import io.toro.martini.solr.SolrCore;

/**
 * Registers the model's mix-ins, serializers and deserializers. A caller's whole set-up is
 * {@code new ObjectMapper().registerModule(new ModelModule())}.
 */
public class ModelModule extends SimpleModule {

  private static final long serialVersionUID = 1L;

  public ModelModule() {
    super("ModelModule");

    // Databases
    setMixInAnnotation(Database.class, DatabaseMixin.class);
    addSerializer(DatabaseImpl.class, new DatabaseImplSerializer());
    addDeserializer(DatabaseImpl.class, new DatabaseImplDeserializer());
    addSerializer(JdbcDatabase.class, new JdbcDatabaseSerializer());
    addDeserializer(JdbcDatabase.class, new JdbcDatabaseDeserializer());
    addSerializer(RedisDatabase.class, new RedisDatabaseSerializer());
    addDeserializer(RedisDatabase.class, new RedisDatabaseDeserializer());
    addDeserializer(CassandraDatabase.class, new CassandraDatabaseDeserializer());

    // Packages and events
    setMixInAnnotation(SolrCore.class, SolrCoreMixIn.class);
    addSerializer(ExceptionMessage.class, new ExceptionMessageSerializer());
    addDeserializer(ExceptionMessage.class, new ExceptionMessageDeserializer());
  }
}
