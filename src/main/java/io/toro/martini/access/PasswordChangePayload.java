/*
 * Password change request read from the JSON keys "old" and "new" through the validating create
 * factory.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public abstract class PasswordChangePayload implements Serializable {

  private static final long serialVersionUID = 4760078210146805479L;

  @JsonProperty("old")
  public abstract String oldPassword();

  @JsonProperty("new")
  public abstract String newPassword();

  @JsonCreator
  public static PasswordChangePayload create(
      @JsonProperty("old") String oldPassword,
      @JsonProperty("new") String newPassword) {

    // A null value fails with IllegalArgumentException before any length check.
    Preconditions.checkArgument(oldPassword != null);
    Preconditions.checkArgument(newPassword != null);

    // The bounds are inclusive: a new password of 5 or 50 characters passes, while one of 4 or 51
    // characters throws; the old password's length is not checked.
    if (newPassword.length() < 5 || newPassword.length() > 50) {
      throw new IllegalArgumentException("New password must be between 5 and 50");
    }

    return new AutoValue_PasswordChangePayload(oldPassword, newPassword);
  }

}
