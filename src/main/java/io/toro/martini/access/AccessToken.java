package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Class representing a user's access token.
 */
public abstract class AccessToken implements Serializable {

  private static final long serialVersionUID = -8085989703575843517L;

  /**
   * Get the token value.
   *
   * @return the access token value
   */
  @JsonProperty("access-token")
  public abstract String accessToken();

  /**
   * Get the token's refresh value.
   *
   * @return the access token refresh value
   */
  @JsonProperty("refresh-token")
  public abstract String refreshToken();

  /**
   * Get token expiry date.
   *
   * @return the token expiry date
   */
  @JsonProperty("expiry-date")
  public abstract Date expiryDate();

  /**
   * Get remaining amount of time until the token expires.
   *
   * @param unit the TimeUnit
   * @return the number of TimeUnits left until the token expires.
   */
  public long expiresIn(TimeUnit unit) {
    // Goes negative once the expiry date has passed, with no clamp at zero. convert truncates
    // toward zero: 1500 ms gives 1 second, and -1500 ms gives -1.
    long diff = expiryDate().getTime() - System.currentTimeMillis();
    return unit.convert(diff, TimeUnit.MILLISECONDS);
  }

  /**
   * Get number of seconds remaining until the token expires.
   *
   * @return the number of seconds the token expires in
   */
  public long expiresInSeconds() {
    return expiresIn(TimeUnit.SECONDS);
  }

  /**
   * Lets Jackson build a token from the hyphenated JSON keys. All three values must be present,
   * because the constructor throws NullPointerException on any null.
   */
  @JsonCreator
  public static AccessToken create(
      @JsonProperty("access-token") String accessToken,
      @JsonProperty("refresh-token") String refreshToken,
      @JsonProperty("expiry-date") Date expiryDate) {
    return new AutoValue_AccessToken(accessToken, refreshToken, expiryDate);
  }
}
