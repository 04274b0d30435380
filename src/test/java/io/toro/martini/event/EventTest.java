/*
 * Checks that each kind of MartiniEvent survives a JSON round trip through an ObjectMapper with
 * ModelModule registered, and comes back as its own concrete class even when read as the
 * MartiniEvent interface. The other tests pin down the edge cases around that path. A member's
 * productKey is never written. An unrecognised "type" falls back to a generic event with type
 * UNRECOGNIZED. Event builders reject missing required values. ExceptionMessage caps its stack
 * frames at the requested count and keeps a null message through a round trip.
 */
package io.toro.martini.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.endpoint.JmsListenerEndpoint;
import io.toro.martini.fs.FileInfo;
import io.toro.martini.ipackage.PackageConfigEventType;
import io.toro.martini.ipackage.PackageLifecycleEventType;
import io.toro.martini.jackson.ModelModule;
import io.toro.martini.report.Report;

import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventTest {

  /**
   * Every read and write in this class goes through this one mapper, so the assertions describe
   * the behaviour with ModelModule registered and not that of a bare ObjectMapper.
   */
  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * Builds a member with a fixed id and email; only the product key varies, so one test can set a
   * key and show it never reaches the JSON.
   */
  private static Member member(String productKey) {
    Member member = new Member();
    member.setId("m1");
    member.setEmail("j@example.com");
    member.setProductKey(productKey);
    return member;
  }

  @Test
  void eachTypedEventReadsBackAsItsClass() throws Exception {
    // No product key here: the key is left out of the JSON and reads back null, so a set key would
    // make the round-trip equality below fail.
    Member member = member(null);
    // Keeps at most 3 frames of the new exception's stack trace, so the serialized events stay
    // small but still carry frames to compare.
    ExceptionMessage exception = ExceptionMessage.create(new IllegalStateException("boom"), 3);
    // The path is made absolute so that the FileInfo compares equal after reading back, on any
    // working directory.
    FileInfo file = FileInfo.builder().path(Paths.get("/srv/a.txt").toAbsolutePath()).size(5).build();
    // Every event gets the same member and exception, so those shared fields are checked for each
    // subtype and not only its own fields.
    List<MartiniEvent> events = ImmutableList.of(
        FileEvent.create(FileEvent.Action.ADDED, file).toBuilder().member(member).exception(exception).build(),
        PackageLifecycleEvent.create("orders", PackageLifecycleEventType.STARTED).toBuilder()
            .member(member).exception(exception).build(),
        PackageConfigEvent.create("orders", PackageConfigEventType.SAVED).toBuilder()
            .member(member).exception(exception).build(),
        CompilationEvent.create(Paths.get("/srv/A.java").toAbsolutePath(), CompilationEvent.Event.ERROR,
            ImmutableList.of("unused"), null).toBuilder().member(member).exception(exception).build(),
        DatabaseEvent.builder().database(JdbcDatabase.builder().name("orders_db").driverClassName("org.h2.Driver")
            .url("jdbc:h2:mem:orders").build()).event(DatabaseEvent.Event.STARTED)
            .member(member).exception(exception).build(),
        ReportEvent.builder().report(Report.create("monthly")).event(ReportEvent.Event.EXPORTED)
            .member(member).exception(exception).build(),
        EndpointEvent.builder().packageName("orders").endpoint(JmsListenerEndpoint.builder().name("orders")
            .service("Orders.receive").destination("queue://orders").build()).event(Endpoint.Event.SAVED)
            .member(member).exception(exception).build());

    for (MartiniEvent event : events) {
      // The target is the MartiniEvent interface, so the concrete class must be chosen from what
      // the JSON itself carries.
      MartiniEvent read = mapper.readValue(mapper.writeValueAsString(event), MartiniEvent.class);
      // The class is checked first, because a failing equals alone would not show that the wrong
      // subtype was picked.
      assertEquals(event.getClass(), read.getClass());
      assertEquals(event, read);
    }
  }

  @Test
  void memberLoginDetailsStayOutOfTheJson() {
    MartiniEvent event = PackageConfigEvent.create("orders", PackageConfigEventType.SAVED).toBuilder()
        .member(member("KEY-1")).build();
    // valueToTree gives the JSON shape without a string round trip, so individual member fields
    // can be inspected.
    JsonNode member = mapper.valueToTree(event).get("member");
    assertEquals("m1", member.get("id").asText());
    // The member was built with productKey "KEY-1", yet the field is absent; the id is still
    // written.
    assertFalse(member.has("productKey"));
  }

  @Test
  void unknownTypeReadsAsMartiniEventImplAndBuildersCheckRequiredValues() throws Exception {
    // "CLUSTER" is matched by no event class in this test. The unknown "extra" property must be
    // tolerated and must not fail the read.
    MartiniEvent read = mapper.readValue(
        "{\"type\":\"CLUSTER\",\"member\":{\"id\":\"m1\"},\"extra\":1}", MartiniEvent.class);
    assertEquals(MartiniEvent.Type.UNRECOGNIZED, read.type());
    assertEquals("m1", read.member().getId());
    // A package name alone is not enough: build() throws IllegalStateException for the required
    // value that was never set.
    assertThrows(IllegalStateException.class, () -> PackageConfigEvent.builder().packageName("p").build());
  }

  @Test
  void exceptionMessageKeepsAtMostNFramesAndANullMessage() throws Exception {
    // A limit of 2 trims the exception's full stack trace, which is deeper than two frames when
    // run under JUnit, down to exactly 2 entries.
    ExceptionMessage message = ExceptionMessage.create(new IllegalStateException(), 2);
    assertNull(message.message());
    assertEquals(2, message.stackTrace().size());

    // The null message must survive the write and read, not turn into an empty string.
    ExceptionMessage read = mapper.readValue(mapper.writeValueAsString(message), ExceptionMessage.class);
    assertNull(read.message());
    assertEquals(message, read);
    // A limit of 0 yields an empty frame list, not an error.
    assertEquals(0, ExceptionMessage.create(new IllegalStateException("x"), 0).stackTrace().size());
  }
}
