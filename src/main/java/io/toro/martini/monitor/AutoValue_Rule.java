/*
 * Holds one monitor rule as an immutable, serializable value: an optional id, a name and
 * description, an enabled flag, a priority, an optional cost, an optional invocable service name,
 * a Limit and a Matcher. The nested Builder gathers these values, and build requires name,
 * description, enabled, priority, limit and matcher but leaves id, cost and invocableService
 * optional. Accessors carry JsonProperty annotations, and the invocable service is written under
 * the snake_case name invocable_service. equals and hashCode handle the three nullable properties
 * separately and compare the Limit and Matcher through their own equals and hashCode.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import javax.annotation.Nullable;

final class AutoValue_Rule extends Rule {

  /**
   * Nullable, so a rule can be built before it has an id; a rule with a null id equals only
   * another rule whose id is also null.
   */
  private final Long id;
  private final String name;
  private final String description;
  private final boolean enabled;
  private final int priority;
  private final BigDecimal cost;
  private final String invocableService;
  private final Limit limit;
  private final Matcher matcher;
  /**
   * Fixed serialization version; if it is changed, streams written with the old value can no
   * longer be deserialized into this class.
   */
  private static final long serialVersionUID = -2685499471046412356L;

  private AutoValue_Rule(
      @Nullable Long id,
      String name,
      String description,
      boolean enabled,
      int priority,
      @Nullable BigDecimal cost,
      @Nullable String invocableService,
      Limit limit,
      Matcher matcher) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.enabled = enabled;
    this.priority = priority;
    this.cost = cost;
    this.invocableService = invocableService;
    this.limit = limit;
    this.matcher = matcher;
  }

  @Nullable
  @JsonProperty("id")
  @Override
  public Long id() {
    return id;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("description")
  @Override
  public String description() {
    return description;
  }

  @JsonProperty("enabled")
  @Override
  public boolean enabled() {
    return enabled;
  }

  @JsonProperty("priority")
  @Override
  public int priority() {
    return priority;
  }

  @JsonProperty("cost")
  @Nullable
  @Override
  public BigDecimal cost() {
    return cost;
  }

  /**
   * The JSON name uses snake_case while the other accessors use their Java names, so JSON clients
   * must send and read invocable_service.
   */
  @Nullable
  @JsonProperty("invocable_service")
  @Override
  public String invocableService() {
    return invocableService;
  }

  @JsonProperty("limit")
  @Override
  public Limit limit() {
    return limit;
  }

  @JsonProperty("matcher")
  @Override
  public Matcher matcher() {
    return matcher;
  }

  @Override
  public String toString() {
    return "Rule{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "enabled=" + enabled + ", "
        + "priority=" + priority + ", "
        + "cost=" + cost + ", "
        + "invocableService=" + invocableService + ", "
        + "limit=" + limit + ", "
        + "matcher=" + matcher
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Rule is accepted; nullable properties are compared with a null check first so a null
    // field neither throws nor matches a non-null one.
    if (o instanceof Rule) {
      Rule that = (Rule) o;
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && this.name.equals(that.name())
          && this.description.equals(that.description())
          && this.enabled == that.enabled()
          && this.priority == that.priority()
          && (this.cost == null ? that.cost() == null : this.cost.equals(that.cost()))
          && (this.invocableService == null ? that.invocableService() == null : this.invocableService.equals(that.invocableService()))
          && this.limit.equals(that.limit())
          && this.matcher.equals(that.matcher());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Null optional fields contribute 0, so a rule with no id and one whose id hashes to 0 mix in
    // the same value here.
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the flag
    // always changes the hash.
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    h$ ^= (cost == null) ? 0 : cost.hashCode();
    h$ *= 1000003;
    h$ ^= (invocableService == null) ? 0 : invocableService.hashCode();
    h$ *= 1000003;
    h$ ^= limit.hashCode();
    h$ *= 1000003;
    h$ ^= matcher.hashCode();
    return h$;
  }

  static final class Builder extends Rule.Builder {
    private Long id;
    private String name;
    private String description;
    /**
     * Wrapper types for enabled and priority let build() detect that they were never set;
     * primitives would silently default to false and 0.
     */
    private Boolean enabled;
    private Integer priority;
    private BigDecimal cost;
    private String invocableService;
    private Limit limit;
    private Matcher matcher;
    Builder() {
    }
    /**
     * Copies every property, including the nullable ones, from an existing rule so a caller can
     * change a few before building again.
     */
    Builder(Rule source) {
      this.id = source.id();
      this.name = source.name();
      this.description = source.description();
      this.enabled = source.enabled();
      this.priority = source.priority();
      this.cost = source.cost();
      this.invocableService = source.invocableService();
      this.limit = source.limit();
      this.matcher = source.matcher();
    }
    /**
     * Passing null here is allowed and leaves the id unset; build() does not check id.
     */
    @Override
    public Rule.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Rule.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Rule.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Rule.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Rule.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }
    @Override
    public Rule.Builder cost(@Nullable BigDecimal cost) {
      this.cost = cost;
      return this;
    }
    @Override
    public Rule.Builder invocableService(@Nullable String invocableService) {
      this.invocableService = invocableService;
      return this;
    }
    @Override
    public Rule.Builder limit(Limit limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public Rule.Builder matcher(Matcher matcher) {
      this.matcher = matcher;
      return this;
    }
    @Override
    public Rule build() {
      // Only the six required properties are checked here; id, cost and invocableService may stay
      // null. With name and matcher unset the message ends "Missing required properties: name
      // matcher".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.limit == null) {
        missing += " limit";
      }
      if (this.matcher == null) {
        missing += " matcher";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Rule(
          this.id,
          this.name,
          this.description,
          this.enabled,
          this.priority,
          this.cost,
          this.invocableService,
          this.limit,
          this.matcher);
    }
  }

}
