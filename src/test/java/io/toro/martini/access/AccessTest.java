/*
 * Checks the JSON mapping of access models through a mapper with ModelModule registered. It covers
 * users and their payloads, password changes, access tokens with expiry countdowns, OAuth2
 * credentials, search-parameter keys and group pages. The shared user fixture has a password set
 * so the tests can see where that password is dropped and where it is kept.
 */
package io.toro.martini.access;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import io.toro.martini.ipackage.deployment.AccessTokenCredential;
import io.toro.martini.ipackage.deployment.OAuth2Credential;
import io.toro.martini.jackson.ModelModule;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class AccessTest {

  private final ObjectMapper mapper = new ObjectMapper().registerModule(new ModelModule());

  private final User user = User.builder().id("u1").username("jdoe").password("secret")
      .displayName("J Doe").emailAddress("j@example.com").enabled(true)
      .groups(ImmutableSet.of("ops")).build();

  @Test
  void userHidesItsPasswordAndItsPayloadCarriesIt() throws Exception {
    // The serialized user has no password key, so reading it back gives a null password; toPayload
    // is the form that keeps the password through a round trip.
    JsonNode tree = mapper.valueToTree(user);
    assertFalse(tree.has("password"));
    assertNull(mapper.treeToValue(tree, User.class).password());

    User.Payload payload = user.toPayload();
    assertEquals("secret", payload.password());
    assertEquals(payload, mapper.readValue(mapper.writeValueAsString(payload), User.Payload.class));
  }

  @Test
  void payloadBuildListsEveryFailedLengthRule() {
    // Each of three fields breaks its length bound: username has 3 characters against 4–50,
    // password 4 against 5–50, and displayName 23 against 1–20. The message lists all three
    // failures, one per tab-indented line.
    User.Payload.Builder builder = User.Payload.builder().username("abc").password("1234")
        .displayName("a display name too long").emailAddress("j@example.com");
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, builder::build);
    assertEquals("Validation failure(s) on:\n\tusername must be between 4 and 50\n"
        + "\tpassword must be between 5 and 50\n\tdisplayName must be between 1 and 20\n", e.getMessage());
  }

  @Test
  void passwordChangeIsReadFromOldAndNew() throws Exception {
    // The JSON keys are "old" and "new", not the accessor names, and a four-character new password
    // is rejected while reading, surfacing as JsonMappingException.
    PasswordChangePayload change = mapper.readValue("{\"old\":\"a\",\"new\":\"secret\"}", PasswordChangePayload.class);
    assertEquals("a", change.oldPassword());
    assertEquals("secret", change.newPassword());
    assertThrows(JsonMappingException.class,
        () -> mapper.readValue("{\"old\":\"a\",\"new\":\"1234\"}", PasswordChangePayload.class));
  }

  @Test
  void accessTokenRoundTripsAndCountsDownToExpiry() throws Exception {
    // The expiry is 90 seconds ahead, so the remaining seconds fall in (80, 90] and whole minutes
    // truncate to 1.
    AccessToken token = AccessToken.create("at", "rt", new Date(System.currentTimeMillis() + 90_000));
    String json = mapper.writeValueAsString(token);
    // The expiry is written under the hyphenated key "expiry-date".
    assertTrue(mapper.readTree(json).has("expiry-date"));
    assertEquals(token, mapper.readValue(json, AccessToken.class));

    long seconds = token.expiresInSeconds();
    assertTrue(seconds > 80 && seconds <= 90, "seconds: " + seconds);
    assertEquals(1, token.expiresIn(TimeUnit.MINUTES));
    // An expiry at the epoch is long past, so the count goes negative rather than stopping at
    // zero.
    assertTrue(AccessToken.create("at", "rt", new Date(0)).expiresInSeconds() < 0);
  }

  @Test
  void oauth2CredentialIsWrittenUnderItsTypeName() throws Exception {
    AccessTokenCredential credential = OAuth2Credential.create("abc");
    // The token is prefixed with "Bearer ". Written through the AccessTokenCredential type, the
    // JSON leads with "type":"oauth2", and reading it back as the interface yields an equal
    // OAuth2Credential.
    assertEquals("Bearer abc", credential.decoratedAccessToken());

    String json = mapper.writerFor(AccessTokenCredential.class).writeValueAsString(credential);
    assertEquals("{\"type\":\"oauth2\",\"accessToken\":\"abc\"}", json);
    assertEquals(credential, mapper.readValue(json, AccessTokenCredential.class));
  }

  @Test
  void searchParamKeysAreTheJsonNames() {
    JsonNode tree = mapper.valueToTree(user);
    // Each search-parameter constant must name a key the serialized user actually has, which keeps
    // search keys in step with the JSON names.
    for (String key : ImmutableList.of(UserSearchParam.USERNAME, UserSearchParam.DISPLAY_NAME,
        UserSearchParam.EMAIL, UserSearchParam.GROUPS)) {
      assertTrue(tree.has(key), key);
    }
    assertTrue(mapper.valueToTree(Group.create("ops")).has(GroupSearchParam.NAME));

    // none() leaves the text filters null but returns groups as an empty collection rather than
    // null.
    UserSearchParam none = UserSearchParam.none();
    assertNull(none.username());
    assertTrue(none.groups().isEmpty());
    assertNull(GroupSearchParam.none().name());
  }

  @Test
  void paginatedGroupRoundTrips() throws Exception {
    PaginatedGroup page = PaginatedGroup.builder().totalResults(2L).totalPages(1).page(1).limit(10)
        .items(ImmutableList.of(Group.create("ops"), Group.create("dev"))).build();
    assertEquals(page, mapper.readValue(mapper.writeValueAsString(page), PaginatedGroup.class));
  }
}
