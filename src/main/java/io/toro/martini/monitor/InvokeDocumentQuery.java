/*
 * Holds an invoke-document filter as immutable references that are assembled through the nested
 * Builder and read back through getters. A caller chains Builder setters and then calls build(),
 * which passes the builder to the protected constructor. That constructor copies every field in
 * one step, so the query reflects the builder's state at that moment. Term sets default to empty
 * sets, while ranges and success default to null. Subclasses can reuse the protected constructor
 * with a builder of their own.
 */
package io.toro.martini.monitor;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Set;

/**
 * A query over invoke documents. Each set of terms matches one document property; a null range
 * or success leaves that property unfiltered. The JSON form comes from the mix-ins in
 * io.toro.martini.jackson, where "type" picks this class ("default") or a subclass.
 */
public class InvokeDocumentQuery {

  private final Set<Term> id;
  private final Set<Term> associatedTrackerId;
  private final Range<LocalDateTime> timeInvoked;
  private final Set<Term> packageName;
  private final Set<Term> service;
  private final Boolean success;
  private final Range<BigDecimal> invokeCost;
  private final Set<Term> user;
  private final Set<Term> userGroups;
  private final Range<Long> responseTime;

  /**
   * Copies each builder field by reference and does not copy the sets, so a set that its supplier
   * later changes also changes this query. Calling build() twice on one builder gives two queries
   * that share the same set instances.
   */
  protected InvokeDocumentQuery(Builder builder) {
    this.id = builder.id;
    this.associatedTrackerId = builder.associatedTrackerId;
    this.timeInvoked = builder.timeInvoked;
    this.packageName = builder.packageName;
    this.service = builder.service;
    this.success = builder.success;
    this.invokeCost = builder.invokeCost;
    this.user = builder.user;
    this.userGroups = builder.userGroups;
    this.responseTime = builder.responseTime;
  }

  public Set<Term> getId() {
    return id;
  }

  public Set<Term> getAssociatedTrackerId() {
    return associatedTrackerId;
  }

  public Range<LocalDateTime> getTimeInvoked() {
    return timeInvoked;
  }

  public Set<Term> getPackageName() {
    return packageName;
  }

  public Set<Term> getService() {
    return service;
  }

  public Boolean getSuccess() {
    return success;
  }

  public Range<BigDecimal> getInvokeCost() {
    return invokeCost;
  }

  public Set<Term> getUser() {
    return user;
  }

  public Set<Term> getUserGroups() {
    return userGroups;
  }

  public Range<Long> getResponseTime() {
    return responseTime;
  }

  public static class Builder {

    /**
     * Term sets start as Collections.emptySet(), so a query built without any setter calls still
     * returns non-null, unmodifiable sets from its getters.
     */
    private Set<Term> id = Collections.emptySet();
    private Set<Term> associatedTrackerId = Collections.emptySet();
    /**
     * Ranges and success start null, so a query built with only service(...) set filters nothing
     * by time, cost, outcome or response time.
     */
    private Range<LocalDateTime> timeInvoked;
    private Set<Term> packageName = Collections.emptySet();
    private Set<Term> service = Collections.emptySet();
    private Boolean success;
    private Range<BigDecimal> invokeCost;
    private Set<Term> user = Collections.emptySet();
    private Set<Term> userGroups = Collections.emptySet();
    private Range<Long> responseTime;

    /**
     * Each setter replaces the earlier value instead of merging with it, and returns this so calls
     * can chain; calling id twice keeps only the second set.
     */
    public Builder id(Set<Term> id) {
      this.id = id;
      return this;
    }

    public Builder associatedTrackerId(Set<Term> associatedTrackerId) {
      this.associatedTrackerId = associatedTrackerId;
      return this;
    }

    public Builder timeInvoked(Range<LocalDateTime> timeInvoked) {
      this.timeInvoked = timeInvoked;
      return this;
    }

    public Builder packageName(Set<Term> packageName) {
      this.packageName = packageName;
      return this;
    }

    public Builder service(Set<Term> service) {
      this.service = service;
      return this;
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder invokeCost(Range<BigDecimal> invokeCost) {
      this.invokeCost = invokeCost;
      return this;
    }

    public Builder user(Set<Term> user) {
      this.user = user;
      return this;
    }

    public Builder userGroups(Set<Term> userGroups) {
      this.userGroups = userGroups;
      return this;
    }

    public Builder responseTime(Range<Long> responseTime) {
      this.responseTime = responseTime;
      return this;
    }

    /**
     * Reads the builder's fields at call time, so setter calls made after build() affect only
     * queries built later.
     */
    public InvokeDocumentQuery build() {
      return new InvokeDocumentQuery(this);
    }

  }

}
