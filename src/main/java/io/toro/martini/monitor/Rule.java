package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import io.toro.martini.invocation.Service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

/**
 * A monitor rule to determine whether/how a service should be monitored.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_Rule.Builder.class)
public abstract class Rule implements Serializable {

  private static final long serialVersionUID = -2685499471046412356L;

  /**
   * Nullable, so a rule can be built and serialized before it has an id.
   */
  @Nullable
  @JsonProperty("id")
  public abstract Long id();

  @JsonProperty("name")
  public abstract String name();

  @JsonProperty("description")
  public abstract String description();

  @JsonProperty("enabled")
  public abstract boolean enabled();

  @JsonProperty("priority")
  public abstract int priority();

  /**
   * Optional; it stays null unless cost is set.
   */
  @JsonProperty("cost")
  @Nullable
  public abstract BigDecimal cost();

  @Nullable
  @JsonProperty("invocable_service")
  public abstract String invocableService();

  @JsonProperty("limit")
  public abstract Limit limit();

  @JsonProperty("matcher")
  public abstract Matcher matcher();

  /**
   * Only enabled has a default (true); name, description, priority, limit and matcher have none,
   * so build throws IllegalStateException if any of them was not set.
   */
  public static Builder builder() {
    return new AutoValue_Rule.Builder()
        .enabled(true);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("id")
    public abstract Builder id(Long id);

    @JsonProperty("name")
    public abstract Builder name(String name);

    @JsonProperty("description")
    public abstract Builder description(String description);

    @JsonProperty("enabled")
    public abstract Builder enabled(boolean enabled);

    @JsonProperty("priority")
    public abstract Builder priority(int priority);

    @JsonProperty("cost")
    public abstract Builder cost(BigDecimal cost);

    public Builder invocableService(String packageName, Service service) {
      Preconditions.checkArgument(packageName != null, "null packageName");
      Preconditions.checkArgument(service != null, "null service");
      return invocableService(packageName + "://" + service.qualifiedName());
    }

    @JsonProperty("invocable_service")
    public abstract Builder invocableService(String invocableService);

    @JsonProperty("limit")
    public abstract Builder limit(Rule.Limit limit);

    @JsonProperty("matcher")
    public abstract Builder matcher(Rule.Matcher matcher);

    public abstract Rule build();

  }

  /**
   * Defines usage limits by time frame.
   */
  @AutoValue
  @JsonDeserialize(builder = AutoValue_Rule_Limit.Builder.class)
  public static abstract class Limit implements Serializable {

    private static final long serialVersionUID = -2993735266194460923L;

    /**
     * Any limit defined by a time frame represents either a calendar or rolling period.
     */
    public static enum DateType {

      /** For calendar periods that loop */
      CALENDAR,

      /** For periods that roll with time */
      ROLLING,

    }

    @Nullable
    @JsonProperty("date_type")
    public abstract DateType dateType();

    @JsonProperty("per_month")
    @Nullable
    public abstract Integer perMonth();

    @JsonProperty("per_week")
    @Nullable
    public abstract Integer perWeek();

    @JsonProperty("per_hour")
    @Nullable
    public abstract Integer perHour();

    @JsonProperty("per_day")
    @Nullable
    public abstract Integer perDay();

    @JsonProperty("per_minute")
    @Nullable
    public abstract Integer perMinute();

    /**
     * No defaults are preset, so an empty builder builds a Limit whose fields are all null.
     */
    public static Builder builder() {
      return new AutoValue_Rule_Limit.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @JsonProperty("date_type")
      public abstract Builder dateType(DateType dateType);

      @JsonProperty("per_month")
      public abstract Builder perMonth(Integer perMonth);

      @JsonProperty("per_week")
      public abstract Builder perWeek(Integer perWeek);

      @JsonProperty("per_day")
      public abstract Builder perDay(Integer perDay);

      @JsonProperty("per_hour")
      public abstract Builder perHour(Integer perHour);

      @JsonProperty("per_minute")
      public abstract Builder perMinute(Integer perMinute);

      public abstract Limit build();

    }

  }

  /**
   * Defines criteria for those for which monitoring applies.
   */
  @AutoValue
  @JsonDeserialize(builder = AutoValue_Rule_Matcher.Builder.class)
  public static abstract class Matcher implements Serializable {

    private static final long serialVersionUID = 6729351315990602986L;

    /**
     * Filter by martini users.
     */
    public static enum UserFilter {

      /** Everyone. */
      EVERYONE,

      /** Only anonymous. */
      ANONYMOUS,

      /** Only martini users. */
      MARTINI_USERS

    }

    /**
     * Packages to monitor.
     *
     * @return packages to monitor
     */
    @JsonProperty("packages")
    public abstract Set<String> packages();

    /**
     * Services to monitor.
     *
     * @return services to monitor
     */
    @JsonProperty("services")
    public abstract Set<String> services();

    /**
     * URL patterns to monitor.
     *
     * @return URL patterns to monitor
     */
    @JsonProperty("url_patterns")
    public abstract Set<String> urlPatterns();

    /**
     * Martini user preference.
     *
     * @return martini user preference
     */
    @JsonProperty("user_filter")
    public abstract UserFilter userFilter();

    /**
     * Martini users.
     *
     * @return martini users
     */
    @JsonProperty("users")
    public abstract Set<String> users();

    /**
     * Martini groups.
     *
     * @return groups
     */
    @JsonProperty("groups")
    public abstract Set<String> groups();

    /**
     * Each set starts as its own fresh HashSet, so an unset criterion builds as an empty set
     * rather than failing build.
     */
    public static Builder builder() {
      return new AutoValue_Rule_Matcher.Builder()
          .packages(new HashSet<>())
          .services(new HashSet<>())
          .urlPatterns(new HashSet<>())
          .users(new HashSet<>())
          .groups(new HashSet<>());
    }

    @AutoValue.Builder
    public abstract static class Builder {

      @JsonProperty("packages")
      public abstract Builder packages(Set<String> packages);

      @JsonProperty("services")
      public abstract Builder services(Set<String> services);

      public Builder services(Multimap<String, Service> packageNameToServiceMap) {
        Set<String> services = new HashSet<>();
        for (String packageName : packageNameToServiceMap.keySet()) {
          // The package name is captured per key, so each service is prefixed with the package it
          // was listed under.
          Set<String> packageServices = packageNameToServiceMap.get(packageName).stream()
              .map(s -> packageName + "://" + s.qualifiedName())
              .collect(Collectors.toSet());
          services.addAll(packageServices);
        }
        return services(services);
      }

      @JsonProperty("url_patterns")
      public abstract Builder urlPatterns(Set<String> urlPatterns);

      @JsonProperty("user_filter")
      public abstract Builder userFilter(UserFilter userFilter);

      @JsonProperty("users")
      public abstract Builder users(Set<String> users);

      @JsonProperty("groups")
      public abstract Builder groups(Set<String> groups);

      public abstract Matcher build();

    }

  }

}
