/*
 * Writes a JdbcDatabase's connection, pool and transaction settings as JSON fields under the same
 * names that JdbcDatabaseDeserializer reads. serializeProperties receives an already open
 * generator and writes one field per setting. String values are whitespace-trimmed, and optional
 * strings are left out entirely when null.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.util.StringUtils;

import java.io.IOException;

final class JdbcDatabaseSerializer extends DatabaseSerializer<JdbcDatabase> {

  JdbcDatabaseSerializer() {
    super(JdbcDatabase.class);
  }

  @Override
  void serializeProperties(
      final JdbcDatabase db,
      final JsonGenerator gen,
      final SerializerProvider provider)
      throws IOException {

    // url and driverClassName are written without a null check, unlike the optional strings below.
    gen.writeStringField("url", StringUtils.trimWhitespace(db.url()));
    gen.writeBooleanField("xa", db.xa());
    gen.writeStringField("driverClassName", StringUtils.trimWhitespace(db.driverClassName()));

    // Credentials that are null are omitted rather than written as JSON null, so the key is simply
    // absent from the output.
    if (db.username() != null) {
      gen.writeStringField("username", StringUtils.trimWhitespace(db.username()));
    }

    if (db.password() != null) {
      gen.writeStringField("password", StringUtils.trimWhitespace(db.password()));
    }

    // Numeric and boolean settings are primitives and are always written, even when they hold zero
    // or false.
    gen.writeNumberField("acquireIncrement", db.acquireIncrement());
    gen.writeNumberField("acquisitionInterval", db.acquisitionInterval());
    gen.writeNumberField("acquisitionTimeout", db.acquisitionTimeout());
    gen.writeBooleanField("allowLocalTransactions", db.allowLocalTransactions());
    gen.writeBooleanField("applyTransactionTimeout", db.applyTransactionTimeout());
    gen.writeBooleanField("automaticEnlistingEnabled", db.automaticEnlistingEnabled());
    gen.writeBooleanField("deferConnectionRelease", db.deferConnectionRelease());
    gen.writeBooleanField("enableJdbc4ConnectionTest", db.enableJdbc4ConnectionTest());
    gen.writeBooleanField("ignoreRecoveryFailures", db.ignoreRecoveryFailures());
    // This requires a non-null isolation level. The deserializer reads the text back with
    // IsolationLevel.valueOf, so a round trip needs toString to return the constant's name.
    gen.writeStringField("isolationLevel", StringUtils.trimWhitespace(db.isolationLevel().toString()));
    gen.writeNumberField("maxIdleTime", db.maxIdleTime());
    gen.writeNumberField("minPoolSize", db.minPoolSize());
    gen.writeNumberField("maxPoolSize", db.maxPoolSize());
    gen.writeNumberField("preparedStatementCacheSize", db.preparedStatementCacheSize());
    gen.writeBooleanField("shareTransactionConnections", db.shareTransactionConnections());

    // testQuery, uniqueName and startupError follow the same omit-when-null rule as the
    // credentials.
    if (db.testQuery() != null) {
      gen.writeStringField("testQuery", StringUtils.trimWhitespace(db.testQuery()));
    }

    gen.writeNumberField("twoPcOrderingPosition", db.twoPcOrderingPosition());

    if (db.uniqueName() != null) {
      gen.writeStringField("uniqueName", StringUtils.trimWhitespace(db.uniqueName()));
    }

    gen.writeBooleanField("useTmJoin", db.useTmJoin());

    if (db.startupError() != null) {
      gen.writeStringField("startupError", StringUtils.trimWhitespace(db.startupError()));
    }
  }
}
