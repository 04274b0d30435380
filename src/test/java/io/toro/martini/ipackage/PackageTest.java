/*
 * Tests the Package model. It round-trips through the ModelModule mapper and writes some fields
 * under JSON names that differ from its accessors. configurationBuilder copies the configurable
 * fields into a Package.Configuration. CreateRequest reads its startup state only under the key it
 * writes. Package.Status mirrors PackageState by name and has an UNRECOGNIZED fallback for null. A
 * paginated page of packages is round-tripped as well.
 */
package io.toro.martini.ipackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.broker.Destination;
import io.toro.martini.endpoint.JmsListenerEndpoint;
import io.toro.martini.jackson.ModelModule;
import io.toro.martini.solr.SolrCore;

import java.net.URI;

import org.junit.jupiter.api.Test;

class PackageTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * Fills every collection with one entry, so the round trip and the configuration copy cover each
   * nested type.
   */
  private Package pkg() {
    return Package.builder().id("m-1").name("orders").version("1.2").contextPath("/orders")
        .documentationPage(URI.create("https://docs.example.com/orders"))
        .stateOnStartup(PackageState.STARTED).status(Package.Status.STARTED)
        .dependencies(ImmutableSet.of(PackageDependency.create("core")))
        .startupServices(ImmutableList.of("Start.init"))
        .jmsDestinations(ImmutableSet.of(Destination.create("topic://orders")))
        .endpoints(ImmutableSet.of(JmsListenerEndpoint.builder().name("orders").service("Orders.receive")
            .destination("topic://orders").build()))
        .solrCores(ImmutableSet.of(new SolrCore("orders", true)))
        .build();
  }

  @Test
  void packageRoundTripsThroughTheModuleMapper() throws Exception {
    Package pkg = pkg();
    String json = mapper.writeValueAsString(pkg);

    // The JSON field names differ from the accessors. The dependencies are written as "dependsOn",
    // and the SolrCore's boolean comes out as "autoStart".
    JsonNode tree = mapper.readTree(json);
    assertEquals("core", tree.get("dependsOn").get(0).get("name").asText());
    assertEquals(true, tree.get("solrCores").get(0).get("autoStart").asBoolean());
    assertEquals(pkg, mapper.readValue(json, Package.class));
  }

  @Test
  void configurationBuilderCarriesTheConfigurableFields() {
    // The package id is carried over as marketplaceId, and the startup state, dependencies, JMS
    // destinations and Solr cores are copied as they are.
    Package.Configuration config = pkg().configurationBuilder().build();
    assertEquals("m-1", config.marketplaceId());
    assertEquals(PackageState.STARTED, config.stateOnStartup());
    assertEquals(pkg().dependencies(), config.dependencies());
    assertEquals(pkg().jmsDestinations(), config.jmsDestinations());
    assertEquals(pkg().solrCores(), config.solrCores());

    // Clearing the version makes the derived Configuration builder fail on build(), so version is
    // a required value there.
    Package.Configuration.Builder noVersion = pkg().toBuilder().version(null).build().configurationBuilder();
    assertThrows(IllegalStateException.class, noVersion::build);
  }

  @Test
  void createRequestReadsTheStartupStateItWrites() throws Exception {
    // The startup state is read from "stateOnStartUp" (capital U) and exposed through
    // startOnCreate().
    Package.CreateRequest request = mapper.readValue(
        "{\"name\":\"orders\",\"marketplaceId\":\"m-1\",\"version\":\"1.2\",\"stateOnStartUp\":\"LOADED\"}",
        Package.CreateRequest.class);
    assertEquals(PackageState.LOADED, request.startOnCreate());
    assertEquals(request, mapper.readValue(mapper.writeValueAsString(request), Package.CreateRequest.class));

    // When the key is absent, startOnCreate() is null, with no default state applied.
    assertNull(mapper.readValue("{\"name\":\"orders\",\"marketplaceId\":\"m-1\",\"version\":\"1.2\"}",
        Package.CreateRequest.class).startOnCreate());
    // Only the written name is read.
    assertThrows(UnrecognizedPropertyException.class, () -> mapper.readValue(
        "{\"name\":\"orders\",\"marketplaceId\":\"m-1\",\"version\":\"1.2\",\"stateOnCreate\":\"LOADED\"}",
        Package.CreateRequest.class));
  }

  @Test
  void statusWrapsEachStateOfTheSameName() {
    // For every PackageState, Status.from gives the status with the same name that wraps that
    // state, so the two enums must keep matching names.
    for (PackageState state : PackageState.values()) {
      assertEquals(state, Package.Status.from(state).getState());
      assertEquals(state.name(), Package.Status.from(state).name());
    }
    // A null state maps to UNRECOGNIZED instead of throwing.
    assertEquals(Package.Status.UNRECOGNIZED, Package.Status.from(null));

    assertTrue(Package.Status.STARTED.isStarted());
    assertTrue(Package.Status.LOADED.isLoaded());
    // LOADED counts both as loaded and as stopped.
    assertTrue(Package.Status.LOADED.isStopped());
    assertTrue(Package.Status.UNLOADED.isUnloaded());
    // A transitional state such as STARTING does not count as started.
    assertFalse(Package.Status.STARTING.isStarted());
    Package.Status unknown = Package.Status.UNRECOGNIZED;
    // UNRECOGNIZED answers false to every state query.
    assertFalse(unknown.isLoaded() || unknown.isStarted() || unknown.isStopped() || unknown.isUnloaded());
  }

  @Test
  void paginatedPackageRoundTrips() throws Exception {
    PaginatedPackage page = PaginatedPackage.builder().totalResults(1L).totalPages(1).page(1).limit(10)
        .items(ImmutableList.of(pkg())).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedPackage.class));
  }
}
