package io.toro.martini.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.toro.martini.jackson.ModelModule;

import org.junit.jupiter.api.Test;

class EventTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void exceptionMessageKeepsAtMostNFramesAndANullMessage() throws Exception {
    ExceptionMessage message = ExceptionMessage.create(new IllegalStateException(), 2);
    assertNull(message.message());
    assertEquals(2, message.stackTrace().size());

    ExceptionMessage read = mapper.readValue(mapper.writeValueAsString(message), ExceptionMessage.class);
    assertNull(read.message());
    assertEquals(message, read);
    assertEquals(0, ExceptionMessage.create(new IllegalStateException("x"), 0).stackTrace().size());
  }
}
