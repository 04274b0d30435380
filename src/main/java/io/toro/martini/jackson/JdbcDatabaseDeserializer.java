/*
 * Reads a JdbcDatabase from a parsed JSON tree. createBuilder supplies an empty builder,
 * deserialize copies each property found in the node into it, and build finishes it into the
 * result. Text values are whitespace-trimmed before use, and booleans and numbers go through
 * JsonNode's lenient asBoolean, asInt and asLong conversions.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.util.StringUtils;

public class JdbcDatabaseDeserializer extends DatabaseDeserializer<JdbcDatabase.Builder, JdbcDatabase> {

  /**
   * Protected so subclasses can reuse this field mapping together with the overridable build hook.
   */
  protected JdbcDatabaseDeserializer() {
    super(JdbcDatabase.class);
  }

  @Override
  JdbcDatabase.Builder createBuilder() {
    return JdbcDatabase.builder();
  }

  @Override
  JdbcDatabase deserialize(
      JdbcDatabase.Builder builder,
      JsonNode node,
      JsonParser parser) {

    // Each property is looked up with node.get, which returns null when the key is missing, and is
    // passed to setIfNotNull along with a setter lambda.
    setIfNotNull(node.get("url"), n -> builder.url(StringUtils.trimWhitespace(n.asText())));
    setIfNotNull(node.get("xa"), n -> builder.xa(n.asBoolean()));
    setIfNotNull(node.get("driverClassName"), n -> builder.driverClassName(
        StringUtils.trimWhitespace(n.asText())));
    setIfNotNull(node.get("username"), n -> builder.username(StringUtils.trimWhitespace(n.asText())));
    setIfNotNull(node.get("password"), n -> builder.password(StringUtils.trimWhitespace(n.asText())));
    // asInt and asLong fall back to 0 for text they cannot parse, so "abc" becomes 0. asBoolean
    // likewise yields false for anything other than a true value or the text "true".
    setIfNotNull(node.get("acquireIncrement"), n -> builder.acquireIncrement(n.asInt()));
    setIfNotNull(node.get("acquisitionInterval"), n -> builder.acquisitionInterval(n.asLong()));
    setIfNotNull(node.get("acquisitionTimeout"), n -> builder.acquisitionTimeout(n.asLong()));
    setIfNotNull(node.get("allowLocalTransactions"), n -> builder.allowLocalTransactions(n.asBoolean()));
    setIfNotNull(node.get("applyTransactionTimeout"), n -> builder.applyTransactionTimeout(n.asBoolean()));
    setIfNotNull(node.get("automaticEnlistingEnabled"), n -> builder.automaticEnlistingEnabled(n.asBoolean()));
    setIfNotNull(node.get("deferConnectionRelease"), n -> builder.deferConnectionRelease(n.asBoolean()));
    setIfNotNull(node.get("enableJdbc4ConnectionTest"), n -> builder.enableJdbc4ConnectionTest(n.asBoolean()));
    setIfNotNull(node.get("ignoreRecoveryFailures"), n -> builder.ignoreRecoveryFailures(n.asBoolean()));
    // valueOf needs the exact, case-sensitive constant name after trimming; an unknown name such
    // as "serializable" throws IllegalArgumentException out of deserialize.
    setIfNotNull(node.get("isolationLevel"), n -> builder.isolationLevel(
        JdbcDatabase.IsolationLevel.valueOf(StringUtils.trimWhitespace(n.asText()))));
    setIfNotNull(node.get("maxIdleTime"), n -> builder.maxIdleTime(n.asLong()));
    setIfNotNull(node.get("minPoolSize"), n -> builder.minPoolSize(n.asInt()));
    setIfNotNull(node.get("maxPoolSize"), n -> builder.maxPoolSize(n.asInt()));
    setIfNotNull(node.get("preparedStatementCacheSize"), n -> builder.preparedStatementCacheSize(n.asInt()));
    setIfNotNull(node.get("shareTransactionConnections"), n -> builder.shareTransactionConnections(n.asBoolean()));
    setIfNotNull(node.get("testQuery"), n -> builder.testQuery(StringUtils.trimWhitespace(n.asText())));
    setIfNotNull(node.get("twoPcOrderingPosition"), n -> builder.twoPcOrderingPosition(n.asInt()));
    setIfNotNull(node.get("uniqueName"), n -> builder.uniqueName(StringUtils.trimWhitespace(n.asText())));
    setIfNotNull(node.get("useTmJoin"), n -> builder.useTmJoin(n.asBoolean()));
    setIfNotNull(node.get("startupError"), n -> builder.startupError(StringUtils.trimWhitespace(n.asText())));

    // Finishing goes through the overridable build method rather than calling builder.build()
    // directly.
    return build(builder);
  }

  /**
   * Subclasses can override this hook to adjust or check the populated builder before it is built.
   */
  protected JdbcDatabase build(JdbcDatabase.Builder builder) {
    return builder.build();
  }
}
