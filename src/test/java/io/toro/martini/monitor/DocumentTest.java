/*
 * Tests the monitor Document round trip and the paging rules of SearchParam. A SearchParam
 * defaults to page 1 with size 20. from(page, size) returns a new parameter object with new paging
 * and the same filters. Both the builder and from reject a page or page size below one, with
 * messages that quote the value.
 */
package io.toro.martini.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.jackson.ModelModule;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DocumentTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void documentRoundTrips() throws Exception {
    // Sets every field, including dates, the cost, the user groups and the response time, so each
    // one is part of the comparison.
    Document document = Document.builder().id("d1").trackerId("t1").timeReceived(new Date(1000L))
        .packageName("orders").serviceName("list").success(true).cost(0.5).user("jdoe")
        .userGroups(ImmutableSet.of("admin")).url("/api/orders").responseTime(42L).build();

    assertEquals(document, mapper.readValue(mapper.writeValueAsString(document), Document.class));
  }

  @Test
  void fromChangesPagingAndKeepsFilters() {
    SearchParam param = SearchParam.builder().packageName("orders")
        .responseTime(new Range<>(10L, null)).success(true).build();
    // No paging was set, so the defaults apply: page 1 and size 20.
    assertEquals(1, param.getPageNumber());
    assertEquals(20, param.getPageSize());

    // from(3, 50) gives page 3 and size 50 while keeping every filter.
    SearchParam next = param.from(3, 50);
    assertEquals(3, next.getPageNumber());
    assertEquals(50, next.getPageSize());
    // The single package name given to the builder is held as a one-item list.
    assertEquals(ImmutableList.of("orders"), next.packageName());
    assertEquals(new Range<>(10L, null), next.responseTime());
    // getSuccess returns a Boolean, so the test compares it with Boolean.TRUE.
    assertEquals(Boolean.TRUE, next.getSuccess());
  }

  @Test
  void pageOrSizeBelowOneIsRefused() {
    // Page 0 is refused as early as build().
    IllegalArgumentException page = assertThrows(IllegalArgumentException.class,
        () -> SearchParam.builder().page(0).build());
    assertEquals("Page '0' is not valid", page.getMessage());
    IllegalArgumentException size = assertThrows(IllegalArgumentException.class,
        () -> SearchParam.builder().build().from(1, 0));
    assertEquals("Page size '0' is not valid", size.getMessage());
  }
}
