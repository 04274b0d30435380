/*
 * Immutable access token holding the token value, its refresh value and an expiry date, created by
 * AccessToken.create, which Jackson also calls when reading the access-token, refresh-token and
 * expiry-date properties. All three values must be non-null, which lets equals and hashCode call
 * them without null checks.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

final class AutoValue_AccessToken extends AccessToken {

  private final String accessToken;

  private final String refreshToken;

  private final Date expiryDate;

  private static final long serialVersionUID = -8085989703575843517L;

  AutoValue_AccessToken(
      String accessToken,
      String refreshToken,
      Date expiryDate) {
    // Each argument is checked in order, and the first null throws a NullPointerException naming
    // that field, for example "Null refreshToken" when only the refresh value is missing.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (expiryDate == null) {
      throw new NullPointerException("Null expiryDate");
    }
    this.expiryDate = expiryDate;
  }

  @JsonProperty("access-token")
  @Override
  public String accessToken() {
    return accessToken;
  }

  @JsonProperty("refresh-token")
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @JsonProperty("expiry-date")
  @Override
  public Date expiryDate() {
    return expiryDate;
  }

  @Override
  public String toString() {
    return "AccessToken{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expiryDate=" + expiryDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality needs all three values to match, compared against any AccessToken through its
    // accessors.
    if (o instanceof AccessToken) {
      AccessToken that = (AccessToken) o;
      return (this.accessToken.equals(that.accessToken()))
          && (this.refreshToken.equals(that.refreshToken()))
          && (this.expiryDate.equals(that.expiryDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    h *= 1000003;
    h ^= this.expiryDate.hashCode();
    return h;
  }

}
