/*
 * Writes a RollingInvocationRule as a JSON object whose invocationLimits array holds one
 * {duration, limit} object per map entry. serializeWithType writes the type id first, then calls
 * serialize for the body, then closes the object.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.throttling.ChronoPeriodDuration;
import io.toro.martini.throttling.RollingInvocationRule;

import java.io.IOException;
import java.util.Map;

final class RollingInvocationRuleSerializer extends StdSerializer<RollingInvocationRule> {

	RollingInvocationRuleSerializer() {
		super(RollingInvocationRule.class);
	}

	@Override
	public void serializeWithType(RollingInvocationRule rolling, JsonGenerator gen,
			SerializerProvider provider, TypeSerializer typeSer) throws IOException {

		// If the mix-in's PROPERTY inclusion is in effect, this opens the object and writes
		// "type":"rolling", so serialize has to run after it.
		typeSer.writeTypePrefixForObject(rolling, gen, RollingInvocationRule.class);
		serialize(rolling, gen, provider);
		typeSer.writeTypeSuffixForObject(rolling, gen);
	}

	@Override
	public void serialize(RollingInvocationRule rule, JsonGenerator gen, SerializerProvider provider)
			throws IOException {

		gen.writeArrayFieldStart("invocationLimits");
		// Entries come out in the map's iteration order, and an empty map gives
		// "invocationLimits":[]. Example: a limit of 100 gives {"duration":<serialized
		// key>,"limit":100}.
		for (Map.Entry<ChronoPeriodDuration, Long> entry : rule.getInvocationLimits().entrySet()) {
			gen.writeStartObject();
			provider.defaultSerializeField("duration", entry.getKey(), gen);
			gen.writeNumberField("limit", entry.getValue().longValue());
			gen.writeEndObject();
		}
		gen.writeEndArray();
	}

}
