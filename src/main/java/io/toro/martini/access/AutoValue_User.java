/*
 * Immutable user record built through a nested Builder that checks required properties; it carries
 * identity, profile, an enabled flag, token-issue data and group names. Callers fill a Builder,
 * either empty or copied from an existing User through toBuilder, then call build, which is the
 * only caller of the private constructor. Jackson serializes each accessor under its own name
 * except password, which is ignored. equals and hashCode cover all nine fields, and the three
 * nullable ones count as equal when both are null.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_User extends User {

  private final String id;
  private final String username;
  private final String password;
  private final String displayName;
  private final String emailAddress;
  private final boolean enabled;
  private final Date lastTokenIssuedDate;
  private final int tokenIssuedCounter;
  private final Set<String> groups;

  private static final long serialVersionUID = -1602442729929025894L;

  /**
   * No null checks here, because build has already rejected missing required values, while id,
   * password and lastTokenIssuedDate may be null.
   */
  private AutoValue_User(
      @Nullable String id,
      String username,
      @Nullable String password,
      String displayName,
      String emailAddress,
      boolean enabled,
      @Nullable Date lastTokenIssuedDate,
      int tokenIssuedCounter,
      Set<String> groups) {
    this.id = id;
    this.username = username;
    this.password = password;
    this.displayName = displayName;
    this.emailAddress = emailAddress;
    this.enabled = enabled;
    this.lastTokenIssuedDate = lastTokenIssuedDate;
    this.tokenIssuedCounter = tokenIssuedCounter;
    this.groups = groups;
  }

  @Nullable
  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "username")
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @JsonIgnore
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

  @Nullable
  @JsonProperty(value = "lastTokenIssuedDate")
  @Override
  public Date lastTokenIssuedDate() {
    return lastTokenIssuedDate;
  }

  @JsonProperty(value = "tokenIssuedCounter")
  @Override
  public int tokenIssuedCounter() {
    return tokenIssuedCounter;
  }

  @JsonProperty(value = "groups")
  @Override
  public Set<String> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return "User{"
        + "id=" + id + ", "
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "displayName=" + displayName + ", "
        + "emailAddress=" + emailAddress + ", "
        + "enabled=" + enabled + ", "
        + "lastTokenIssuedDate=" + lastTokenIssuedDate + ", "
        + "tokenIssuedCounter=" + tokenIssuedCounter + ", "
        + "groups=" + groups
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User) {
      User that = (User) o;
      // Compares with any User through its accessors; nullable fields use a null-safe check. For
      // example, two users with id null and otherwise equal fields are equal, while null against
      // "u1" is not.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.username.equals(that.username()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && (this.displayName.equals(that.displayName()))
           && (this.emailAddress.equals(that.emailAddress()))
           && (this.enabled == that.enabled())
           && ((this.lastTokenIssuedDate == null) ? (that.lastTokenIssuedDate() == null) : this.lastTokenIssuedDate.equals(that.lastTokenIssuedDate()))
           && (this.tokenIssuedCounter == that.tokenIssuedCounter())
           && (this.groups.equals(that.groups()));
    }
    return false;
  }

  /**
   * Must stay consistent with equals: each field is mixed in order by multiplying by 1000003 and
   * XORing its hash, with 0 standing for a null nullable field and 1231 or 1237 for enabled true
   * or false.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= username.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= emailAddress.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (lastTokenIssuedDate == null) ? 0 : lastTokenIssuedDate.hashCode();
    h$ *= 1000003;
    h$ ^= tokenIssuedCounter;
    h$ *= 1000003;
    h$ ^= groups.hashCode();
    return h$;
  }

  /**
   * Returns a builder preloaded with this user's values, so a caller can change one field and
   * build a modified copy.
   */
  @Override
  public User.Builder toBuilder() {
    return new AutoValue_User.Builder(this);
  }

  /**
   * Holds enabled and tokenIssuedCounter as boxed types so that null means never set, which build
   * reports as missing.
   */
  static final class Builder extends User.Builder {
    private String id;
    private String username;
    private String password;
    private String displayName;
    private String emailAddress;
    private Boolean enabled;
    private Date lastTokenIssuedDate;
    private Integer tokenIssuedCounter;
    private Set<String> groups;
    Builder() {
    }
    /**
     * Copies every property from source, nullable ones included, so build succeeds without further
     * setters when the source was itself produced by build.
     */
    Builder(User source) {
      this.id = source.id();
      this.username = source.username();
      this.password = source.password();
      this.displayName = source.displayName();
      this.emailAddress = source.emailAddress();
      this.enabled = source.enabled();
      this.lastTokenIssuedDate = source.lastTokenIssuedDate();
      this.tokenIssuedCounter = source.tokenIssuedCounter();
      this.groups = source.groups();
    }
    @Override
    public User.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public User.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public User.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public User.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public User.Builder emailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }
    @Override
    public User.Builder enabled(boolean enabled) {
      // The primitive argument is autoboxed, so after any call the field is non-null, even for
      // false.
      this.enabled = enabled;
      return this;
    }
    @Override
    public User.Builder lastTokenIssuedDate(@Nullable Date lastTokenIssuedDate) {
      this.lastTokenIssuedDate = lastTokenIssuedDate;
      return this;
    }
    @Override
    public User.Builder tokenIssuedCounter(int tokenIssuedCounter) {
      this.tokenIssuedCounter = tokenIssuedCounter;
      return this;
    }
    @Override
    public User.Builder groups(Set<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public User build() {
      // Collects the name of each unset required property, in a fixed order, into one message;
      // with username and groups unset, the exception text is "Missing required properties:
      // username groups".
      String missing = "";
      if (this.username == null) {
        missing += " username";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.emailAddress == null) {
        missing += " emailAddress";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.tokenIssuedCounter == null) {
        missing += " tokenIssuedCounter";
      }
      if (this.groups == null) {
        missing += " groups";
      }
      // The optional properties id, password and lastTokenIssuedDate are not checked, so they pass
      // through as null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing enabled and tokenIssuedCounter here cannot fail because both were checked for
      // null above.
      return new AutoValue_User(
          this.id,
          this.username,
          this.password,
          this.displayName,
          this.emailAddress,
          this.enabled,
          this.lastTokenIssuedDate,
          this.tokenIssuedCounter,
          this.groups);
    }
  }

}
