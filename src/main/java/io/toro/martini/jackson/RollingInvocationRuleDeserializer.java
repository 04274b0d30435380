/*
 * Reads a throttling rule from JSON shaped as an invocationLimits array of duration and limit
 * objects into a RollingInvocationRule. The rule is backed by an insertion-ordered map from
 * duration to count, and each duration is bound through the codec's ChronoPeriodDuration mapping.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import io.toro.martini.throttling.ChronoPeriodDuration;
import io.toro.martini.throttling.RollingInvocationRule;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class RollingInvocationRuleDeserializer extends StdDeserializer<RollingInvocationRule> {

    RollingInvocationRuleDeserializer() {
        super(RollingInvocationRule.class);
    }

    @Override
    public RollingInvocationRule deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

        Map<ChronoPeriodDuration, Long> limits = new LinkedHashMap<>();

        JsonNode node = p.getCodec().readTree(p);
        JsonNode invocationLimitsNode = node.get("invocationLimits");
        // A missing invocationLimits key yields a rule with an empty map instead of an error.
        if (invocationLimitsNode == null) {
            return new RollingInvocationRule(limits);
        }

        Iterator<JsonNode> it = invocationLimitsNode.elements();
        while(it.hasNext()) {

            JsonNode invocationLimitNode = it.next();

            JsonNode durationNode = invocationLimitNode.get("duration");
            // Entries without a duration are skipped.
            if (durationNode == null) {
                continue;
            }

            // The limit defaults to 1 when absent, and asLong(1) also gives 1 for non-numeric text
            // such as "many".
            long limit = 1;
            JsonNode limitNode = invocationLimitNode.get("limit");
            if (limitNode != null) {
                limit = limitNode.asLong(1);
            }

            // Durations that compare equal overwrite one another: the last limit wins, but the
            // entry keeps its first position in the LinkedHashMap.
            limits.put(p.getCodec().treeToValue(durationNode, ChronoPeriodDuration.class), limit);
        }

        return new RollingInvocationRule(limits);
    }
}
