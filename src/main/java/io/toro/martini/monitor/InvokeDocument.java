/*
 * Base record of one service invocation, covering identity, timing, outcome, cost and user data. A
 * subclass's build calls its own constructor, which passes the builder here so every value is
 * copied by reference. Package and service names come only from the protected Builder constructor,
 * which subclass builders call with their own required values, and the rest come from chained
 * setters.
 */
package io.toro.martini.monitor;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;

/**
 * A record of one service invocation. Its JSON form comes from the mix-ins in
 * io.toro.martini.jackson, where "type" picks {@link HttpInvokeDocument} or
 * {@link EndpointInvokeDocument}.
 */
public abstract class InvokeDocument {

  private final String id;
  private final String associatedTrackerId;
  /**
   * Primitive longs, so an unset time reads 0 and a responseTime of 0 cannot be told apart from a
   * missing one.
   */
  private final long timeInvoked;
  private final long responseTime;
  private final String packageName;
  private final String serviceName;
  /**
   * Defaults to false, so a document built without success(true) reads as failed.
   */
  private final boolean success;
  /**
   * No default exists, so invokeCost is null unless set.
   */
  private final BigDecimal invokeCost;
  private final String user;
  private final Set<String> userGroups;

  /**
   * Builder fields are private, and only this constructor reads them, so every subclass must pass
   * its builder here.
   */
  protected InvokeDocument(Builder builder) {
    this.id = builder.id;
    this.associatedTrackerId = builder.associatedTrackerId;
    this.timeInvoked = builder.timeInvoked;
    this.responseTime = builder.responseTime;
    this.packageName = builder.packageName;
    this.serviceName = builder.serviceName;
    this.success = builder.success;
    this.invokeCost = builder.invokeCost;
    this.user = builder.user;
    this.userGroups = builder.userGroups;
  }

  public String getId() {
    return id;
  }

  public String getAssociatedTrackerId() {
    return associatedTrackerId;
  }

  public long getTimeInvoked() {
    return timeInvoked;
  }

  public long getResponseTime() {
    return responseTime;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getServiceName() {
    return serviceName;
  }

  public boolean isSuccess() {
    return success;
  }

  public BigDecimal getInvokeCost() {
    return invokeCost;
  }

  public String getUser() {
    return user;
  }

  public Set<String> getUserGroups() {
    return userGroups;
  }

  /**
   * The mix-ins bind JSON properties to these fields by name.
   */
  public abstract static class Builder {

    private String id;
    private String associatedTrackerId;
    private long timeInvoked;
    private long responseTime;
    private String packageName;
    private String serviceName;
    private boolean success;
    private BigDecimal invokeCost;
    private String user;
    /**
     * userGroups starts as an empty set while user starts as null, so check user for null but
     * userGroups for emptiness.
     */
    private Set<String> userGroups = Collections.emptySet();

    /**
     * Protected so that only subclass builders create one; no setter changes package or service
     * name afterwards.
     */
    protected Builder(String packageName, String serviceName) {
      this.packageName = packageName;
      this.serviceName = serviceName;
    }

    /**
     * Every setter returns this base Builder type, so a chain started on a subclass Builder must
     * call its own setters before these, or cast back.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder associatedTrackerId(String associatedTrackerId) {
      this.associatedTrackerId = associatedTrackerId;
      return this;
    }

    public Builder timeInvoked(long timeInvoked) {
      this.timeInvoked = timeInvoked;
      return this;
    }

    public Builder responseTime(long responseTime) {
      this.responseTime = responseTime;
      return this;
    }

    public Builder success(boolean success) {
      this.success = success;
      return this;
    }

    public Builder invokeCost(BigDecimal invokeCost) {
      this.invokeCost = invokeCost;
      return this;
    }

    public Builder user(String user) {
      this.user = user;
      return this;
    }

    public Builder userGroups(Set<String> userGroups) {
      this.userGroups = userGroups;
      return this;
    }

    public abstract InvokeDocument build();

  }

}
