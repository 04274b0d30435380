/*
 * Writes a Range of LocalDateTime as a JSON object with start first and then end. writeBound
 * writes each bound, either as a JSON null or as ISO local date-time text.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.toro.martini.monitor.Range;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes a {@code Range<LocalDateTime>} as {"start", "end"} with ISO-8601 bounds; an open bound is
 * null.
 */
final class RangeLocalDateTimeSerializer extends StdSerializer<Range<LocalDateTime>> {

  RangeLocalDateTimeSerializer() {
    // The false argument selects StdSerializer's dummy-flag constructor, which accepts the raw
    // Range class for the parameterized type.
    super(Range.class, false);
  }

  @Override
  public void serialize(Range<LocalDateTime> range, JsonGenerator gen, SerializerProvider provider)
      throws IOException {
    gen.writeStartObject();
    writeBound(gen, "start", range.getStart());
    writeBound(gen, "end", range.getEnd());
    gen.writeEndObject();
  }

  private static void writeBound(JsonGenerator gen, String name, LocalDateTime bound)
      throws IOException {
    if (bound == null) {
      gen.writeNullField(name);
    } else {
      // Seconds are always written, but the fraction appears only when it is non-zero and without
      // trailing zeros: 10:15:00 stays 10:15:00, and half a second past 10:15:30 becomes
      // 10:15:30.5.
      gen.writeStringField(name, DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(bound));
    }
  }
}
