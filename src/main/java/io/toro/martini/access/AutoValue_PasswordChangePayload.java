/*
 * Immutable value holding the old and new passwords of a change request, with null-checked
 * construction and field-based equality and hashing; Jackson reads and writes the two fields under
 * the keys "old" and "new".
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_PasswordChangePayload extends PasswordChangePayload {

  private final String oldPassword;
  private final String newPassword;

  private static final long serialVersionUID = 4760078210146805479L;

  /**
   * Package-private; the arguments are checked in order, so a null oldPassword is reported before
   * newPassword is looked at.
   */
  AutoValue_PasswordChangePayload(
      String oldPassword,
      String newPassword) {
    if (oldPassword == null) {
      throw new NullPointerException("Null oldPassword");
    }
    this.oldPassword = oldPassword;
    if (newPassword == null) {
      throw new NullPointerException("Null newPassword");
    }
    this.newPassword = newPassword;
  }

  @JsonProperty(value = "old")
  @Override
  public String oldPassword() {
    return oldPassword;
  }

  @JsonProperty(value = "new")
  @Override
  public String newPassword() {
    return newPassword;
  }

  @Override
  public String toString() {
    return "PasswordChangePayload{"
        + "oldPassword=" + oldPassword + ", "
        + "newPassword=" + newPassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PasswordChangePayload and reads the other side through its accessors, so an
    // instance of another subclass with equal strings compares equal.
    if (o instanceof PasswordChangePayload) {
      PasswordChangePayload that = (PasswordChangePayload) o;
      return (this.oldPassword.equals(that.oldPassword()))
           && (this.newPassword.equals(that.newPassword()));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply by 1000003, then XOR the next field's hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= oldPassword.hashCode();
    h$ *= 1000003;
    h$ ^= newPassword.hashCode();
    return h$;
  }

}
