/*
 * Checks that a page of users writes exactly the five paging keys, in a fixed order, and reads
 * back equal to the original.
 */
package io.toro.martini.response;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.access.PaginatedUser;
import io.toro.martini.access.User;
import io.toro.martini.jackson.ModelModule;

import org.junit.jupiter.api.Test;

class PaginatedTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void pageRoundTripsWithItsFiveKeys() throws Exception {
    User user = User.builder().username("jdoe").displayName("J Doe")
        .emailAddress("j@example.com").enabled(true).groups(ImmutableSet.of("admin")).build();
    // The totals are set by hand rather than computed; three pages is consistent with 41 results
    // at 20 per page, and the page object does not check this.
    PaginatedUser page = PaginatedUser.builder().totalResults(41L).totalPages(3).page(2).limit(20)
        .items(ImmutableList.of(user)).build();

    String json = mapper.writeValueAsString(page);
    JsonNode tree = mapper.readTree(json);
    // Jackson's fieldNames follows the order in the document, so this fixes both the set of keys
    // and their order.
    assertEquals(ImmutableList.of("totalResults", "totalPages", "page", "limit", "items"),
        ImmutableList.copyOf(tree.fieldNames()));
    assertEquals(41L, tree.get("totalResults").asLong());

    // Equality covers the nested User list as well, so every user property must survive the trip.
    assertEquals(page, mapper.readValue(json, PaginatedUser.class));
  }
}
