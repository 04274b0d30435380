/*
 * Checks the database configuration models. These cover JDBC, Redis, Cassandra and MongoDB
 * builders with their defaults and validation, and JSON round trips, plus XML for Cassandra.
 * Entries whose type selects no concrete class fall back to DatabaseImpl. Query results, table and
 * function metadata ordering, and drivers are also checked. The helpers jdbc() and redis() supply
 * valid baselines that tests vary, and serialized databases keep the common fields at the top
 * level with type-specific settings under "properties".
 */
package io.toro.martini.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.database.SchemaTableDatabase.Function;
import io.toro.martini.database.SchemaTableDatabase.Schema;
import io.toro.martini.database.SchemaTableDatabase.Table;
import io.toro.martini.jackson.ModelModule;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class DatabaseTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * Gives a buildable baseline, since build() with only a name fails; tests start here and change
   * one setting at a time.
   */
  private static JdbcDatabase.Builder jdbc() {
    return JdbcDatabase.builder().name("orders_db").driverClassName("org.h2.Driver").url("jdbc:h2:mem:orders");
  }

  private static RedisDatabase redis() {
    // Sets a value in every nested option group, so the Redis round-trip test covers each nested
    // type.
    RedisDatabase.ClientOptions client = RedisDatabase.ClientOptions.builder()
        .autoReconnect(false).requestQueueSize(100)
        .disconnectedBehavior(RedisDatabase.ClientOptions.DisconnectedBehavior.REJECT_COMMANDS)
        .socketOptions(RedisDatabase.SocketOptions.builder().connectTimeoutMillis(2000L).keepAlive(true).build())
        .sslOptions(RedisDatabase.SslOptions.builder().sslProvider(RedisDatabase.SslOptions.SslProvider.OPENSSL)
            .truststoreFile("/etc/trust.jks").startTls(true).build())
        .connectionOptions(RedisDatabase.ConnectionOptions.builder().connectionTimeoutMillis(500L).build())
        .connectionPoolOptions(RedisDatabase.ConnectionPoolOptions.builder().maxTotal(16).jmxNameBase("pool").build())
        .build();
    return RedisDatabase.builder().name("cache").uri("redis://localhost:6379/0").password("secret")
        .clientOptions(client).build();
  }

  @Test
  void jdbcPoolConfiguresWithDefaultsAndRoundTrips() throws Exception {
    // Times are passed in milliseconds but read back in seconds by default. 90000 ms gives 90 s,
    // while 1500 ms truncates to 1 s, which is why acquisitionInterval(MILLISECONDS) then returns
    // 1000, not 1500.
    JdbcDatabase db = jdbc().username("sa").acquisitionTimeout(90000, TimeUnit.MILLISECONDS)
        .acquisitionInterval(1500, TimeUnit.MILLISECONDS).maxPoolSize(10).build();

    // Settings left unset fall back to STOPPED, auto-start on, READ_COMMITTED and a 60-second idle
    // time (1 minute).
    assertEquals(Database.Type.JDBC, db.type());
    assertEquals(Database.Status.STOPPED, db.status());
    assertEquals(true, db.autoStart());
    assertEquals(JdbcDatabase.IsolationLevel.READ_COMMITTED, db.isolationLevel());
    assertEquals(60L, db.maxIdleTime());
    assertEquals(1L, db.maxIdleTime(TimeUnit.MINUTES));
    assertEquals(90L, db.acquisitionTimeout());
    assertEquals(1L, db.acquisitionInterval());
    assertEquals(1000L, db.acquisitionInterval(TimeUnit.MILLISECONDS));

    String json = mapper.writeValueAsString(db);
    JsonNode tree = mapper.readTree(json);
    // Only these five top-level keys are written, in this order; the URL and pool settings sit
    // under "properties", and the type appears as the lowercase key.
    assertEquals(ImmutableList.of("type", "name", "autoStart", "status", "properties"),
        ImmutableList.copyOf(tree.fieldNames()));
    assertEquals("jdbc", tree.get("type").asText());
    assertEquals("jdbc:h2:mem:orders", tree.get("properties").get("url").asText());
    assertEquals(db, mapper.readValue(json, JdbcDatabase.class));
  }

  @Test
  void jdbcBuildChecksNameAndPoolSizes() {
    // A name alone lacks required properties and throws IllegalStateException, whereas the bad
    // values below throw IllegalArgumentException.
    assertThrows(IllegalStateException.class, () -> JdbcDatabase.builder().name("x").build());
    // Names must be 1 to 30 characters with no whitespace: empty, 31 characters and an embedded
    // space all fail, while 30 passes.
    for (String name : new String[] {"", Strings.repeat("a", 31), "orders db"}) {
      assertThrows(IllegalArgumentException.class, () -> jdbc().name(name).build());
    }
    assertEquals(30, jdbc().name(Strings.repeat("a", 30)).build().name().length());
    // Each of these fails: a username over 20 characters, a negative minimum, a zero maximum or
    // increment, and a minimum above the maximum. A minimum of 5 with the default maximum passes.
    assertThrows(IllegalArgumentException.class, () -> jdbc().username(Strings.repeat("u", 21)).build());
    assertThrows(IllegalArgumentException.class, () -> jdbc().minPoolSize(-1).build());
    assertThrows(IllegalArgumentException.class, () -> jdbc().maxPoolSize(0).build());
    assertThrows(IllegalArgumentException.class, () -> jdbc().acquireIncrement(0).build());
    assertThrows(IllegalArgumentException.class, () -> jdbc().minPoolSize(6).maxPoolSize(5).build());
    assertEquals(5, jdbc().minPoolSize(5).build().minPoolSize());
  }

  @Test
  void redisWithNestedOptionsRoundTrips() throws Exception {
    RedisDatabase db = redis();
    String json = mapper.writeValueAsString(db);
    // This class is written with the type discriminator "redis".
    assertEquals("redis", mapper.readTree(json).get("type").asText());
    assertEquals(db, mapper.readValue(json, RedisDatabase.class));
  }

  @Test
  void redisReadsNameInsidePropertiesAsUriAlias() throws Exception {
    // Inside properties, "name" is read as the URI and trimmed, so it does not replace the
    // top-level name. A clientOptions given as a plain string instead of an object yields default
    // ClientOptions.
    RedisDatabase db = mapper.readValue(
        "{\"type\":\"redis\",\"name\":\"cache\",\"properties\":{\"name\":\" redis://h \",\"clientOptions\":\"x\"}}",
        RedisDatabase.class);
    assertEquals("cache", db.name());
    assertEquals("redis://h", db.uri());
    assertEquals(RedisDatabase.ClientOptions.builder().build(), db.clientOptions());
  }

  @Test
  void cassandraReadsFromJsonAndXml() throws Exception {
    // Contact points are trimmed and de-duplicated into a set, so " a ", "a", "b" become {a, b}.
    // Unset settings take defaults: a 10-second schema-agreement wait and default pooling options.
    CassandraDatabase fromJson = mapper.readValue("{\"type\":\"cassandra\",\"name\":\"cass\",\"autoStart\":false,"
        + "\"properties\":{\"contactPoints\":[\" a \",\"a\",\"b\"],\"port\":9043,"
        + "\"credentials\":{\"username\":\" u \"},\"compression\":\"LZ4\"}}", CassandraDatabase.class);
    assertEquals(ImmutableSet.of("a", "b"), fromJson.contactPoints());
    assertEquals(9043, fromJson.port());
    assertEquals("u", fromJson.credentials().username());
    assertEquals(CassandraDatabase.Compression.LZ4, fromJson.compression());
    assertEquals(false, fromJson.autoStart());
    assertEquals(10, fromJson.maxSchemaAgreementWaitSeconds());
    assertEquals(CassandraDatabase.PoolingOptions.builder().build(), fromJson.poolingOptions());

    // The XML wraps each contact point in its own element and lists them in a different order, yet
    // maps to an object equal to the JSON one.
    XmlMapper xml = new XmlMapper();
    xml.registerModule(new ModelModule());
    CassandraDatabase fromXml = xml.readValue("<database><type>cassandra</type><name>cass</name>"
        + "<autoStart>false</autoStart><properties><contactPoints><contactPoint> a </contactPoint>"
        + "<contactPoint>b</contactPoint><contactPoint>a</contactPoint></contactPoints><port>9043</port><credentials><username> u </username></credentials>"
        + "<compression>LZ4</compression></properties></database>", CassandraDatabase.class);
    assertEquals(fromJson, fromXml);
  }

  @Test
  void mongoDbConfiguresWithSettingsAndTimeUnits() {
    MongoDbDatabase db = MongoDbDatabase.builder().name("mongo").connectionString("mongodb://h:27017")
        .clusterSettings(MongoDbDatabase.ClusterSettings.builder()
            .hosts(ImmutableSet.of(InetSocketAddress.createUnresolved("h", 27017)))
            .type(MongoDbDatabase.ClusterSettings.Type.REPLICA_SET).build())
        .connectionPoolSettings(MongoDbDatabase.ConnectionPoolSettings.builder().maxSize(20).build())
        .serverSettings(MongoDbDatabase.ServerSettings.builder().build())
        .socketSettings(MongoDbDatabase.SocketSettings.builder().readTimeout(2500L).build())
        .build();

    // Defaults checked here are the AUTO mechanism, 30 s server selection, a local threshold under
    // one second, a 2-minute max wait and a 10 s heartbeat. readTimeout 2500 is taken as
    // milliseconds, which gives 2 whole seconds.
    assertEquals(Database.Type.MONGODB, db.type());
    assertEquals(MongoDbDatabase.AuthenticationMechanism.AUTO, db.authenticationMechanism());
    assertEquals(30L, db.clusterSettings().serverSelectionTimeout(TimeUnit.SECONDS));
    assertEquals(0L, db.clusterSettings().localThreshold(TimeUnit.SECONDS));
    assertEquals(2L, db.connectionPoolSettings().maxWaitTime(TimeUnit.MINUTES));
    assertEquals(20, db.connectionPoolSettings().maxSize());
    assertEquals(10L, db.serverSettings().heartbeatFrequency(TimeUnit.SECONDS));
    assertEquals(2L, db.socketSettings().readTimeout(TimeUnit.SECONDS));
    assertEquals(db, db.toBuilder().build());

    // from() matches names regardless of case, but the hyphenated form and null both fall back to
    // AUTO.
    assertEquals(MongoDbDatabase.AuthenticationMechanism.SCRAM_SHA_256,
        MongoDbDatabase.AuthenticationMechanism.from("scram_sha_256"));
    assertEquals(MongoDbDatabase.AuthenticationMechanism.AUTO,
        MongoDbDatabase.AuthenticationMechanism.from("SCRAM-SHA-256"));
    assertEquals(MongoDbDatabase.AuthenticationMechanism.AUTO, MongoDbDatabase.AuthenticationMechanism.from(null));
  }

  @Test
  void autoStartTogglesReturnSameOrRebuiltCopy() {
    JdbcDatabase db = jdbc().build();
    // Asking for the state the database already has returns the same instance, while a real change
    // returns a new copy that compares equal by value.
    assertSame(db, db.enableAutoStart());
    JdbcDatabase off = db.disableAutoStart();
    assertNotSame(db, off);
    assertEquals(false, off.autoStart());
    assertEquals(db, off.enableAutoStart());
    assertSame(off, off.disableAutoStart());

    // An empty DatabaseImpl also reports auto-start on after enableAutoStart.
    DatabaseImpl impl = DatabaseImpl.builder().build();
    assertEquals(true, impl.enableAutoStart().autoStart());
  }

  @Test
  void pageOfDatabasesRoundTripsAndUnknownTypeReadsAsDatabaseImpl() throws Exception {
    // A page mixing JDBC and Redis items reads each one back as its own class.
    PaginatedDatabase page = PaginatedDatabase.builder().totalResults(2L).totalPages(1).page(1).limit(10)
        .items(ImmutableList.of(jdbc().build(), redis())).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedDatabase.class));

    // Neither item's type selects a concrete class here: the first says "mongodb" and the second
    // has none, so both read as DatabaseImpl. The first keeps its name and status, and its type()
    // is UNRECOGNIZED.
    PaginatedDatabase read = mapper.readValue("{\"totalResults\":2,\"totalPages\":1,\"page\":1,\"limit\":10,"
        + "\"items\":[{\"name\":\"m1\",\"type\":\"mongodb\",\"status\":\"STARTED\",\"properties\":{\"x\":1}},"
        + "{\"name\":\"anon\"}]}", PaginatedDatabase.class);
    Database mongo = read.items().get(0);
    assertInstanceOf(DatabaseImpl.class, mongo);
    assertEquals("m1", mongo.name());
    assertEquals(Database.Status.STARTED, mongo.status());
    assertEquals(Database.Type.UNRECOGNIZED, mongo.type());
    assertInstanceOf(DatabaseImpl.class, read.items().get(1));

    DatabaseImpl impl = DatabaseImpl.builder().name("other").build();
    // A DatabaseImpl written and then read through the Database interface comes back equal.
    assertEquals(impl, mapper.readValue(mapper.writeValueAsString(impl), Database.class));
  }

  @Test
  void columnBasedQueryResultsRoundTrip() throws Exception {
    // Each item is a row given as a list of cell strings; here that is one cell for the one
    // column.
    ColumnBasedQueryResults results = ColumnBasedQueryResults.builder().totalResults(1L).totalPages(1).page(1)
        .limit(50).responseTime(12L)
        .columnDefinitions(ImmutableList.of(ColumnDefinition.builder().name("id").dataType("INTEGER").build()))
        .items(ImmutableList.of(ImmutableList.of("1"))).build();
    assertEquals(results, mapper.readValue(mapper.writeValueAsString(results), ColumnBasedQueryResults.class));

    ColumnBasedQueryResults.Builder noColumns = ColumnBasedQueryResults.builder().totalResults(0L).totalPages(0)
        .page(1).limit(50);
    // Leaving out columnDefinitions, items and responseTime makes build() throw
    // IllegalStateException.
    assertThrows(IllegalStateException.class, noColumns::build);
  }

  @Test
  void schemaTableMetadataOrdersAndRoundTrips() throws Exception {
    // Sorting is expected to put accounts, which has a catalog but no schema, before orders.
    Table orders = Table.builder().schemaName("s").name("orders").type("TABLE").build();
    Table accounts = Table.builder().catalogName("c").name("accounts").build();
    List<Table> tables = new ArrayList<>(ImmutableList.of(orders, accounts));
    Collections.sort(tables);
    assertEquals(ImmutableList.of(accounts, orders), tables);
    assertEquals(orders, mapper.readValue(mapper.writeValueAsString(orders), Table.class));

    Table.Column column = Table.Column.builder().tableName("orders").name("id").dataType(4).nullable((short) 0)
        .build();
    assertEquals(column, mapper.readValue(mapper.writeValueAsString(column), Table.Column.class));
    // toBuilder copies the column, so a single field can be changed.
    assertEquals("total", column.toBuilder().name("total").build().name());

    // f1, which has no schema and the name "b", must sort before f2, which has schema "a" and name
    // "a".
    Function f1 = Function.builder().name("b").type((short) 1).build();
    Function f2 = Function.builder().schemaName("a").name("a").type((short) 1).build();
    assertEquals(-1, Integer.signum(f1.compareTo(f2)));
    assertEquals(f2, mapper.readValue(mapper.writeValueAsString(f2), Function.class));
    Function.Column fc = Function.Column.builder().catalogName("c").schemaName("s").name("f").columnName("x")
        .columnType((short) 1).dataType(4).typeName("INT").build();
    assertEquals(fc, mapper.readValue(mapper.writeValueAsString(fc), Function.Column.class));

    Schema schema = Schema.builder().name("s").build();
    // A schema with a name sorts after one without.
    assertEquals(1, Integer.signum(schema.compareTo(Schema.builder().build())));
    assertEquals(schema, mapper.readValue(mapper.writeValueAsString(schema), Schema.class));

    // Empty filters use the SQL LIKE wildcard "%" for name patterns and an empty type list, and a
    // null types array also gives an empty list rather than null.
    Table.Filter filter = Table.Filter.empty();
    assertEquals("%", filter.tableNamePattern());
    assertEquals(Collections.emptyList(), filter.types());
    assertEquals(ImmutableList.of("VIEW"), Table.Filter.builder().types(new String[] {"VIEW"})
        .tableNamePattern("%").build().types());
    assertEquals(Collections.emptyList(), Table.Filter.builder().types((String[]) null).build().types());
    assertEquals("%", Table.Column.Filter.empty().columnNamePattern());
    assertEquals("%", Function.Filter.empty().functionNamePattern());
    assertEquals("%", Function.Column.Filter.empty().schemaPattern());
  }

  @Test
  void driverRoundTrips() throws Exception {
    Driver driver = Driver.builder().templateUrl("jdbc:h2:mem:<db>").name("H2").className("org.h2.Driver").build();
    assertEquals(driver, mapper.readValue(mapper.writeValueAsString(driver), Driver.class));
    // A name alone fails with IllegalStateException, so at least one of template URL and class
    // name is required.
    assertThrows(IllegalStateException.class, () -> Driver.builder().name("H2").build());
  }
}
