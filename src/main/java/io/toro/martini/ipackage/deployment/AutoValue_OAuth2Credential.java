/*
 * Concrete value class behind OAuth2Credential that stores the single access token, with equality
 * and hashing based on that token alone.
 */
package io.toro.martini.ipackage.deployment;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_OAuth2Credential extends OAuth2Credential {

  private final String accessToken;

  private static final long serialVersionUID = 7674572268988956907L;

  AutoValue_OAuth2Credential(
      String accessToken) {
    // A null token is rejected up front, so accessToken is never null and equals and hashCode can
    // call it directly.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
  }

  @Override
  @JsonProperty(value = "accessToken")
  public String accessToken() {
    return accessToken;
  }

  @Override
  public String toString() {
    return "OAuth2Credential{"
        + "accessToken=" + accessToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuth2Credential) {
      OAuth2Credential that = (OAuth2Credential) o;
      return this.accessToken.equals(that.accessToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Worked example: for a token whose hashCode is 5, h$ becomes 1000003 XOR 5, which is 1000006.
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    return h$;
  }

}
