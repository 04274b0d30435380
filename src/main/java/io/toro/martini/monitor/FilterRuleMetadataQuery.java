/*
 * The query counterpart of FilterRuleMetadata, with the same user filter and four watched-name
 * sets. Unlike the metadata base, both this class and its Builder are concrete, so a plain query
 * can be built directly. Subclass queries extend Builder, override build, and pass the builder up
 * through the protected constructor, which copies each value by reference.
 */
package io.toro.martini.monitor;

import io.toro.martini.monitor.Rule.Matcher.UserFilter;

import java.util.Collections;
import java.util.Set;

/**
 * A query over filter rule metadata, by the same properties. The JSON form comes from the
 * mix-ins in io.toro.martini.jackson, where "type" picks this class ("default") or a subclass.
 */
public class FilterRuleMetadataQuery {

  private final UserFilter userFilter;
  private final Set<String> watchedServices;
  private final Set<String> watchedPackages;
  private final Set<String> watchedUsers;
  private final Set<String> watchedUserGroups;

  protected FilterRuleMetadataQuery(Builder builder) {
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

  public static class Builder {

    /**
     * Defaults to null, while every set defaults to empty, so a built query cannot tell an unset
     * set from one that was set to empty.
     */
    private UserFilter userFilter;
    private Set<String> watchedServices = Collections.emptySet();
    private Set<String> watchedPackages = Collections.emptySet();
    private Set<String> watchedUsers = Collections.emptySet();
    private Set<String> watchedUserGroups = Collections.emptySet();

    /**
     * Returns this base Builder type, so subclass criteria must be set earlier in the chain or
     * reached through a cast.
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
     * Subclass builders override this, so the runtime type follows the builder you started from
     * even after inherited setters have narrowed the static type.
     */
    public FilterRuleMetadataQuery build() {
      return new FilterRuleMetadataQuery(this);
    }

  }

}
