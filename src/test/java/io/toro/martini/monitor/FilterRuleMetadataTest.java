/*
 * Checks that filter-rule metadata and filter queries survive a JSON round trip through a mapper
 * with ModelModule registered and come back as the same concrete subtype. On write, each value
 * carries a "type" key ("default", "http" or "endpoint"), and the reader uses it to pick the
 * class. Metadata with no "type" falls back to GenericFilterMetadata, but a query with no "type"
 * is refused. Each test builds values with the builders, writes them, checks the JSON tree, then
 * reads them back and compares fields or the rewritten text.
 */
package io.toro.martini.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.jackson.ModelModule;
import io.toro.martini.monitor.Rule.Matcher.UserFilter;

import org.junit.jupiter.api.Test;

class FilterRuleMetadataTest {

  /**
   * JUnit 5 makes a new test instance for each test method by default, so every test gets its own
   * mapper; the subtype and enum handling asserted below depends on ModelModule being registered
   * here.
   */
  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void pageOfMonitorRulesKeepsEachFilterKind() throws Exception {
    FilterRuleMetadata generic = new GenericFilterMetadata.Builder()
        .userFilter(UserFilter.ANONYMOUS).watchedPackages(ImmutableSet.of("orders")).build();
    FilterRuleMetadata http = new HttpFilterRuleMetadata.Builder()
        .watchedUrlPatterns(ImmutableSet.of("/api/*")).userFilter(UserFilter.EVERYONE).build();
    FilterRuleMetadata endpoint = new EndpointFilterRuleMetadata.Builder()
        .watchedEndpointNames(ImmutableSet.of("nightly"))
        .watchedEndpointTypes(ImmutableSet.of("scheduler"))
        .watchedUsers(ImmutableSet.of("jdoe")).build();
    PaginatedMonitorRuleMetadata page = PaginatedMonitorRuleMetadata.builder().totalResults(3)
        .totalPages(1).page(1).limit(20).items(ImmutableList.of(
            new MonitorRuleMetadata("all", generic), new MonitorRuleMetadata("api", http),
            new MonitorRuleMetadata("jobs", endpoint)))
        .build();

    String json = mapper.writeValueAsString(page);
    JsonNode items = mapper.readTree(json).get("items");
    // The discriminator sits inside each nested filterRuleMetadata object, not on the page item,
    // because the item itself is not polymorphic; GenericFilterMetadata writes "default" rather
    // than a name of its own.
    assertEquals("default", items.get(0).get("filterRuleMetadata").get("type").asText());
    assertEquals("http", items.get(1).get("filterRuleMetadata").get("type").asText());
    assertEquals("endpoint", items.get(2).get("filterRuleMetadata").get("type").asText());

    // The page is read as its declared type, so each subtype can only come back through its "type"
    // key; if that key were lost, the casts below would throw ClassCastException instead of
    // failing an assertion.
    PaginatedMonitorRuleMetadata read = mapper.readValue(json, PaginatedMonitorRuleMetadata.class);
    MonitorRuleMetadata readGeneric = read.items().get(0);
    assertEquals("all", readGeneric.getName());
    // The user filter and watched packages are read through the base FilterRuleMetadata getters,
    // so these properties are shared by every subtype.
    assertEquals(UserFilter.ANONYMOUS, readGeneric.getFilterRuleMetadata().getUserFilter());
    assertEquals(ImmutableSet.of("orders"),
        readGeneric.getFilterRuleMetadata().getWatchedPackages());
    HttpFilterRuleMetadata readHttp =
        (HttpFilterRuleMetadata) read.items().get(1).getFilterRuleMetadata();
    assertEquals(ImmutableSet.of("/api/*"), readHttp.getWatchedUrlPatterns());
    EndpointFilterRuleMetadata readEndpoint =
        (EndpointFilterRuleMetadata) read.items().get(2).getFilterRuleMetadata();
    assertEquals(ImmutableSet.of("scheduler"), readEndpoint.getWatchedEndpointTypes());
    assertEquals(ImmutableSet.of("jdoe"), readEndpoint.getWatchedUsers());
    // Comparing the rewritten text with the first one shows that a second trip neither drops nor
    // reorders any property.
    assertEquals(json, mapper.writeValueAsString(read));
  }

  @Test
  void plainFilterMetadataReadsAsGeneric() throws Exception {
    // The input has no "type" key at all, yet the read succeeds.
    FilterRuleMetadata read = mapper.readValue(
        "{\"userFilter\":\"MARTINI_USERS\",\"watchedServices\":[\"orders://list\"]}",
        FilterRuleMetadata.class);
    // This compares the exact class, so a reader that chose any subclass would fail here.
    assertEquals(GenericFilterMetadata.class, read.getClass());
    assertEquals(ImmutableSet.of("orders://list"), read.getWatchedServices());
  }

  @Test
  void filterQueriesRoundTripByType() throws Exception {
    FilterRuleMetadataQuery http = new HttpFilterRuleMetadataQuery.Builder()
        .watchedUrlPatterns(ImmutableSet.of("/api/*")).watchedUserGroups(ImmutableSet.of("ops"))
        .build();
    String json = mapper.writeValueAsString(http);
    // Here the query is the polymorphic value itself, so its "type" key sits at the top level of
    // the JSON.
    assertEquals("http", mapper.readTree(json).get("type").asText());
    HttpFilterRuleMetadataQuery readHttp =
        (HttpFilterRuleMetadataQuery) mapper.readValue(json, FilterRuleMetadataQuery.class);
    assertEquals(ImmutableSet.of("/api/*"), readHttp.getWatchedUrlPatterns());
    assertEquals(ImmutableSet.of("ops"), readHttp.getWatchedUserGroups());

    FilterRuleMetadataQuery endpoint = new EndpointFilterRuleMetadataQuery.Builder()
        .watchedEndpointNames(ImmutableSet.of("nightly")).build();
    EndpointFilterRuleMetadataQuery readEndpoint = (EndpointFilterRuleMetadataQuery) mapper
        .readValue(mapper.writeValueAsString(endpoint), FilterRuleMetadataQuery.class);
    assertEquals(ImmutableSet.of("nightly"), readEndpoint.getWatchedEndpointNames());

    FilterRuleMetadataQuery plain = new FilterRuleMetadataQuery.Builder()
        .userFilter(UserFilter.ANONYMOUS).build();
    FilterRuleMetadataQuery readPlain =
        mapper.readValue(mapper.writeValueAsString(plain), FilterRuleMetadataQuery.class);
    // A plain query writes a type id that maps back to the base class itself, not to a subtype.
    assertEquals(FilterRuleMetadataQuery.class, readPlain.getClass());
    assertEquals(UserFilter.ANONYMOUS, readPlain.getUserFilter());

    // Unlike FilterRuleMetadata, the query base has no default subtype, so input without "type"
    // fails with MismatchedInputException.
    assertThrows(MismatchedInputException.class,
        () -> mapper.readValue("{\"userFilter\":\"ANONYMOUS\"}", FilterRuleMetadataQuery.class));
  }
}
