/*
 * Writes a RedisDatabase as JSON fields using the same key names that RedisDatabaseDeserializer
 * reads. serializeProperties emits fields only and opens no object of its own, so the caller must
 * already have an object open. Primitive settings are always written, while nullable strings and
 * whole option groups are skipped when null. A group left out on output is therefore also left out
 * when the JSON is read back.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.toro.martini.database.RedisDatabase;
import io.toro.martini.util.StringUtils;

import java.io.IOException;

/**
 * Ties the generic DatabaseSerializer base to RedisDatabase.
 */
final class RedisDatabaseSerializer extends DatabaseSerializer<RedisDatabase> {

    /**
     * Gives the base class RedisDatabase as the handled type.
     */
    RedisDatabaseSerializer() {
        super(RedisDatabase.class);
    }

    /**
     * Writes each group as a nested object, opening it with writeObjectFieldStart and closing it
     * with writeEndObject before starting the next sibling. Changing that pairing would produce
     * malformed or wrongly nested JSON.
     */
    @Override
    void serializeProperties(RedisDatabase db, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // The uri is written without a null check, unlike the password below.
        gen.writeStringField("uri", StringUtils.trimWhitespace(db.uri()));

        // Omitting a null password matches the deserializer, which simply never sets the field
        // when the key is absent.
        if (db.password() != null) {
            gen.writeStringField("password", StringUtils.trimWhitespace(db.password()));
        }

        if (db.clientOptions() != null) {

            RedisDatabase.ClientOptions clientOptions = db.clientOptions();

            gen.writeObjectFieldStart("clientOptions");

            // Flags and numbers are primitives, so they are written every time, defaults included.
            gen.writeBooleanField("pingBeforeActivateConnection", clientOptions.pingBeforeActivateConnection());
            gen.writeBooleanField("autoReconnect", clientOptions.autoReconnect());

            gen.writeBooleanField("cancelCommandsOnReconnectFailure", clientOptions.cancelCommandsOnReconnectFailure());
            gen.writeBooleanField("publishOnScheduler", clientOptions.publishOnScheduler());
            gen.writeBooleanField("suspendReconnectOnProtocolFailure", clientOptions.suspendReconnectOnProtocolFailure());
            gen.writeNumberField("requestQueueSize", clientOptions.requestQueueSize());

            if (clientOptions.disconnectedBehavior() != null) {
                // Written through toString and read back through valueOf, so a round trip depends
                // on toString returning the constant name.
                gen.writeStringField("disconnectedBehavior", StringUtils.trimWhitespace(clientOptions.disconnectedBehavior().toString()));
            }

            // socketOptions and the groups after it go inside clientOptions, matching where the
            // deserializer looks for them.
            if (clientOptions.socketOptions() != null) {

                RedisDatabase.SocketOptions socketOptions = clientOptions.socketOptions();

                gen.writeObjectFieldStart("socketOptions");

                gen.writeNumberField("connectTimeoutMillis", socketOptions.connectTimeoutMillis());
                gen.writeBooleanField("keepAlive", socketOptions.keepAlive());
                gen.writeBooleanField("tcpNoDelay", socketOptions.tcpNoDelay());

                gen.writeEndObject();
            }

            if (clientOptions.sslOptions() != null) {

                RedisDatabase.SslOptions sslOptions = clientOptions.sslOptions();

                gen.writeObjectFieldStart("sslOptions");

                // Unlike the other string fields in this group, sslProvider has no null check
                // before it is written.
                gen.writeStringField("sslProvider", StringUtils.trimWhitespace(sslOptions.sslProvider().toString()));

                // Each store path and password is written only when set, and after trimming.
                if (sslOptions.keystoreFile() != null) {
                    gen.writeStringField("keystoreFile", StringUtils.trimWhitespace(sslOptions.keystoreFile()));
                }

                if (sslOptions.keystorePassword() != null) {
                    gen.writeStringField("keystorePassword", StringUtils.trimWhitespace(sslOptions.keystorePassword()));
                }

                if (sslOptions.truststoreFile() != null) {
                    gen.writeStringField("truststoreFile", StringUtils.trimWhitespace(sslOptions.truststoreFile()));
                }

                if (sslOptions.truststorePassword() != null) {
                    gen.writeStringField("truststorePassword", StringUtils.trimWhitespace(sslOptions.truststorePassword()));
                }

                gen.writeBooleanField("startTls", sslOptions.startTls());

                gen.writeEndObject();
            }

            if (clientOptions.connectionOptions() != null) {

                RedisDatabase.ConnectionOptions connectionOptions = clientOptions.connectionOptions();

                gen.writeObjectFieldStart("connectionOptions");

                gen.writeBooleanField("autoFlushCommands", connectionOptions.autoFlushCommands());
                // Timeouts are written as raw millisecond numbers, the same unit asLong reads
                // back.
                gen.writeNumberField("connectionTimeoutMillis", connectionOptions.connectionTimeoutMillis());

                gen.writeEndObject();

            }

            if (clientOptions.connectionPoolOptions() != null) {

                RedisDatabase.ConnectionPoolOptions connectionPoolOptions = clientOptions.connectionPoolOptions();

                gen.writeObjectFieldStart("connectionPoolOptions");

                gen.writeNumberField("maxTotal", connectionPoolOptions.maxTotal());
                gen.writeNumberField("maxIdle", connectionPoolOptions.maxIdle());
                gen.writeNumberField("minIdle", connectionPoolOptions.minIdle());

                gen.writeBooleanField("lifo", connectionPoolOptions.lifo());
                gen.writeBooleanField("fairness", connectionPoolOptions.fairness());

                gen.writeNumberField("maxWaitMillis", connectionPoolOptions.maxWaitMillis());
                gen.writeNumberField("minEvictableIdleTimeMillis", connectionPoolOptions.minEvictableIdleTimeMillis());
                gen.writeNumberField("softMinEvictableIdleTimeMillis", connectionPoolOptions.softMinEvictableIdleTimeMillis());
                gen.writeNumberField("numTestsPerEvictionRun", connectionPoolOptions.numTestsPerEvictionRun());
                gen.writeNumberField("evictorShutdownTimeoutMillis", connectionPoolOptions.evictorShutdownTimeoutMillis());
                gen.writeBooleanField("testOnCreate", connectionPoolOptions.testOnCreate());
                gen.writeBooleanField("testOnBorrow", connectionPoolOptions.testOnBorrow());
                gen.writeBooleanField("testOnReturn", connectionPoolOptions.testOnReturn());
                gen.writeBooleanField("testWhileIdle", connectionPoolOptions.testWhileIdle());
                gen.writeNumberField("timeBetweenEvictionRunsMillis", connectionPoolOptions.timeBetweenEvictionRunsMillis());

                // The optional text settings of the pool are written only when non-null, while
                // every numeric and boolean setting is always written.
                if (connectionPoolOptions.evictionPolicyClassName() != null) {
                    gen.writeStringField("evictionPolicyClassName", StringUtils.trimWhitespace(connectionPoolOptions.evictionPolicyClassName()));
                }

                gen.writeBooleanField("blockWhenExhausted", connectionPoolOptions.blockWhenExhausted());

                gen.writeBooleanField("jmxEnabled", connectionPoolOptions.jmxEnabled());

                if (connectionPoolOptions.jmxNameBase() != null) {
                    gen.writeStringField("jmxNameBase", StringUtils.trimWhitespace(connectionPoolOptions.jmxNameBase()));
                }

                if (connectionPoolOptions.jmxNamePrefix() != null) {
                    gen.writeStringField("jmxNamePrefix", StringUtils.trimWhitespace(connectionPoolOptions.jmxNamePrefix()));
                }

                gen.writeEndObject();

            }

            // Closes clientOptions only after all nested groups have been closed.
            gen.writeEndObject();

        }

    }
}
