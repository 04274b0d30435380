/*
 * Turns a parsed JSON or XML tree into a CassandraDatabase by filling the builder that
 * createBuilder supplies. deserialize reads the top-level keys one by one. Each scalar node, which
 * is null when its key is absent, goes to setIfNotNull together with the setter to apply.
 * contactPoints, credentials, poolingOptions, socketOptions and queryOptions are read only when
 * present and not JSON null; each group is built in its own builder and then attached as one
 * value. The parser is consulted only to detect XML, whose tree holds repeated elements in a
 * different shape.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.database.CassandraDatabase;
import io.toro.martini.util.StringUtils;

import java.util.stream.StreamSupport;

final class CassandraDatabaseDeserializer
        extends DatabaseDeserializer<CassandraDatabase.Builder, CassandraDatabase> {

    CassandraDatabaseDeserializer() {
        super(CassandraDatabase.class);
    }

    @Override
    CassandraDatabase.Builder createBuilder() {
        return CassandraDatabase.builder();
    }

    @Override
    CassandraDatabase deserialize(final CassandraDatabase.Builder builder, final JsonNode node,
            final JsonParser parser) {
        JsonNode contactPoints = node.get("contactPoints");
        // A missing key, where get returns null, and an explicit JSON null both skip contact
        // points entirely, so the builder keeps its own value.
        if (contactPoints != null && !contactPoints.isNull()) {
            ImmutableSet.Builder<String> contactPointsSet = ImmutableSet.builder();
            // For XML input, take every child element
            if (isXml(parser)) {
                // Each child of contactPoints may be a single node or an array, and wrapping a
                // single node in a list lets both shapes share one loop. For example, a child
                // holding ["a","b"] adds a and b.
                contactPoints.elements()
                        .forEachRemaining(cp -> (cp.isArray() ? cp : ImmutableList.of(cp)).forEach(
                                c -> contactPointsSet.add(StringUtils.trimWhitespace(c.asText()))));
            } else if (contactPoints.isArray()) {
                // Each array element is read as text and trimmed. ImmutableSet.Builder drops
                // repeats, so ["h1","h2","h1"] stores h1 and h2 in first-seen order.
                StreamSupport.stream(contactPoints.spliterator(), false) //
                        .map(JsonNode::asText) //
                        .map(StringUtils::trimWhitespace) //
                        .forEach(contactPointsSet::add);
            }
            // This runs even when nothing was added, so a present but non-array JSON value, such
            // as a plain string, stores an empty set.
            builder.contactPoints(contactPointsSet.build());
        }
        // asInt parses numeric text and gives 0 for text that is not a number, so a port of "abc"
        // becomes 0 rather than failing.
        setIfNotNull(node.get("port"), n -> builder.port(n.asInt()));
        setIfNotNull(node.get("maxSchemaAgreementWaitSeconds"),
                n -> builder.maxSchemaAgreementWaitSeconds(n.asInt()));
        JsonNode credentials = node.get("credentials");
        if (credentials != null && !credentials.isNull()) {
            // The credentials object is built separately and stored in one call, so even an empty
            // object {} sets a Credentials value.
            CassandraDatabase.Credentials.Builder credentialsBuilder = CassandraDatabase.Credentials
                    .builder();
            setIfNotNull(credentials.get("username"),
                    n -> credentialsBuilder.username(StringUtils.trimWhitespace(n.asText())));
            setIfNotNull(credentials.get("password"),
                    n -> credentialsBuilder.password(StringUtils.trimWhitespace(n.asText())));
            builder.credentials(credentialsBuilder.build());
        }
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
        // which propagates out of deserialize; there is no fallback to a default.
        setIfNotNull(node.get("compression"),
                n -> builder.compression(
                        CassandraDatabase.Compression.valueOf(StringUtils.trimWhitespace(n.asText()))));
        // asBoolean on a text node is true only for the text true, so the text "yes" or "1"
        // becomes false, while the number 1 becomes true.
        setIfNotNull(node.get("metrics"), n -> builder.metrics(n.asBoolean()));
        setIfNotNull(node.get("ssl"), n -> builder.ssl(n.asBoolean()));
        JsonNode poolingOptions = node.get("poolingOptions");
        if (poolingOptions != null && !poolingOptions.isNull()) {
            // Local and remote limits are separate keys. The built PoolingOptions is stored even
            // if the object held none of them.
            CassandraDatabase.PoolingOptions.Builder poolingBuilder = CassandraDatabase.PoolingOptions
                    .builder();
            setIfNotNull(poolingOptions.get("coreConnectionsPerHostLocal"),
                    n -> poolingBuilder.coreConnectionsPerHostLocal(n.asInt()));
            setIfNotNull(poolingOptions.get("coreConnectionsPerHostRemote"),
                    n -> poolingBuilder.coreConnectionsPerHostRemote(n.asInt()));
            setIfNotNull(poolingOptions.get("maxConnectionsPerHostLocal"),
                    n -> poolingBuilder.maxConnectionsPerHostLocal(n.asInt()));
            setIfNotNull(poolingOptions.get("maxConnectionsPerHostRemote"),
                    n -> poolingBuilder.maxConnectionsPerHostRemote(n.asInt()));
            setIfNotNull(poolingOptions.get("newConnectionThresholdLocal"),
                    n -> poolingBuilder.newConnectionThresholdLocal(n.asInt()));
            setIfNotNull(poolingOptions.get("newConnectionThresholdRemote"),
                    n -> poolingBuilder.newConnectionThresholdRemote(n.asInt()));
            setIfNotNull(poolingOptions.get("maxRequestsPerConnectionLocal"),
                    n -> poolingBuilder.maxRequestsPerConnectionLocal(n.asInt()));
            setIfNotNull(poolingOptions.get("maxRequestsPerConnectionRemote"),
                    n -> poolingBuilder.maxRequestsPerConnectionRemote(n.asInt()));
            setIfNotNull(poolingOptions.get("idleTimeoutSeconds"),
                    n -> poolingBuilder.idleTimeoutSeconds(n.asInt()));
            setIfNotNull(poolingOptions.get("poolTimeoutMillis"),
                    n -> poolingBuilder.poolTimeoutMillis(n.asInt()));
            setIfNotNull(poolingOptions.get("maxQueueSize"),
                    n -> poolingBuilder.maxQueueSize(n.asInt()));
            setIfNotNull(poolingOptions.get("heartbeatIntervalSeconds"),
                    n -> poolingBuilder.heartbeatIntervalSeconds(n.asInt()));
            builder.poolingOptions(poolingBuilder.build());
        }
        JsonNode socketOptions = node.get("socketOptions");
        if (socketOptions != null && !socketOptions.isNull()) {
            CassandraDatabase.SocketOptions.Builder socketBuilder = CassandraDatabase.SocketOptions
                    .builder();
            // A fractional number is truncated by asInt, so 1500.9 gives a connect timeout of
            // 1500.
            setIfNotNull(socketOptions.get("connectTimeoutMillis"),
                    n -> socketBuilder.connectTimeoutMillis(n.asInt()));
            setIfNotNull(socketOptions.get("readTimeoutMillis"),
                    n -> socketBuilder.readTimeoutMillis(n.asInt()));
            setIfNotNull(socketOptions.get("keepAlive"), n -> socketBuilder.keepAlive(n.asBoolean()));
            setIfNotNull(socketOptions.get("reuseAddress"),
                    n -> socketBuilder.reuseAddress(n.asBoolean()));
            setIfNotNull(socketOptions.get("soLinger"), n -> socketBuilder.soLinger(n.asInt()));
            setIfNotNull(socketOptions.get("tcpNoDelay"), n -> socketBuilder.tcpNoDelay(n.asBoolean()));
            setIfNotNull(socketOptions.get("receiveBufferSize"),
                    n -> socketBuilder.receiveBufferSize(n.asInt()));
            setIfNotNull(socketOptions.get("sendBufferSize"),
                    n -> socketBuilder.sendBufferSize(n.asInt()));
            builder.socketOptions(socketBuilder.build());
        }
        JsonNode queryOptions = node.get("queryOptions");
        if (queryOptions != null && !queryOptions.isNull()) {
            CassandraDatabase.QueryOptions.Builder queryBuilder = CassandraDatabase.QueryOptions
                    .builder();
            // Both consistency keys are parsed against the same ConsistencyLevel enum, with the
            // same case-sensitive matching as compression.
            setIfNotNull(queryOptions.get("consistencyLevel"),
                    n -> queryBuilder
                            .consistencyLevel(
                                    CassandraDatabase.QueryOptions.ConsistencyLevel.valueOf(
                                            StringUtils.trimWhitespace(n.asText()))));
            setIfNotNull(queryOptions.get("serialConsistencyLevel"),
                    n -> queryBuilder
                            .serialConsistencyLevel(
                                    CassandraDatabase.QueryOptions.ConsistencyLevel.valueOf(
                                            StringUtils.trimWhitespace(n.asText()))));
            setIfNotNull(queryOptions.get("fetchSize"), n -> queryBuilder.fetchSize(n.asInt()));
            setIfNotNull(queryOptions.get("defaultIdempotence"),
                    n -> queryBuilder.defaultIdempotence(n.asBoolean()));
            setIfNotNull(queryOptions.get("prepareOnAllHosts"),
                    n -> queryBuilder.prepareOnAllHosts(n.asBoolean()));
            setIfNotNull(queryOptions.get("reprepareOnUp"),
                    n -> queryBuilder.reprepareOnUp(n.asBoolean()));
            // A number beyond int range is narrowed by asInt. For example, 3000000000 becomes
            // -1294967296.
            setIfNotNull(queryOptions.get("refreshSchemaIntervalMillis"),
                    n -> queryBuilder.refreshSchemaIntervalMillis(n.asInt()));
            setIfNotNull(queryOptions.get("maxPendingRefreshSchemaRequests"),
                    n -> queryBuilder.maxPendingRefreshSchemaRequests(n.asInt()));
            setIfNotNull(queryOptions.get("refreshNodeListIntervalMillis"),
                    n -> queryBuilder.refreshNodeListIntervalMillis(n.asInt()));
            setIfNotNull(queryOptions.get("maxPendingRefreshNodeListRequests"),
                    n -> queryBuilder.maxPendingRefreshNodeListRequests(n.asInt()));
            setIfNotNull(queryOptions.get("refreshNodeIntervalMillis"),
                    n -> queryBuilder.refreshNodeIntervalMillis(n.asInt()));
            setIfNotNull(queryOptions.get("maxPendingRefreshNodeRequests"),
                    n -> queryBuilder.maxPendingRefreshNodeRequests(n.asInt()));
            builder.queryOptions(queryBuilder.build());
        }
        // Every group has been attached by this point, so the returned value reflects all keys
        // read above.
        return builder.build();
    }
}
