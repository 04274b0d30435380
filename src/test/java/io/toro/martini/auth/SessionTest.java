/*
 * Checks Session's JSON form, its toBuilder copy, and the builder's report of missing required
 * properties.
 */
package io.toro.martini.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.toro.martini.jackson.ModelModule;

import org.junit.jupiter.api.Test;

class SessionTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void sessionIsWrittenWithItsTimes() throws Exception {
    Session session = Session.builder().id("s1").creationTime(1000L).lastAccessedTime(2000L)
        .maxInactiveInterval(1800L).statistics(Statistics.create(3)).build();
    // Statistics are left out of the JSON; only id and the three times are written, in this order.
    assertEquals("{\"id\":\"s1\",\"creationTime\":1000,\"lastAccessedTime\":2000,\"maxInactiveInterval\":1800}",
        mapper.writeValueAsString(session));
    // toBuilder carries every property, so rebuilding gives an equal session.
    assertEquals(session, session.toBuilder().build());
  }

  @Test
  void buildListsEveryMissingProperty() {
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> Session.builder().id("s1").creationTime(0L).build());
    // All missing properties are named in one message, separated by spaces.
    assertEquals("Missing required properties: lastAccessedTime maxInactiveInterval statistics", e.getMessage());
  }
}
