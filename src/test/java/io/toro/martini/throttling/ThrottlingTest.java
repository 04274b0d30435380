/*
 * Checks throttling rule metadata, in which calendar rules are keyed by ChronoUnit and rolling
 * rules by ChronoPeriodDuration. It covers the matching queries whose limits are Range bounds, and
 * JSON round trips that use a "type" key of "calendar" or "rolling". It also covers what the
 * reader tolerates in rolling limits, and that a rule's name is required. Calendar rules also
 * expose rate units that are derived from their limit keys rather than written out.
 */
package io.toro.martini.throttling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.toro.martini.jackson.ModelModule;
import io.toro.martini.monitor.Range;

import java.time.temporal.ChronoUnit;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ThrottlingTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * The duration is used as a map key, so it must be equal by value both after a JSON round trip
   * and against a new instance built with the same amount and unit.
   */
  private static final ChronoPeriodDuration QUARTER_HOUR =
      new ChronoPeriodDuration(15, ChronoUnit.MINUTES);

  @Test
  void calendarAndRollingRulesRoundTripInAPage() throws Exception {
    // The calendar limits map each unit to a count, here 100 per day and 2000 per month.
    ThrottlingRuleMetadata calendar = new ThrottlingRuleMetadata.Builder("daily",
        new CalendarInvocationRule(
            ImmutableMap.of(ChronoUnit.DAYS, 100L, ChronoUnit.MONTHS, 2000L))).build();
    ThrottlingRuleMetadata rolling = new ThrottlingRuleMetadata.Builder("burst",
        new RollingInvocationRule(ImmutableMap.of(QUARTER_HOUR, 10L))).build();
    PaginatedThrottlingRuleMetadata page = PaginatedThrottlingRuleMetadata.builder()
        .totalResults(2).totalPages(1).page(1).limit(20)
        .items(ImmutableList.of(calendar, rolling)).build();

    String json = mapper.writeValueAsString(page);
    JsonNode items = mapper.readTree(json).get("items");
    assertEquals("calendar", items.get(0).get("invocationRule").get("type").asText());
    // The rate units are not written; on read they are derived again from the limit keys.
    assertFalse(items.get(0).get("invocationRule").has("units"));
    assertEquals("rolling", items.get(1).get("invocationRule").get("type").asText());

    PaginatedThrottlingRuleMetadata read =
        mapper.readValue(json, PaginatedThrottlingRuleMetadata.class);
    CalendarInvocationRule readCalendar =
        (CalendarInvocationRule) read.items().get(0).getInvocationRule();
    assertEquals("daily", read.items().get(0).getName());
    assertEquals(ImmutableMap.of(ChronoUnit.DAYS, 100L, ChronoUnit.MONTHS, 2000L),
        readCalendar.getInvocationLimits());
    // DAYS and MONTHS map to the DAY and MONTH rate units.
    assertEquals(EnumSet.of(ChronoRateUnit.DAY, ChronoRateUnit.MONTH), readCalendar.getUnits());
    RollingInvocationRule readRolling =
        (RollingInvocationRule) read.items().get(1).getInvocationRule();
    assertEquals(ImmutableMap.of(QUARTER_HOUR, 10L), readRolling.getInvocationLimits());
    assertEquals(json, mapper.writeValueAsString(read));
  }

  @Test
  void calendarLimitNeedsACalendarUnit() {
    // The seconds key has no calendar rate unit, so the constructor throws
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class,
        () -> new CalendarInvocationRule(ImmutableMap.of(ChronoUnit.SECONDS, 1L)));
  }

  @Test
  void queriesRoundTrip() throws Exception {
    ThrottlingRuleMetadataQuery calendar = new ThrottlingRuleMetadataQuery.Builder().name("daily")
        .invocationRule(new CalendarInvocationRuleQuery(
            ImmutableMap.of(ChronoUnit.DAYS, new Range<>(50L, null))))
        .build();
    ThrottlingRuleMetadataQuery readCalendar = mapper.readValue(
        mapper.writeValueAsString(calendar), ThrottlingRuleMetadataQuery.class);
    assertEquals("daily", readCalendar.getName());
    assertEquals(ImmutableMap.of(ChronoUnit.DAYS, new Range<>(50L, null)),
        ((CalendarInvocationRuleQuery) readCalendar.getInvocationRule()).getInvocationLimits());

    ThrottlingRuleMetadataQuery rolling = new ThrottlingRuleMetadataQuery.Builder()
        .invocationRule(new RollingInvocationRuleQuery(
            ImmutableMap.of(QUARTER_HOUR, new Range<>(1L, 10L))))
        .build();
    String json = mapper.writeValueAsString(rolling);
    // The query's rule writes its discriminator inside the nested invocationRule object.
    assertEquals("rolling", mapper.readTree(json).get("invocationRule").get("type").asText());
    ThrottlingRuleMetadataQuery readRolling =
        mapper.readValue(json, ThrottlingRuleMetadataQuery.class);
    assertEquals(ImmutableMap.of(QUARTER_HOUR, new Range<>(1L, 10L)),
        ((RollingInvocationRuleQuery) readRolling.getInvocationRule()).getInvocationLimits());
  }

  @Test
  void rollingReaderSkipsEntriesWithoutDurationAndDefaultsTheLimitToOne() throws Exception {
    // The first entry has a limit but no duration, so it is dropped. The second has a duration but
    // no limit, so its limit defaults to 1, which leaves one hour mapped to 1.
    ThrottlingRuleMetadata read = mapper.readValue("{\"name\":\"r\",\"invocationRule\":"
        + "{\"type\":\"rolling\",\"invocationLimits\":[{\"limit\":5},"
        + "{\"duration\":{\"amount\":1,\"unit\":\"HOURS\"}}]}}", ThrottlingRuleMetadata.class);
    assertEquals(ImmutableMap.of(new ChronoPeriodDuration(1, ChronoUnit.HOURS), 1L),
        ((RollingInvocationRule) read.getInvocationRule()).getInvocationLimits());

    // With no invocationLimits key at all, the reader gives an empty map, not null.
    ThrottlingRuleMetadata empty = mapper.readValue(
        "{\"name\":\"r\",\"invocationRule\":{\"type\":\"rolling\"}}", ThrottlingRuleMetadata.class);
    assertEquals(ImmutableMap.of(),
        ((RollingInvocationRule) empty.getInvocationRule()).getInvocationLimits());
  }

  @Test
  void nameIsRequired() {
    // The rule is valid without the name, so the failure comes only from the missing name.
    assertThrows(MismatchedInputException.class, () -> mapper.readValue(
        "{\"invocationRule\":{\"type\":\"rolling\"}}", ThrottlingRuleMetadata.class));
  }
}
