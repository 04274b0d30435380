/*
 * Tests that a PaginatedLogger page of Logger entries round-trips through the ModelModule mapper,
 * and that a Logger read without a level is rejected as a JsonMappingException.
 */
package io.toro.martini.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.martini.jackson.ModelModule;

import org.junit.jupiter.api.Test;

class PaginatedLoggerTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void paginatedLoggerRoundTrips() throws Exception {
    // Two loggers with different names and levels, so both fields of each entry are compared after
    // reading back.
    PaginatedLogger page = PaginatedLogger.builder().totalResults(2L).totalPages(1).page(1).limit(10)
        .items(ImmutableList.of(Logger.create("root", "INFO"), Logger.create("io.toro", "DEBUG"))).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedLogger.class));
  }

  @Test
  void loggerWithoutLevelIsRejected() {
    // With only a name present, the level is missing and the read fails instead of leaving it
    // null.
    assertThrows(JsonMappingException.class, () -> mapper.readValue("{\"name\":\"root\"}", Logger.class));
  }
}
