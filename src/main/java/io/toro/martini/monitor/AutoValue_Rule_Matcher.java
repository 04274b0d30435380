/*
 * Holds the six matching criteria of a rule matcher as an immutable value: package, service and
 * URL-pattern sets, a user filter, and user and group sets. The nested Builder gathers them
 * through chained setters. Its build() is the only path to the private constructor, and it refuses
 * to proceed while any property is null. Getters carry Jackson names, so this state serializes
 * with snake_case keys. equals, hashCode and toString all read the six fields in one fixed order.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

final class AutoValue_Rule_Matcher extends Rule.Matcher {

  /**
   * Set references are stored exactly as the builder passed them, so a caller that later mutates a
   * set it handed in changes what this matcher reports.
   */
  private final Set<String> packages;

  private final Set<String> services;

  private final Set<String> urlPatterns;

  private final Rule.Matcher.UserFilter userFilter;

  private final Set<String> users;

  private final Set<String> groups;

  private static final long serialVersionUID = 6729351315990602986L;

  private AutoValue_Rule_Matcher(
      Set<String> packages,
      Set<String> services,
      Set<String> urlPatterns,
      Rule.Matcher.UserFilter userFilter,
      Set<String> users,
      Set<String> groups) {
    this.packages = packages;
    this.services = services;
    this.urlPatterns = urlPatterns;
    this.userFilter = userFilter;
    this.users = users;
    this.groups = groups;
  }

  @JsonProperty(value = "packages")
  @Override
  public Set<String> packages() {
    return packages;
  }

  @JsonProperty(value = "services")
  @Override
  public Set<String> services() {
    return services;
  }

  /**
   * The JSON keys url_patterns and user_filter differ from the accessor names, so renaming either
   * annotation changes the serialized form.
   */
  @JsonProperty(value = "url_patterns")
  @Override
  public Set<String> urlPatterns() {
    return urlPatterns;
  }

  @JsonProperty(value = "user_filter")
  @Override
  public Rule.Matcher.UserFilter userFilter() {
    return userFilter;
  }

  @JsonProperty(value = "users")
  @Override
  public Set<String> users() {
    return users;
  }

  @JsonProperty(value = "groups")
  @Override
  public Set<String> groups() {
    return groups;
  }

  @Override
  public String toString() {
    return new StringBuilder("Matcher{")
         .append("packages=").append(packages).append(", ")
         .append("services=").append(services).append(", ")
         .append("urlPatterns=").append(urlPatterns).append(", ")
         .append("userFilter=").append(userFilter).append(", ")
         .append("users=").append(users).append(", ")
         .append("groups=").append(groups)
         .append("}")
         .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Rule.Matcher, not only this class, and reads the other side through its
    // accessors, so another implementation with equal contents counts as equal.
    if (o instanceof Rule.Matcher) {
      Rule.Matcher that = (Rule.Matcher) o;
      // Calls equals on each field with no null check, which holds because build() never lets a
      // null through.
      return this.packages.equals(that.packages())
           && this.services.equals(that.services())
           && this.urlPatterns.equals(that.urlPatterns())
           && this.userFilter.equals(that.userFilter())
           && this.users.equals(that.users())
           && this.groups.equals(that.groups());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // so field order affects the result. For example, if packages hashes to 5, h after the first
    // step is 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= packages.hashCode();
    h *= 1000003;
    h ^= services.hashCode();
    h *= 1000003;
    h ^= urlPatterns.hashCode();
    h *= 1000003;
    h ^= userFilter.hashCode();
    h *= 1000003;
    h ^= users.hashCode();
    h *= 1000003;
    h ^= groups.hashCode();
    return h;
  }

  static final class Builder extends Rule.Matcher.Builder {
    private Set<String> packages;
    private Set<String> services;
    private Set<String> urlPatterns;
    private Rule.Matcher.UserFilter userFilter;
    private Set<String> users;
    private Set<String> groups;
    Builder() {
    }
    /**
     * Copies the six references from an existing matcher so some properties can be replaced before
     * rebuilding; the sets are shared, not cloned.
     */
    Builder(Rule.Matcher source) {
      this.packages = source.packages();
      this.services = source.services();
      this.urlPatterns = source.urlPatterns();
      this.userFilter = source.userFilter();
      this.users = source.users();
      this.groups = source.groups();
    }
    @Override
    public Rule.Matcher.Builder packages(Set<String> packages) {
      this.packages = packages;
      return this;
    }
    @Override
    public Rule.Matcher.Builder services(Set<String> services) {
      this.services = services;
      return this;
    }
    @Override
    public Rule.Matcher.Builder urlPatterns(Set<String> urlPatterns) {
      this.urlPatterns = urlPatterns;
      return this;
    }
    @Override
    public Rule.Matcher.Builder userFilter(Rule.Matcher.UserFilter userFilter) {
      this.userFilter = userFilter;
      return this;
    }
    @Override
    public Rule.Matcher.Builder users(Set<String> users) {
      this.users = users;
      return this;
    }
    @Override
    public Rule.Matcher.Builder groups(Set<String> groups) {
      this.groups = groups;
      return this;
    }
    @Override
    public Rule.Matcher build() {
      // Collects the name of every unset property before failing, so one exception lists them all.
      // For example, with userFilter and groups unset the message is "Missing required properties:
      // userFilter groups".
      String missing = "";
      if (packages == null) {
        missing += " packages";
      }
      if (services == null) {
        missing += " services";
      }
      if (urlPatterns == null) {
        missing += " urlPatterns";
      }
      if (userFilter == null) {
        missing += " userFilter";
      }
      if (users == null) {
        missing += " users";
      }
      if (groups == null) {
        missing += " groups";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Rule_Matcher(
          this.packages,
          this.services,
          this.urlPatterns,
          this.userFilter,
          this.users,
          this.groups);
    }
  }

}
