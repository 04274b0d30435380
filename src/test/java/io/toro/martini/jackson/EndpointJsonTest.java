/*
 * Checks the JSON form of endpoints and related types under the ModelModule mapper. Each sample
 * endpoint is written with its type key and must read back equal when read as the Endpoint
 * interface, alone and inside a PaginatedEndpoint page. An unrecognised type falls back to
 * EndpointImpl with normalised string properties. Endpoint.Payload round-trips and accepts its
 * type by key. A set of Destinations round-trips with its element type kept.
 */
package io.toro.martini.jackson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.toro.martini.broker.Destination;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.endpoint.EndpointImpl;
import io.toro.martini.endpoint.EndpointTest;
import io.toro.martini.endpoint.PaginatedEndpoint;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class EndpointJsonTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  // Job 2 (the EndpointEvent part is in event/EventTest)
  @Test
  void eachEndpointTypeReadsBackAsEndpoint() throws Exception {
    for (Endpoint ep : EndpointTest.samples()) {
      String json = mapper.writeValueAsString(ep);
      // The "type" field holds the type's key, not the enum name.
      assertEquals(ep.type().getKey(), mapper.readTree(json).get("type").asText());
      // The JSON is passed as the failure message, so a mismatch shows which sample broke.
      assertEquals(ep, mapper.readValue(json, Endpoint.class), json);
    }
    PaginatedEndpoint page = PaginatedEndpoint.builder().totalResults(15).totalPages(1).page(1).limit(20)
        .items(EndpointTest.samples()).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedEndpoint.class));
  }

  @Test
  void unknownTypeGivesEndpointImplAndNullPackageStaysNull() throws Exception {
    // "sftp" matches no known endpoint type, and the properties mix a string, a number and a null.
    Endpoint read = mapper.readValue("{\"type\":\"sftp\",\"name\":\"n\",\"service\":\"s\","
        + "\"packageName\":null,\"enabled\":true,\"modifiable\":false,\"status\":\"STOPPED\","
        + "\"properties\":{\"host\":\"h\",\"port\":22,\"key\":null}}", Endpoint.class);
    // An unknown type still reads, as the generic EndpointImpl.
    assertInstanceOf(EndpointImpl.class, read);
    assertEquals(Endpoint.Type.UNRECOGNIZED, read.type());
    // An explicit null packageName stays null and does not become an empty string.
    assertNull(read.packageName());
    // Every property value becomes a string. The port 22 turns into "22" and the null key into "".
    // A "track" entry of "false" appears even though the input had none.
    assertEquals(Map.of("host", "h", "port", "22", "key", "", "track", "false"), read.properties());
  }

  // Job 3
  @Test
  void payloadRoundTripsAndTakesTypeByNameOrKey() throws Exception {
    // A HashMap is used because the "users" entry needs a null value.
    Map<String, String> props = new HashMap<>();
    props.put("url", "/aliases/orders");
    props.put("users", null);
    Endpoint.Payload payload = Endpoint.Payload.builder().name("orders").type(Endpoint.Type.URL_ALIAS)
        .enabled(true).service("OrderService.process").properties(props).build();
    assertEquals(payload, mapper.readValue(mapper.writeValueAsString(payload), Endpoint.Payload.class));

    // Reading uses the names endpointName, endpointType and serviceName. The type is given by its
    // key "rest-alias" and still resolves to URL_ALIAS.
    Endpoint.Payload byKey = mapper.readValue("{\"endpointName\":\"orders\",\"endpointType\":\"rest-alias\","
        + "\"packageName\":\"shop\",\"serviceName\":\"s\",\"properties\":{}}", Endpoint.Payload.class);
    assertEquals(Endpoint.Type.URL_ALIAS, byKey.type());
    // originalName was not in the JSON and reads back as null.
    assertNull(byKey.originalName());
    assertEquals("shop", byKey.packageName());
  }

  @Test
  void destinationsRoundTrip() throws Exception {
    // The TypeReference keeps the Set's element type, so the items read back as Destination
    // objects, not as maps.
    Set<Destination> destinations = Set.of(Destination.create("queue://orders"), Destination.create("topic://audit"));
    assertEquals(destinations, mapper.readValue(mapper.writeValueAsString(destinations),
        new TypeReference<Set<Destination>>() { }));
  }
}
