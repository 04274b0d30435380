/*
 * Base of the rule filter metadata types. It holds a user filter and four sets of watched names,
 * all copied by reference from an abstract Builder. Each subclass adds its own fields to a Builder
 * subclass and implements build to call its own constructor, which first passes the builder up to
 * this constructor.
 */
package io.toro.martini.monitor;

import io.toro.martini.monitor.Rule.Matcher.UserFilter;

import java.util.Collections;
import java.util.Set;

/**
 * What a monitor rule watches: the services, packages, users and groups it applies to. The
 * JSON form comes from the mix-ins in io.toro.martini.jackson; this type alone reads as a
 * {@link GenericFilterMetadata}.
 */
public abstract class FilterRuleMetadata {

  /**
   * No default exists for userFilter, so it stays null unless userFilter is called; the four sets
   * default to empty instead.
   */
  private final UserFilter userFilter;
  private final Set<String> watchedServices;
  private final Set<String> watchedPackages;
  private final Set<String> watchedUsers;
  private final Set<String> watchedUserGroups;

  /**
   * Reads the Builder's private fields directly, which is allowed because Builder is nested in
   * this class; subclasses reach these values only through this constructor.
   */
  protected FilterRuleMetadata(Builder builder) {
    this.userFilter = builder.userFilter;
    this.watchedServices = builder.watchedServices;
    this.watchedPackages = builder.watchedPackages;
    this.watchedUsers = builder.watchedUsers;
    this.watchedUserGroups = builder.watchedUserGroups;
  }

  public UserFilter getUserFilter() {
    return userFilter;
  }

  public Set<String> getWatchedServices() {
    return watchedServices;
  }

  public Set<String> getWatchedPackages() {
    return watchedPackages;
  }

  public Set<String> getWatchedUsers() {
    return watchedUsers;
  }

  public Set<String> getWatchedUserGroups() {
    return watchedUserGroups;
  }

  public abstract static class Builder {

    private UserFilter userFilter;
    private Set<String> watchedServices = Collections.emptySet();
    private Set<String> watchedPackages = Collections.emptySet();
    private Set<String> watchedUsers = Collections.emptySet();
    private Set<String> watchedUserGroups = Collections.emptySet();

    /**
     * Each setter returns this base Builder type, so once a chain calls one of them, a subclass
     * setter can no longer be called without a cast.
     */
    public Builder userFilter(UserFilter userFilter) {
      this.userFilter = userFilter;
      return this;
    }

    public Builder watchedServices(Set<String> watchedServices) {
      this.watchedServices = watchedServices;
      return this;
    }

    public Builder watchedPackages(Set<String> watchedPackages) {
      this.watchedPackages = watchedPackages;
      return this;
    }

    public Builder watchedUsers(Set<String> watchedUsers) {
      this.watchedUsers = watchedUsers;
      return this;
    }

    public Builder watchedUserGroups(Set<String> watchedUserGroups) {
      this.watchedUserGroups = watchedUserGroups;
      return this;
    }

    /**
     * Subclasses override this with a covariant return, but through a base-typed reference the
     * result is still a FilterRuleMetadata.
     */
    public abstract FilterRuleMetadata build();

  }

}
