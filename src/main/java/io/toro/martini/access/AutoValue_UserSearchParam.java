/*
 * Immutable set of user search criteria made through its nested Builder. username, displayName and
 * emailAddress are optional filters that may be null, while the groups collection is required.
 * build is the only caller of the private constructor, and equals and hashCode treat two nulls in
 * the same optional field as matching.
 */
package io.toro.martini.access;

import java.util.Collection;

import javax.annotation.Nullable;

final class AutoValue_UserSearchParam extends UserSearchParam {

  private final String username;
  private final String displayName;
  private final String emailAddress;
  private final Collection<String> groups;

  private static final long serialVersionUID = -1535339726265069387L;

  /**
   * Stores the references as given; only groups is guaranteed non-null, by the check in build.
   */
  private AutoValue_UserSearchParam(
      @Nullable String username,
      @Nullable String displayName,
      @Nullable String emailAddress,
      Collection<String> groups) {
    this.username = username;
    this.displayName = displayName;
    this.emailAddress = emailAddress;
    this.groups = groups;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String displayName() {
    return displayName;
  }

  @Nullable
  @Override
  public String emailAddress() {
    return emailAddress;
  }

  @Override
  public Collection<String> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return "UserSearchParam{"
        + "username=" + username + ", "
        + "displayName=" + displayName + ", "
        + "emailAddress=" + emailAddress + ", "
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSearchParam) {
      UserSearchParam that = (UserSearchParam) o;
      // Works against any UserSearchParam through its accessors; an optional field matches when
      // both sides are null or the strings are equal, and groups is compared with the collection's
      // own equals.
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
           && ((this.emailAddress == null) ? (that.emailAddress() == null) : this.emailAddress.equals(that.emailAddress()))
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  /**
   * Null optional fields contribute 0 before the next multiply by 1000003, which keeps the hash
   * consistent with equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : displayName.hashCode();
    h$ *= 1000003;
    h$ ^= (emailAddress == null) ? 0 : emailAddress.hashCode();
    h$ *= 1000003;
    h$ ^= groups.hashCode();
    return h$;
  }

  static final class Builder extends UserSearchParam.Builder {
    private String username;
    private String displayName;
    private String emailAddress;
    private Collection<String> groups;
    /**
     * Starts with every field null, so groups must be set before build.
     */
    Builder() {
    }
    /**
     * Copies all four criteria from an existing parameter object so they can be adjusted and
     * rebuilt.
     */
    Builder(UserSearchParam source) {
      this.username = source.username();
      this.displayName = source.displayName();
      this.emailAddress = source.emailAddress();
      this.groups = source.groups();
    }
    @Override
    public UserSearchParam.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public UserSearchParam.Builder displayName(@Nullable String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public UserSearchParam.Builder emailAddress(@Nullable String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }
    @Override
    public UserSearchParam.Builder groups(Collection<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public UserSearchParam build() {
      // Only groups is required; calling build without setting it throws IllegalStateException
      // with "Missing required properties: groups", even when every other filter is set.
      String missing = "";
      if (this.groups == null) {
        missing += " groups";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserSearchParam(
          this.username,
          this.displayName,
          this.emailAddress,
          this.groups);
    }
  }

}
