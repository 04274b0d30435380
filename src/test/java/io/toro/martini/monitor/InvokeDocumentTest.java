/*
 * Checks that invoke documents and invoke-document queries round trip through JSON with a "type"
 * discriminator that selects the HTTP or endpoint subtype. Documents take their required fields as
 * builder constructor arguments, and the reader refuses JSON that lacks them or the discriminator.
 * Queries combine sets of Term values, each tagged with an Occur, and Range bounds where either
 * end may be null or absent. Most tests compare the rewritten JSON with the first write to show
 * that nothing is lost or reordered.
 */
package io.toro.martini.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.jackson.ModelModule;

import java.math.BigDecimal;
import java.net.URL;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class InvokeDocumentTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void httpAndEndpointDocumentsRoundTripInAPage() throws Exception {
    // The builder constructor takes the package name, the service name and the URL as required
    // values; every chained setter after it is optional.
    InvokeDocument http = new HttpInvokeDocument.Builder("orders", "gloop:orders/list",
        new URL("http://localhost:8080/api/orders")).remoteAddress("10.0.0.7").responseCode(200)
        .userAgent("curl").userPlatform("linux").id("h1").associatedTrackerId("t1")
        .timeInvoked(1700000000000L).responseTime(42).success(true)
        .invokeCost(new BigDecimal("0.10")).user("jdoe").userGroups(ImmutableSet.of("admin"))
        .build();
    // An endpoint document needs the package, the service, the endpoint name and the endpoint type
    // up front; besides these, only the id is set here.
    InvokeDocument endpoint = new EndpointInvokeDocument.Builder("orders", "gloop:orders/sync",
        "nightly", "scheduler").id("e1").build();
    PaginatedInvokeDocument page = PaginatedInvokeDocument.builder().totalResults(2).totalPages(1)
        .page(1).limit(20).items(ImmutableList.of(http, endpoint)).build();

    String json = mapper.writeValueAsString(page);
    JsonNode items = mapper.readTree(json).get("items");
    assertEquals("http", items.get(0).get("type").asText());
    // The URL is written as its plain string form, not as an object.
    assertEquals("http://localhost:8080/api/orders", items.get(0).get("url").asText());
    assertEquals("endpoint", items.get(1).get("type").asText());
    assertEquals("nightly", items.get(1).get("endpointName").asText());

    // The page is read as its declared type, so the casts below only work if each item's "type"
    // key restored the right subtype.
    PaginatedInvokeDocument read = mapper.readValue(json, PaginatedInvokeDocument.class);
    HttpInvokeDocument readHttp = (HttpInvokeDocument) read.items().get(0);
    assertEquals(new URL("http://localhost:8080/api/orders"), readHttp.getUrl());
    assertEquals("10.0.0.7", readHttp.getRemoteAddress());
    assertEquals(200, readHttp.getResponseCode());
    assertEquals("gloop:orders/list", readHttp.getServiceName());
    // BigDecimal.equals also compares scale, so the value must come back with two decimal places;
    // a value read as one place would fail even though it is numerically equal.
    assertEquals(new BigDecimal("0.10"), readHttp.getInvokeCost());
    // timeInvoked is kept as a raw long in JSON and is not converted to a date.
    assertEquals(1700000000000L, readHttp.getTimeInvoked());
    assertTrue(readHttp.isSuccess());
    assertEquals(ImmutableSet.of("admin"), readHttp.getUserGroups());
    EndpointInvokeDocument readEndpoint = (EndpointInvokeDocument) read.items().get(1);
    assertEquals("scheduler", readEndpoint.getEndpointType());
    assertEquals("e1", readEndpoint.getId());
    assertEquals(json, mapper.writeValueAsString(read));
  }

  @Test
  void documentWithoutTypeOrRequiredPropertyIsRefused() {
    // This HTTP document lacks its URL, which the builder constructor requires, so the read is
    // refused.
    assertThrows(MismatchedInputException.class, () -> mapper.readValue(
        "{\"type\":\"http\",\"packageName\":\"p\",\"serviceName\":\"s\"}", InvokeDocument.class));
    // This endpoint document has a name but no endpoint type.
    assertThrows(MismatchedInputException.class, () -> mapper.readValue("{\"type\":\"endpoint\","
        + "\"packageName\":\"p\",\"serviceName\":\"s\",\"endpointName\":\"n\"}",
        InvokeDocument.class));
    // There is no "type" key, and InvokeDocument has no default subtype, so the read fails even
    // though a url is present.
    assertThrows(MismatchedInputException.class, () -> mapper.readValue(
        "{\"packageName\":\"p\",\"serviceName\":\"s\",\"url\":\"http://h\"}",
        InvokeDocument.class));
  }

  @Test
  void queriesWithTermsAndRangesRoundTrip() throws Exception {
    // A null end leaves the range open above the start.
    Range<LocalDateTime> since = new Range<>(LocalDateTime.of(2026, 1, 2, 3, 4, 5), null);
    // Each Term pairs a value with an Occur flag; response codes are matched as strings, so 500 is
    // given as text.
    InvokeDocumentQuery http = new HttpInvokeDocumentQuery.Builder()
        .url(ImmutableSet.of(new Term("/api/orders", Occur.MUST)))
        .responseCode(ImmutableSet.of(new Term("500", Occur.MUST_NOT)))
        .timeInvoked(since).invokeCost(new Range<>(BigDecimal.ONE, new BigDecimal("2.5")))
        .responseTime(new Range<>(null, 1000L)).success(false)
        .service(ImmutableSet.of(new Term("list", Occur.SHOULD))).build();

    String json = mapper.writeValueAsString(http);
    JsonNode tree = mapper.readTree(json);
    assertEquals("http", tree.get("type").asText());
    // The LocalDateTime is written as ISO local date-time text, not as a number or an array.
    assertEquals("2026-01-02T03:04:05", tree.get("timeInvoked").get("start").asText());
    // The missing upper bound is written as an explicit JSON null, not omitted.
    assertTrue(tree.get("timeInvoked").get("end").isNull());
    // Each Term is written as an object whose value sits under the "term" key.
    assertEquals("list", tree.get("service").get(0).get("term").asText());

    HttpInvokeDocumentQuery read =
        (HttpInvokeDocumentQuery) mapper.readValue(json, InvokeDocumentQuery.class);
    // Range equality compares both bounds, nulls included, so an open end has to survive as null.
    assertEquals(since, read.getTimeInvoked());
    assertEquals(new Range<>(BigDecimal.ONE, new BigDecimal("2.5")), read.getInvokeCost());
    assertEquals(new Range<>(null, 1000L), read.getResponseTime());
    // getSuccess returns a Boolean that may be null, so false is boxed for the comparison.
    assertEquals(false, read.getSuccess());
    assertEquals(ImmutableSet.of(new Term("/api/orders", Occur.MUST)), read.getUrl());
    assertEquals(ImmutableSet.of(new Term("500", Occur.MUST_NOT)), read.getResponseCode());
    assertEquals(json, mapper.writeValueAsString(read));

    InvokeDocumentQuery endpoint = new EndpointInvokeDocumentQuery.Builder()
        .endpointType(ImmutableSet.of(new Term("kafka", Occur.MUST))).build();
    EndpointInvokeDocumentQuery readEndpoint = (EndpointInvokeDocumentQuery) mapper.readValue(
        mapper.writeValueAsString(endpoint), InvokeDocumentQuery.class);
    assertEquals(ImmutableSet.of(new Term("kafka", Occur.MUST)), readEndpoint.getEndpointType());

    // A query with no subtype-specific fields builds the base class, which must read back as that
    // exact class.
    InvokeDocumentQuery plain = new InvokeDocumentQuery.Builder()
        .user(ImmutableSet.of(new Term("jdoe", Occur.MUST))).build();
    InvokeDocumentQuery readPlain =
        mapper.readValue(mapper.writeValueAsString(plain), InvokeDocumentQuery.class);
    assertEquals(InvokeDocumentQuery.class, readPlain.getClass());
    assertEquals(plain.getUser(), readPlain.getUser());
  }

  @Test
  void timeInvokedBoundsMayBeMissingOrNull() throws Exception {
    // Only "end" is given; the missing "start" reads as null, the same as an explicit null, and
    // "default" selects the base query class.
    InvokeDocumentQuery read = mapper.readValue(
        "{\"type\":\"default\",\"timeInvoked\":{\"end\":\"2026-03-01T00:00:00\"}}",
        InvokeDocumentQuery.class);
    assertEquals(new Range<>(null, LocalDateTime.of(2026, 3, 1, 0, 0)), read.getTimeInvoked());
  }
}
