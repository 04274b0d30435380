/*
 * Tests that a License written by the ModelModule mapper reads back equal, and that reading JSON
 * without its required values fails. The failure's cause is the IllegalStateException raised when
 * the license is built.
 */
package io.toro.martini.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.toro.martini.jackson.ModelModule;

import java.util.Date;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class LicenseTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void licenseRoundTrips() throws Exception {
    Properties properties = new Properties();
    properties.setProperty("region", "eu");
    // Dates built from small millisecond values and a Properties object with one entry, so the
    // date and properties handling are both part of the round trip.
    License license = License.builder().holder("Acme").issueDate(new Date(1000L))
        .goodBeforeDate(new Date(2000L)).type("enterprise").planName("gold").lastCallbackTime(1500L)
        .cpuCores(8).properties(properties).build();
    assertEquals(license, mapper.readValue(mapper.writeValueAsString(license), License.class));
  }

  @Test
  void readingWithoutRequiredValuesFails() {
    // Only holder and type are given, so the read fails once the license is built without its
    // other required values.
    Exception e = assertThrows(Exception.class,
        () -> mapper.readValue("{\"holder\":\"Acme\",\"type\":\"trial\"}", License.class));
    // The top-level exception wraps the builder's IllegalStateException, which shows the read goes
    // through the builder's required-value check.
    assertEquals(IllegalStateException.class, e.getCause().getClass());
  }
}
