/*
 * Checks that the text, reference and service code-search results round trip through JSON, and
 * checks their natural ordering. Markers sort by number, start, end and then content. Matches and
 * entries compare only on some of their fields and ignore the rest, such as nested entries or
 * context lines. The helpers build markers and assert that a value written and read back is equal
 * to itself.
 */
package io.toro.martini.search.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Ordering;

import io.toro.martini.jackson.ModelModule;

import java.util.List;

import org.junit.jupiter.api.Test;

class CodeSearchTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * Builds a marker from its four compared fields, in the order in which the ordering test ranks
   * them.
   */
  private static Marker marker(int number, int start, int end, String content) {
    return Marker.builder().number(number).start(start).end(end).content(content).build();
  }

  private <T> void roundTrip(T value, Class<T> type) throws Exception {
    // This relies on value equality, so every nested list and marker must come back equal, not
    // only the top level.
    assertEquals(value, mapper.readValue(mapper.writeValueAsString(value), type));
  }

  @Test
  void textSearchResultRoundTripsInSnakeCase() throws Exception {
    TextSearchResult result = TextSearchResult.builder().totalHits(1).totalMatches(2)
        .matches(ImmutableList.of(TextSearchResult.Match.create("gloop", "pkg/A.gloop",
            ImmutableList.of(TextSearchResult.Match.Entry.create(marker(3, 4, 9, "order"),
                ImmutableList.of(marker(3, 0, 20, "  order = 1")))))))
        .build();
    JsonNode tree = mapper.valueToTree(result);
    // The text result writes snake_case keys such as total_matches and content_type.
    assertEquals(2, tree.get("total_matches").asInt());
    assertEquals("gloop", tree.get("matches").get(0).get("content_type").asText());
    roundTrip(result, TextSearchResult.class);
  }

  @Test
  void referenceSearchResultRoundTrips() throws Exception {
    ReferenceSearchResult result = ReferenceSearchResult.builder().totalHits(1).totalMatches(1)
        .matches(ImmutableList.of(ReferenceSearchResult.Match.create("flux", "caller",
            "pkg/B.flux", ImmutableList.of(ReferenceSearchResult.Match.Entry.create(
                Position.create(2, 5), Position.create(2, 11))))))
        .build();
    roundTrip(result, ReferenceSearchResult.class);
    // The empty() result must also round trip.
    roundTrip(ReferenceSearchResult.empty(), ReferenceSearchResult.class);
  }

  @Test
  void serviceSearchResultRoundTrips() throws Exception {
    Service service = Service.builder().qualifiedServiceName("pkg.Orders.list").name("list")
        .signature("List list(int)").lineNumber(12).modifier(1)
        .returnType(Service.Parameter.create("java.util.List", "return", null))
        .parameters(ImmutableList.of(Service.Parameter.create("int", "page", "1-based")))
        .exceptions(ImmutableSet.of("java.io.IOException"))
        .build();
    ServiceSearchResult result = ServiceSearchResult.builder().totalHits(1).totalMatches(1)
        .matches(ImmutableList.of(ServiceSearchResult.Match.create("java", "pkg/Orders.java",
            ImmutableList.of(service))))
        .build();
    JsonNode match = mapper.valueToTree(result).get("matches").get(0);
    assertEquals("pkg/Orders.java", match.get("location").asText());
    // Entries of a service match are Service objects, and their keys stay camel case (lineNumber),
    // unlike the snake_case text result.
    assertEquals(12, match.get("entries").get(0).get("lineNumber").asInt());
    roundTrip(result, ServiceSearchResult.class);
  }

  @Test
  void markersOrderByLineStartEndThenContent() {
    // This list is already ascending, and each neighbour differs in one field: content b after a,
    // end 4 after 3, start 3 after 2 even though its end is 0, and number 2 after 1 even though
    // its start and end are 0.
    List<Marker> sorted = ImmutableList.of(marker(1, 2, 3, "a"), marker(1, 2, 3, "b"),
        marker(1, 2, 4, "a"), marker(1, 3, 0, "a"), marker(2, 0, 0, "a"));
    // Sorting the reversed copy must rebuild the original order, which shows every tie-break in
    // turn.
    assertEquals(sorted, Ordering.natural().sortedCopy(ImmutableList.copyOf(sorted).reverse()));
  }

  @Test
  void matchesAndEntriesIgnoreWhatTheyDoNotOrderBy() {
    TextSearchResult.Match.Entry entry = TextSearchResult.Match.Entry.create(marker(1, 0, 1, "x"),
        ImmutableList.of());
    TextSearchResult.Match.Entry otherLines = TextSearchResult.Match.Entry.create(
        marker(1, 0, 1, "x"), ImmutableList.of(marker(1, 0, 9, "x = 1")));
    // The two entries differ only in their context lines, and they still compare equal.
    assertEquals(0, entry.compareTo(otherLines));
    assertTrue(entry.compareTo(TextSearchResult.Match.Entry.create(marker(2, 0, 1, "x"),
        ImmutableList.of())) < 0);

    TextSearchResult.Match text = TextSearchResult.Match.create("gloop", "a", ImmutableList.of());
    // Matches compare without looking at their entries, so adding an entry changes nothing.
    assertEquals(0, text.compareTo(
        TextSearchResult.Match.create("gloop", "a", ImmutableList.of(entry))));
    assertTrue(text.compareTo(TextSearchResult.Match.create("gloop", "b", ImmutableList.of())) < 0);
    // The content type is compared first: "flux" sorts before "gloop", so the flux match is
    // smaller even though its location "z" is larger than "a".
    assertTrue(text.compareTo(TextSearchResult.Match.create("flux", "z", ImmutableList.of())) > 0);

    ReferenceSearchResult.Match reference =
        ReferenceSearchResult.Match.create("java", "b", "a", ImmutableList.of());
    // The second argument is compared before the third: "b" is greater than "a", so the third
    // argument ("a" against "z") is never reached.
    assertTrue(reference.compareTo(
        ReferenceSearchResult.Match.create("java", "a", "z", ImmutableList.of())) > 0);
    // With the second arguments tied, the third decides: "a" is less than "b".
    assertTrue(reference.compareTo(
        ReferenceSearchResult.Match.create("java", "b", "b", ImmutableList.of())) < 0);
  }
}
