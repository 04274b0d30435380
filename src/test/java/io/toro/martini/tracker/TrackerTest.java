/*
 * Checks the tracker model. A Document with logs, properties, states and parent ids round trips
 * through JSON, and Document.Type.create refuses bad ids or names with fixed messages. SearchParam
 * has paging defaults, bean-style getters and a from method that copies it with new paging values.
 * The search results round trip through both JSON and Java serialization. The document() fixture
 * is shared by the round-trip tests and by searchResult().
 */
package io.toro.martini.tracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.toro.martini.Facet;
import io.toro.martini.jackson.ModelModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Month;

import org.junit.jupiter.api.Test;

class TrackerTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  private static Document document() {
    // Lists throughout: a Set read back as a List would not be equal.
    return Document.builder()
        .internalId("in-1").externalId("ex-1").senderId("acme").receiverId("globex")
        .type(Document.Type.create("PO_850", "Purchase order"))
        .logs(ImmutableList.of(Document.Log.create(7L, 1000L, "INFO", "received"),
            Document.Log.create(8, 2000L, "WARN", "late")))
        .properties(ImmutableList.of(Document.Property.create("po", "42")))
        .states(ImmutableList.of(Document.State.builder().uid(3L).name("Received")
            .contentFileName("po.edi").contentSize(12).canBeResubmitted(true).build()))
        .parentIds(ImmutableList.of("p-1")).childIds(ImmutableList.of())
        .timestamp(1234L)
        .build();
  }

  @Test
  void documentWithLogsPropertiesAndStatesRoundTrips() throws Exception {
    Document document = document();
    String json = mapper.writeValueAsString(document);

    // The parent ids are written under the "parents" key, not under a key named after the builder
    // property.
    assertEquals("p-1", mapper.readTree(json).get("parents").get(0).asText());
    assertEquals(document, mapper.readValue(json, Document.class));
  }

  @Test
  void typeRejectsBadIdOrNameWithItsMessages() {
    // This string is 101 characters long, one over the limit that the messages name.
    String longest = Strings.repeat("x", 101);
    // Each key is the expected message, and each array holds the id and name passed to create. The
    // id is given valid for the name cases, so these show that the name is checked on its own.
    ImmutableMap<String, String[]> cases = ImmutableMap.of(
        "Id is required", new String[] {"", "n"},
        "Id is too long; must be <= 100. Got: 101", new String[] {longest, "n"},
        "Id can only contain alphanumeric characters, underscores, spaces, or dash. Got: a/b",
        new String[] {"a/b", "n"},
        "Name is required", new String[] {"id", null},
        "Name is too long; must be <= 100. Got: 101", new String[] {"id", longest});
    cases.forEach((message, args) -> assertEquals(message, assertThrows(
        IllegalArgumentException.class, () -> Document.Type.create(args[0], args[1])).getMessage()));
    // A null id gives the same message as an empty one. It is checked outside the map because a
    // second "Id is required" key would make ImmutableMap.of throw.
    assertEquals("Id is required", assertThrows(IllegalArgumentException.class,
        () -> Document.Type.create(null, "n")).getMessage());
  }

  @Test
  void searchParamDefaultsPagingAndBeanGetters() {
    // Each builder setter takes values of its own type, and the getters below return them as
    // lists; the month enum comes back as its name.
    SearchParam param = SearchParam.builder().query("po").stateNames("Received")
        .months(Month.JANUARY).years(2024).usernames("jdoe").build();
    // Without a page or page size set, the page is 1 and the size is 20.
    assertEquals(1, param.getPageNumber());
    assertEquals(20, param.getPageSize());
    assertEquals(ImmutableList.of("JANUARY"), param.getMonth());
    assertEquals(ImmutableList.of("Received"), param.getStateName());
    assertEquals(ImmutableList.of("jdoe"), param.getUserName());
    assertEquals(ImmutableList.of(2024), param.getYear());

    // from(page, size) gives the same result as the builder route below, so it replaces only those
    // two values and keeps the rest, such as the query.
    SearchParam next = param.from(3, 50);
    assertEquals(param.toBuilder().page(3).pageSize(50).build(), next);
    assertEquals("po", next.query());
    // The builder exposes its page value before build is called.
    assertEquals(3, param.toBuilder().page(3).page());
  }

  @Test
  void searchParamRejectsPageOrSizeBelowOne() {
    // Page 0 is refused when build is called.
    assertEquals("Page '0' is not valid", assertThrows(IllegalArgumentException.class,
        () -> SearchParam.builder().page(0).build()).getMessage());
    // Size 0 is refused by from as well, so both entry points apply the limit of at least 1.
    assertEquals("Page size '0' is not valid", assertThrows(IllegalArgumentException.class,
        () -> SearchParam.builder().build().from(1, 0)).getMessage());
  }

  @Test
  void documentTypeSearchParam() {
    // empty() leaves the name null.
    assertNull(DocumentTypeSearchParam.empty().name());
    assertEquals(DocumentTypeSearchParam.create("po"), DocumentTypeSearchParam.create("po"));
  }

  private static DocumentSearchResult searchResult() {
    return DocumentSearchResult.create(
        PaginatedDocument.builder().totalResults(1L).totalPages(1).page(1).limit(20)
            .items(ImmutableList.of(document())).build(),
        ImmutableList.of(Facet.create("stateName", ImmutableMap.of("Received", 1L))));
  }

  @Test
  void searchResultsAndTypePagesRoundTrip() throws Exception {
    DocumentSearchResult result = searchResult();
    // The empty() result must round trip as well as the full one.
    for (DocumentSearchResult each : ImmutableList.of(result, DocumentSearchResult.empty())) {
      assertEquals(each, mapper.readValue(mapper.writeValueAsString(each), DocumentSearchResult.class));
    }

    PaginatedDocumentType types = PaginatedDocumentType.builder().totalResults(1L).totalPages(1)
        .page(1).limit(10).items(ImmutableList.of(Document.Type.create("PO", "Order"))).build();
    assertEquals(types, mapper.readValue(mapper.writeValueAsString(types), PaginatedDocumentType.class));
  }

  @Test
  void searchResultWithAPageSurvivesJavaSerialization() throws Exception {
    DocumentSearchResult result = searchResult();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Closing the stream in try-with-resources flushes its buffer before toByteArray reads the
    // bytes.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(result);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      // writeObject would throw NotSerializableException unless the page, its documents and the
      // facets can all be serialized; the equality check then shows that no field was lost.
      assertEquals(result, in.readObject());
    }
  }
}
