/*
 * Writes a RollingInvocationRuleQuery as an invocationLimits array of duration and limit objects,
 * the shape that RollingInvocationRuleQueryDeserializer reads. Keys and values use whatever
 * serializers the provider has registered for them.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.monitor.Range;
import io.toro.martini.throttling.ChronoPeriodDuration;
import io.toro.martini.throttling.RollingInvocationRuleQuery;

import java.io.IOException;
import java.util.Map;

final class RollingInvocationRuleQuerySerializer extends StdSerializer<RollingInvocationRuleQuery> {

    RollingInvocationRuleQuerySerializer() {
        super(RollingInvocationRuleQuery.class);
    }

    @Override
    public void serializeWithType(RollingInvocationRuleQuery query, JsonGenerator gen,
                                  SerializerProvider provider, TypeSerializer typeSer)
            throws IOException {
        // The type prefix opens the enclosing object that serialize writes into, and the suffix
        // closes it, so serialize must stay between the two.
        typeSer.writeTypePrefixForObject(query, gen, RollingInvocationRuleQuery.class);
        serialize(query, gen, provider);
        typeSer.writeTypeSuffixForObject(query, gen);
    }

    @Override
    public void serialize(RollingInvocationRuleQuery query, JsonGenerator gen, SerializerProvider provider)
            throws IOException {

        // Starts with a field name, so the caller must already have an object open.
        gen.writeArrayFieldStart("invocationLimits");

        // Entries come out in the map's own iteration order.
        for (Map.Entry<ChronoPeriodDuration, Range<Long>> r : query.getInvocationLimits().entrySet()) {
            gen.writeStartObject();

            provider.defaultSerializeField("duration", r.getKey(), gen);
            provider.defaultSerializeField("limit", r.getValue(), gen);

            gen.writeEndObject();
        }

        gen.writeEndArray();
    }
}
