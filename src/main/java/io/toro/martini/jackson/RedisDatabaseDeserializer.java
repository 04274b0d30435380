/*
 * Reads a Redis database definition from a JSON tree into a RedisDatabase by filling the builder
 * that createBuilder supplies. Top-level keys give the URI and the password. An optional
 * clientOptions object is read into its own builder. Four optional objects nested inside it
 * (socketOptions, sslOptions, connectionOptions, connectionPoolOptions) are each built on their
 * own and attached to the client options, and only then are the client options built and handed to
 * the database builder. Text values are whitespace-trimmed, while numbers and flags use Jackson's
 * lenient asInt, asLong and asBoolean conversions.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import io.toro.martini.database.RedisDatabase;
import io.toro.martini.util.StringUtils;

/**
 * Ties the generic DatabaseDeserializer base to RedisDatabase and its Builder type.
 */
final class RedisDatabaseDeserializer
        extends DatabaseDeserializer<RedisDatabase.Builder, RedisDatabase> {

    /**
     * Gives the base class RedisDatabase as the handled type.
     */
    RedisDatabaseDeserializer() {
        super(RedisDatabase.class);
    }

    /**
     * Supplies the builder type that deserialize below receives as its first argument.
     */
    @Override
    RedisDatabase.Builder createBuilder() {
        return RedisDatabase.builder();
    }

    /**
     * Copies each recognised key from node onto builder and returns builder.build(). A nested
     * option group that is absent never reaches builder, so it keeps whatever it already held for
     * that group.
     */
    @Override
    RedisDatabase deserialize(RedisDatabase.Builder builder,
                              JsonNode node,
                              JsonParser parser) {

        // "name" is accepted as an alias of "uri"

        // uri field (redis)

        setIfNotNull(node.get("name"), n ->
                builder.uri(StringUtils.trimWhitespace(n.asText())));

        setIfNotNull(node.get("uri"), n ->
                builder.uri(StringUtils.trimWhitespace(n.asText())));

        // password field

        setIfNotNull(node.get("password"), n ->
                builder.password(StringUtils.trimWhitespace(n.asText())));

        // client options

        JsonNode clientOptions = node.get("clientOptions");
        // Client options are read only when clientOptions is a JSON object. A missing key, an
        // explicit null, or a scalar or array value skips the whole block, so none of the nested
        // groups below are read and builder.clientOptions is never called.
        if (clientOptions != null && !clientOptions.isNull() && clientOptions.isObject()) {

            // Collects the client-level flags plus the nested groups, and is built only once all
            // of them have been attached at the end of this block.
            RedisDatabase.ClientOptions.Builder clientOptionsBuilder = RedisDatabase.ClientOptions.builder();

            // asBoolean converts leniently. A JSON true or the text "true" gives true, a number
            // gives true when nonzero, and unrecognised text gives false instead of an error.
            setIfNotNull(clientOptions.get("pingBeforeActivateConnection"), n ->
                    clientOptionsBuilder.pingBeforeActivateConnection(n.asBoolean()));

            setIfNotNull(clientOptions.get("autoReconnect"), n ->
                    clientOptionsBuilder.autoReconnect(n.asBoolean()));

            setIfNotNull(clientOptions.get("cancelCommandsOnReconnectFailure"), n ->
                    clientOptionsBuilder.cancelCommandsOnReconnectFailure(n.asBoolean()));

            setIfNotNull(clientOptions.get("publishOnScheduler"), n ->
                    clientOptionsBuilder.publishOnScheduler(n.asBoolean()));

            setIfNotNull(clientOptions.get("suspendReconnectOnProtocolFailure"), n ->
                    clientOptionsBuilder.suspendReconnectOnProtocolFailure(n.asBoolean()));

            // asInt yields 0 when the value cannot be read as a number, so "abc" becomes a queue
            // size of 0. A fractional 12.7 is truncated to 12.
            setIfNotNull(clientOptions.get("requestQueueSize"), n ->
                    clientOptionsBuilder.requestQueueSize(n.asInt()));

            // The trimmed text must match an enum constant name exactly, including case. For
            // example, " x " is looked up as x, and valueOf throws IllegalArgumentException when
            // no constant has that name, which stops deserialization.
            setIfNotNull(clientOptions.get("disconnectedBehavior"), n ->
                    clientOptionsBuilder.disconnectedBehavior(
                            RedisDatabase.ClientOptions.DisconnectedBehavior.valueOf(StringUtils.trimWhitespace(n.asText()))));

            // socket options

            JsonNode socketOptions = clientOptions.get("socketOptions");
            // Socket options are nested inside clientOptions, not at the top level, and like their
            // parent they are read only when the value is a JSON object.
            if (socketOptions != null && !socketOptions.isNull() && socketOptions.isObject()) {

                RedisDatabase.SocketOptions.Builder socketOptionsBuilder = RedisDatabase.SocketOptions.builder();

                // asLong gives 0 for text that is not numeric, so an unreadable timeout becomes 0.
                setIfNotNull(socketOptions.get("connectTimeoutMillis"), n ->
                        socketOptionsBuilder.connectTimeoutMillis(n.asLong()));

                setIfNotNull(socketOptions.get("keepAlive"), n ->
                        socketOptionsBuilder.keepAlive(n.asBoolean()));

                setIfNotNull(socketOptions.get("tcpNoDelay"), n ->
                        socketOptionsBuilder.tcpNoDelay(n.asBoolean()));

                // Must run before clientOptionsBuilder.build() at the end of the outer block, or
                // the socket settings would not reach the built client options.
                clientOptionsBuilder.socketOptions(socketOptionsBuilder.build());
            }

            // ssl options

            JsonNode sslOptions = clientOptions.get("sslOptions");
            // Same object-only rule as the other groups, and it also sits under clientOptions.
            if (sslOptions != null && !sslOptions.isNull() && sslOptions.isObject()) {

                RedisDatabase.SslOptions.Builder sslOptionsBuilder = RedisDatabase.SslOptions.builder();

                // Uses the same exact-name enum lookup as disconnectedBehavior, so an unknown
                // provider name ends deserialization with IllegalArgumentException.
                setIfNotNull(sslOptions.get("sslProvider"), n ->
                        sslOptionsBuilder.sslProvider(
                                RedisDatabase.SslOptions.SslProvider.valueOf(StringUtils.trimWhitespace(n.asText()))));

                setIfNotNull(sslOptions.get("keystoreFile"), n ->
                        sslOptionsBuilder.keystoreFile(StringUtils.trimWhitespace(n.asText())));

                // Passwords are trimmed like every text value in this method, so leading or
                // trailing spaces in a stored password are dropped.
                setIfNotNull(sslOptions.get("keystorePassword"), n ->
                        sslOptionsBuilder.keystorePassword(StringUtils.trimWhitespace(n.asText())));

                setIfNotNull(sslOptions.get("truststoreFile"), n ->
                        sslOptionsBuilder.truststoreFile(StringUtils.trimWhitespace(n.asText())));

                setIfNotNull(sslOptions.get("truststorePassword"), n ->
                        sslOptionsBuilder.truststorePassword(StringUtils.trimWhitespace(n.asText())));

                setIfNotNull(sslOptions.get("startTls"), n ->
                        sslOptionsBuilder.startTls(n.asBoolean()));

                clientOptionsBuilder.sslOptions(sslOptionsBuilder.build());
            }

            // connection options

            JsonNode connectionOptions = clientOptions.get("connectionOptions");
            // Read only when connectionOptions is an object inside clientOptions.
            if (connectionOptions != null && !connectionOptions.isNull() && connectionOptions.isObject()) {

                RedisDatabase.ConnectionOptions.Builder connectionOptionsBuilder = RedisDatabase.ConnectionOptions.builder();

                setIfNotNull(connectionOptions.get("autoFlushCommands"), n ->
                        connectionOptionsBuilder.autoFlushCommands(n.asBoolean()));

                setIfNotNull(connectionOptions.get("connectionTimeoutMillis"), n ->
                        connectionOptionsBuilder.connectionTimeoutMillis(n.asLong()));

                clientOptionsBuilder.connectionOptions(connectionOptionsBuilder.build());
            }

            // connection pool options

            JsonNode connectionPoolOptions = clientOptions.get("connectionPoolOptions");
            // Pool settings follow the same pattern. Each present key is converted and passed to
            // the pool builder, and no ordering among maxTotal, maxIdle and minIdle is checked
            // here.
            if (connectionPoolOptions != null && !connectionPoolOptions.isNull() && connectionPoolOptions.isObject()) {

                RedisDatabase.ConnectionPoolOptions.Builder connectionPoolOptionsBuilder = RedisDatabase.ConnectionPoolOptions.builder();

                setIfNotNull(connectionPoolOptions.get("maxTotal"), n ->
                        connectionPoolOptionsBuilder.maxTotal(n.asInt()));

                setIfNotNull(connectionPoolOptions.get("maxIdle"), n ->
                        connectionPoolOptionsBuilder.maxIdle(n.asInt()));

                setIfNotNull(connectionPoolOptions.get("minIdle"), n ->
                        connectionPoolOptionsBuilder.minIdle(n.asInt()));

                setIfNotNull(connectionPoolOptions.get("lifo"), n ->
                        connectionPoolOptionsBuilder.lifo(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("fairness"), n ->
                        connectionPoolOptionsBuilder.fairness(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("maxWaitMillis"), n ->
                        connectionPoolOptionsBuilder.maxWaitMillis(n.asLong()));

                setIfNotNull(connectionPoolOptions.get("minEvictableIdleTimeMillis"), n ->
                        connectionPoolOptionsBuilder.minEvictableIdleTimeMillis(n.asLong()));

                setIfNotNull(connectionPoolOptions.get("softMinEvictableIdleTimeMillis"), n ->
                        connectionPoolOptionsBuilder.softMinEvictableIdleTimeMillis(n.asLong()));

                setIfNotNull(connectionPoolOptions.get("numTestsPerEvictionRun"), n ->
                        connectionPoolOptionsBuilder.numTestsPerEvictionRun(n.asInt()));

                setIfNotNull(connectionPoolOptions.get("evictorShutdownTimeoutMillis"), n ->
                        connectionPoolOptionsBuilder.evictorShutdownTimeoutMillis(n.asLong()));

                setIfNotNull(connectionPoolOptions.get("testOnCreate"), n ->
                        connectionPoolOptionsBuilder.testOnCreate(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("testOnBorrow"), n ->
                        connectionPoolOptionsBuilder.testOnBorrow(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("testOnReturn"), n ->
                        connectionPoolOptionsBuilder.testOnReturn(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("testWhileIdle"), n ->
                        connectionPoolOptionsBuilder.testWhileIdle(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("timeBetweenEvictionRunsMillis"), n ->
                        connectionPoolOptionsBuilder.timeBetweenEvictionRunsMillis(n.asLong()));

                // Kept as trimmed text, and no class is looked up at this point.
                setIfNotNull(connectionPoolOptions.get("evictionPolicyClassName"), n ->
                        connectionPoolOptionsBuilder.evictionPolicyClassName(StringUtils.trimWhitespace(n.asText())));

                setIfNotNull(connectionPoolOptions.get("blockWhenExhausted"), n ->
                        connectionPoolOptionsBuilder.blockWhenExhausted(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("jmxEnabled"), n ->
                        connectionPoolOptionsBuilder.jmxEnabled(n.asBoolean()));

                setIfNotNull(connectionPoolOptions.get("jmxNameBase"), n ->
                        connectionPoolOptionsBuilder.jmxNameBase(StringUtils.trimWhitespace(n.asText())));

                setIfNotNull(connectionPoolOptions.get("jmxNamePrefix"), n ->
                        connectionPoolOptionsBuilder.jmxNamePrefix(StringUtils.trimWhitespace(n.asText())));


                // Attached before the client options are built, for the same reason as the other
                // groups.
                clientOptionsBuilder.connectionPoolOptions(connectionPoolOptionsBuilder.build());
            }

            // Runs only after every present nested group has been attached, since the built client
            // options are what builder receives.
            builder.clientOptions(clientOptionsBuilder.build());
        }

        // No key is required at this level, so even an empty object reaches builder.build().
        return builder.build();
    }
}
