/*
 * Immutable user payload for JSON exchange, created through its nested Builder, whose autoBuild
 * checks required properties before calling the private constructor. Unlike the User record it has
 * no token-issue fields. Its id, username and password are all optional and are read and written
 * under their own JSON names, password included. toBuilder copies an instance into a new Builder
 * so fields can be changed and the payload rebuilt, and equals and hashCode cover the seven
 * fields.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_User_Payload extends User.Payload {

  private final String id;
  private final String username;
  private final String password;
  private final String displayName;
  private final String emailAddress;
  private final boolean enabled;
  private final Set<String> groups;

  private static final long serialVersionUID = -1700969901381294420L;

  /**
   * Values arrive already checked by autoBuild, so only id, username and password can be null
   * here.
   */
  private AutoValue_User_Payload(
      @Nullable String id,
      @Nullable String username,
      @Nullable String password,
      String displayName,
      String emailAddress,
      boolean enabled,
      Set<String> groups) {
    this.id = id;
    this.username = username;
    this.password = password;
    this.displayName = displayName;
    this.emailAddress = emailAddress;
    this.enabled = enabled;
    this.groups = groups;
  }

  @Nullable
  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @JsonProperty(value = "username")
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @JsonProperty(value = "password")
  @Override
  public String password() {
    return password;
  }

  @JsonProperty(value = "displayName")
  @Override
  public String displayName() {
    return displayName;
  }

  @JsonProperty(value = "emailAddress")
  @Override
  public String emailAddress() {
    return emailAddress;
  }

  @JsonProperty(value = "enabled")
  @Override
  public boolean enabled() {
    return enabled;
  }

  @JsonProperty(value = "groups")
  @Override
  public Set<String> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return "Payload{"
        + "id=" + id + ", "
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "displayName=" + displayName + ", "
        + "emailAddress=" + emailAddress + ", "
        + "enabled=" + enabled + ", "
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User.Payload) {
      User.Payload that = (User.Payload) o;
      // Matches any User.Payload through its accessors; the three optional fields use a null-safe
      // comparison, so a payload without an id equals another without an id when the rest match.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && (this.displayName.equals(that.displayName()))
           && (this.emailAddress.equals(that.emailAddress()))
           && (this.enabled == that.enabled())
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  /**
   * Uses the same field order as equals: each step multiplies by 1000003 then XORs the field hash,
   * using 0 for a null optional field and 1231 or 1237 for enabled true or false.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= emailAddress.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= groups.hashCode();
    return h$;
  }

  @Override
  public User.Payload.Builder toBuilder() {
    return new AutoValue_User_Payload.Builder(this);
  }

  /**
   * enabled is a boxed Boolean so that an unset value stays null and can be detected in autoBuild.
   */
  static final class Builder extends User.Payload.Builder {
    private String id;
    private String username;
    private String password;
    private String displayName;
    private String emailAddress;
    private Boolean enabled;
    private Set<String> groups;
    Builder() {
    }
    /**
     * Copies every property from source, so autoBuild succeeds at once when the source's required
     * fields are non-null.
     */
    Builder(User.Payload source) {
      this.id = source.id();
      this.username = source.username();
      this.password = source.password();
      this.displayName = source.displayName();
      this.emailAddress = source.emailAddress();
      this.enabled = source.enabled();
      this.groups = source.groups();
    }
    @Override
    public User.Payload.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public User.Payload.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public User.Payload.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public User.Payload.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public User.Payload.Builder emailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }
    @Override
    public User.Payload.Builder enabled(boolean enabled) {
      // Autoboxing makes the field non-null after any call, false included.
      this.enabled = enabled;
      return this;
    }
    @Override
    public User.Payload.Builder groups(Set<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public User.Payload autoBuild() {
      // Builds a space-separated list of unset required properties; with emailAddress and enabled
      // unset, the exception reads "Missing required properties: emailAddress enabled".
      String missing = "";
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.emailAddress == null) {
        missing += " emailAddress";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.groups == null) {
        missing += " groups";
      }
      // id, username and password are never checked, so a payload may be built with none of them.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing enabled cannot throw because the check above has ruled out null.
      return new AutoValue_User_Payload(
          this.id,
          this.username,
          this.password,
          this.displayName,
          this.emailAddress,
          this.enabled,
          this.groups);
    }
  }

}
