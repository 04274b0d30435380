/*
 * Checks that MongoDB query results and collection options round-trip through JSON, and that a
 * query configuration demands the fields its operation type needs. Documents, filters, updates,
 * pipelines and validators are all carried as JSON text.
 */
package io.toro.martini.database.mongodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import io.toro.martini.jackson.ModelModule;

import org.junit.jupiter.api.Test;

class MongoDbTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  @Test
  void queryResultsRoundTrip() throws Exception {
    // Items are raw JSON text strings and must survive the round trip unchanged.
    MongoDbQueryResults results = MongoDbQueryResults.builder().totalResults(2L).totalPages(1).page(1).limit(20)
        .responseTime(5L).parseTime(1L).items(ImmutableList.of("{\"a\":1}", "{\"a\":2}")).build();
    assertEquals(results, mapper.readValue(mapper.writeValueAsString(results), MongoDbQueryResults.class));
  }

  @Test
  void queryConfigurationRequiresTheFieldsOfItsType() {
    // An empty builder fails while a filter alone builds, so with no type set a filter is
    // required.
    assertThrows(IllegalArgumentException.class, () -> QueryConfiguration.builder().build());
    assertEquals("{}", QueryConfiguration.builder().filter("{}").build().filter());
    // Each of these omits something its type needs and throws IllegalArgumentException: INSERT
    // with an empty document, UPDATE_MANY without update, UPDATE_ONE without filter, DELETE_ONE
    // with nothing set, and AGGREGATE with only a filter.
    assertThrows(IllegalArgumentException.class,
        () -> QueryConfiguration.builder().type(QueryConfiguration.Type.INSERT).insert("").build());
    assertThrows(IllegalArgumentException.class,
        () -> QueryConfiguration.builder().type(QueryConfiguration.Type.UPDATE_MANY).filter("{}").build());
    assertThrows(IllegalArgumentException.class,
        () -> QueryConfiguration.builder().type(QueryConfiguration.Type.UPDATE_ONE).update("{}").build());
    assertThrows(IllegalArgumentException.class,
        () -> QueryConfiguration.builder().type(QueryConfiguration.Type.DELETE_ONE).build());
    assertThrows(IllegalArgumentException.class,
        () -> QueryConfiguration.builder().type(QueryConfiguration.Type.AGGREGATE).filter("{}").build());
    // An UPDATE_ONE with both filter and update builds, and toBuilder copies it with the upsert
    // flag included.
    QueryConfiguration update = QueryConfiguration.builder().type(QueryConfiguration.Type.UPDATE_ONE)
        .filter("{}").update("{\"$set\":{}}").upsert(true).build();
    assertEquals(update, update.toBuilder().build());
    assertEquals("[]", QueryConfiguration.builder().type(QueryConfiguration.Type.AGGREGATE).aggregation("[]")
        .build().aggregation());
  }

  @Test
  void createCollectionOptionsRoundTrip() throws Exception {
    CreateCollectionOptions defaults = CreateCollectionOptions.builder().build();
    // The defaults already carry a ValidationOptions object rather than null.
    assertEquals(ValidationOptions.ValidationLevel.STRICT, defaults.validationOptions().validationLevel());
    assertEquals(ValidationOptions.ValidationAction.ERROR, defaults.validationOptions().validationAction());
    assertNull(defaults.validationOptions().validator());

    // Every setting is moved off its default, including a nested collation and validator, so the
    // round trip compares all of them.
    CreateCollectionOptions options = defaults.toBuilder().capped(true).sizeInBytes(4096L).maxDocuments(100L)
        .collation(Collation.builder().locale("fr").strength(Collation.Strength.PRIMARY).build())
        .validationOptions(ValidationOptions.builder().validator("{\"a\":{\"$exists\":true}}")
            .validationLevel(ValidationOptions.ValidationLevel.MODERATE)
            .validationAction(ValidationOptions.ValidationAction.WARN).build())
        .build();
    assertEquals(options, mapper.readValue(mapper.writeValueAsString(options), CreateCollectionOptions.class));
  }
}
