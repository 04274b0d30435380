/*
 * Reads a throttling query from an invocationLimits array of duration and limit objects, where
 * each limit is a Range<Long> instead of a single count. Results go into an insertion-ordered map,
 * and a missing invocationLimits key gives an empty query.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import io.toro.martini.monitor.Range;
import io.toro.martini.throttling.ChronoPeriodDuration;
import io.toro.martini.throttling.RollingInvocationRuleQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class RollingInvocationRuleQueryDeserializer extends StdDeserializer<RollingInvocationRuleQuery> {

    /**
     * Kept raw so it can be passed to readValueAs, which is why the result below needs an
     * unchecked cast.
     */
    private static final TypeReference rangeLongType = new TypeReference<Range<Long>>(){};

    RollingInvocationRuleQueryDeserializer() {
        super(RollingInvocationRuleQuery.class);
    }

    @Override
    public RollingInvocationRuleQuery deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

        Map<ChronoPeriodDuration, Range<Long>> limits = new LinkedHashMap<>();

        JsonNode node = p.getCodec().readTree(p);
        JsonNode invocationLimitsNode = node.get("invocationLimits");
        if (invocationLimitsNode == null) {
            return new RollingInvocationRuleQuery(limits);
        }

        Iterator<JsonNode> it = invocationLimitsNode.elements();
        while(it.hasNext()) {

            JsonNode invocationLimitNode = it.next();

            JsonNode durationNode = invocationLimitNode.get("duration");
            // Entries without a duration are skipped, as in the rule deserializer.
            if (durationNode == null) {
                continue;
            }
            ChronoPeriodDuration periodDuration =
                    p.getCodec().treeToValue(durationNode, ChronoPeriodDuration.class);

            // Replays the limit subtree through a parser from the same codec so that Range<Long>
            // is bound by its own registered mapping. There is no default here, unlike the plain
            // rule deserializer.
            Range<Long> limit =
                    (Range<Long>)invocationLimitNode.get("limit").traverse(p.getCodec())
                            .readValueAs(rangeLongType);

            // A repeated duration replaces the earlier range but keeps its original position in
            // the map.
            limits.put(periodDuration, limit);
        }

        return new RollingInvocationRuleQuery(limits);
    }
}
