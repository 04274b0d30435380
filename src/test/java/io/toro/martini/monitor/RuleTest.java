/*
 * Checks that a Rule with its nested Limit and Matcher writes snake_case JSON keys and reads back
 * equal to the original. It also checks that the builders refuse a rule or matcher that is missing
 * required properties. Services are given as one string that combines the package with the
 * service's type, group and name; this happens both when a rule names its invocable service and
 * when a matcher lists its services.
 */
package io.toro.martini.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;

import io.toro.martini.invocation.Service;
import io.toro.martini.invocation.ServiceGroup;
import io.toro.martini.jackson.ModelModule;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RuleTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void ruleWithMatcherAndLimitRoundTripsInSnakeCase() throws Exception {
    Rule rule = Rule.builder().id(7L).name("api").description("API calls").priority(1)
        .cost(new BigDecimal("0.25")).invocableService("orders://gloop:orders/alert")
        .limit(Rule.Limit.builder().dateType(Rule.Limit.DateType.ROLLING).perDay(100).build())
        .matcher(Rule.Matcher.builder().urlPatterns(ImmutableSet.of("/api/*"))
            .userFilter(Rule.Matcher.UserFilter.MARTINI_USERS).groups(ImmutableSet.of("ops"))
            .build())
        .build();

    // Camel-case properties such as invocableService, userFilter, urlPatterns, dateType and perDay
    // come out under snake_case keys.
    String json = mapper.writeValueAsString(rule);
    JsonNode tree = mapper.readTree(json);
    assertEquals("orders://gloop:orders/alert", tree.get("invocable_service").asText());
    assertEquals("MARTINI_USERS", tree.get("matcher").get("user_filter").asText());
    assertEquals("/api/*", tree.get("matcher").get("url_patterns").get(0).asText());
    assertEquals("ROLLING", tree.get("limit").get("date_type").asText());
    assertEquals(100, tree.get("limit").get("per_day").asInt());
    // The whole-object comparison relies on the value equality of Rule, Limit and Matcher.
    assertEquals(rule, mapper.readValue(json, Rule.class));
  }

  @Test
  void ruleNeedsLimitAndMatcher() {
    // Name, description and priority are set, so only limit and matcher are reported; the message
    // lists the missing names separated by spaces.
    IllegalStateException missing = assertThrows(IllegalStateException.class,
        () -> Rule.builder().name("n").description("d").priority(1).build());
    assertEquals("Missing required properties: limit matcher", missing.getMessage());
    // A matcher built with only a user filter succeeds further down, so this empty matcher fails
    // for lack of a user filter.
    assertThrows(IllegalStateException.class, () -> Rule.Matcher.builder().build());
  }

  @Test
  void servicesAreNamedWithTheirPackage() {
    Service list = Service.builder().type(ServiceGroup.Type.GLOOP).groupName("orders").name("list")
        .build();
    // Limit.builder().build() with nothing set succeeds, so a limit has no required properties.
    assertEquals("orders://gloop:orders/list", Rule.builder().invocableService("orders", list)
        .name("n").description("d").priority(1).limit(Rule.Limit.builder().build())
        .matcher(Rule.Matcher.builder().userFilter(Rule.Matcher.UserFilter.EVERYONE).build())
        .build().invocableService());
    // The multimap maps a package to its services, and each entry becomes one combined service
    // string in the resulting set.
    assertEquals(ImmutableSet.of("orders://gloop:orders/list"), Rule.Matcher.builder()
        .services(ImmutableSetMultimap.of("orders", list))
        .userFilter(Rule.Matcher.UserFilter.EVERYONE).build().services());
    // A null package throws as soon as invocableService is called, before build is reached.
    assertThrows(IllegalArgumentException.class,
        () -> Rule.builder().invocableService(null, list));
  }
}
