/*
 * Reads a JSON object into a Range of LocalDateTime. It first reads the whole value as a tree,
 * then parses the start and end members on their own through readBound.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import io.toro.martini.monitor.Range;

import java.io.IOException;
import java.time.LocalDateTime;

/**
 * Reads the {"start", "end"} form that {@link RangeLocalDateTimeSerializer} writes. A missing or
 * null bound stays open.
 */
final class RangeLocalDateTimeDeserializer extends StdDeserializer<Range<LocalDateTime>> {

  RangeLocalDateTimeDeserializer() {
    super(Range.class);
  }

  @Override
  public Range<LocalDateTime> deserialize(JsonParser p, DeserializationContext ctxt)
      throws IOException {
    // Reading a tree lets start and end come in either order, and any other members are ignored;
    // if the value is not an object, get returns null for both, so the range is fully open.
    JsonNode node = p.getCodec().readTree(p);
    return new Range<>(readBound(node.get("start")), readBound(node.get("end")));
  }

  private static LocalDateTime readBound(JsonNode bound) {
    // A non-null bound goes through asText and LocalDateTime.parse, so a number or text that is
    // not ISO local date-time throws DateTimeParseException.
    return bound == null || bound.isNull() ? null : LocalDateTime.parse(bound.asText());
  }
}
