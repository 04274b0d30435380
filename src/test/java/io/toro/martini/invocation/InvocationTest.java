/*
 * Covers the service catalogue models: Service and ServiceGroup with their qualified names, the
 * ServiceGroup.Type lookup by prefix, paginated JSON round trips, and the two request parameter
 * objects. Qualified names are built from the lowercase type prefix, a colon, the group name and,
 * for a service, a slash and the service name. The search and validate parameters default every
 * flag to false. The validate parameter requires its service list.
 */
package io.toro.martini.invocation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.martini.documentation.Documentation;
import io.toro.martini.endpoint.Endpoint;
import io.toro.martini.jackson.ModelModule;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class InvocationTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  /**
   * A shared GLOOP service with documentation, used both for name checks and inside the paginated
   * pages.
   */
  private static Service service() {
    return Service.builder().type(ServiceGroup.Type.GLOOP).groupName("orders").name("list")
        .documentation(Documentation.create("Lists the orders.")).build();
  }

  @Test
  void buildersAndQualifiedNames() {
    Service service = service();
    // advanced was never set and defaults to false.
    assertFalse(service.advanced());
    // Type GLOOP with group "orders" gives "gloop:orders"; the full name then adds "/list".
    assertEquals("gloop:orders", service.qualifiedGroupName());
    assertEquals("gloop:orders/list", service.qualifiedName());
    // Only the type changes, so only the prefix changes, from "gloop" to "java".
    assertEquals("java:orders/list",
        service.toBuilder().type(ServiceGroup.Type.JAVA).build().qualifiedName());

    ServiceGroup group = ServiceGroup.builder().type(ServiceGroup.Type.FLUX).name("billing")
        .packageName("core").build();
    // Leaving services unset gives an empty list, not null.
    assertEquals(ImmutableList.of(), group.services());
    assertEquals("flux:billing", group.qualifiedName());
    // toBuilder copies every field, so rebuilding with no change gives an equal group.
    assertEquals(group, group.toBuilder().build());
    assertEquals("other", group.toBuilder().packageName("other").build().packageName());
  }

  @Test
  void typeOfMatchesThePrefixExactly() {
    // The lookup matches the lowercase prefix exactly: "javascript" is found, uppercase "GLOOP" is
    // not, and null gives an empty Optional and not an exception.
    assertEquals(Optional.of(ServiceGroup.Type.JAVASCRIPT), ServiceGroup.Type.of("javascript"));
    assertEquals(Optional.empty(), ServiceGroup.Type.of("GLOOP"));
    assertEquals(Optional.empty(), ServiceGroup.Type.of(null));
  }

  @Test
  void servicesAndGroupsRoundTrip() throws Exception {
    PaginatedService page = PaginatedService.builder().totalResults(1L).totalPages(1).page(1)
        .limit(20).items(ImmutableList.of(service())).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedService.class));

    // Groups nest full services, so this round trip also covers services inside groups inside a
    // page.
    PaginatedServiceGroup groups = PaginatedServiceGroup.builder().totalResults(1L).totalPages(1)
        .page(1).limit(20).items(ImmutableList.of(ServiceGroup.builder()
            .type(ServiceGroup.Type.GLOOP).name("orders").packageName("core")
            .services(ImmutableList.of(service())).build()))
        .build();
    assertEquals(groups,
        mapper.readValue(mapper.writeValueAsString(groups), PaginatedServiceGroup.class));
  }

  @Test
  void serviceReadStartsFromTheBuilderDefaults() throws Exception {
    // The JSON leaves out advanced and documentation, so they come out false and null, as they
    // would from a fresh builder.
    Service read = mapper.readValue(
        "{\"type\":\"FLUX\",\"name\":\"pay\",\"groupName\":\"billing\"}", Service.class);
    assertFalse(read.advanced());
    assertNull(read.documentation());
  }

  @Test
  void searchAndValidateParams() {
    ServiceGroupSearchParam search = ServiceGroupSearchParam.create(ServiceGroup.Type.GLOOP, "orders");
    // The type is rendered as its lowercase prefix, "gloop".
    assertEquals("gloop", search.typeAsString());
    // No endpoint type was given, so its string form is null.
    assertNull(search.forEndpointTypeAsString());
    assertFalse(search.includeAdvanced() || search.forPackageLifecycle()
        || search.forThrottlingRules() || search.forMonitorRules());
    // URL_ALIAS is rendered as "rest-alias", not as its enum name.
    assertEquals("rest-alias", ServiceGroupSearchParam.builder()
        .forEndpointType(Endpoint.Type.URL_ALIAS).build().forEndpointTypeAsString());

    ServiceValidateParam validate = ServiceValidateParam.create(ImmutableList.of("gloop:orders/list"));
    assertEquals(ImmutableList.of("gloop:orders/list"), validate.services());
    assertFalse(validate.forMonitorRules() || validate.forThrottlingRules()
        || validate.forPackageLifecycle());
    // create(null) fails at build time with a message naming the missing "services" property.
    assertEquals("Missing required properties: services",
        assertThrows(IllegalStateException.class, () -> ServiceValidateParam.create(null)).getMessage());
  }
}
