/*
 * Holds an immutable endpoint event. It adds the package name, the endpoint and the endpoint event
 * kind to the common type, member and exception fields, each written to JSON under its own name.
 * Values come only from the nested Builder, which validates in build(). toBuilder() copies a
 * value's fields into a fresh Builder for a modified copy. equals() and hashCode() cover all six
 * fields.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.endpoint.Endpoint;

import javax.annotation.Nullable;

/**
 * Immutable value. type, packageName, endpoint and event are always non-null because build()
 * rejects them when missing. member and exception may be null.
 */
final class AutoValue_EndpointEvent extends EndpointEvent {

  private final MartiniEvent.Type type;

  private final Member member;

  private final ExceptionMessage exception;

  /**
   * Kept apart from the endpoint's own fields. equals() compares it separately, so two events for
   * equal endpoints in different packages differ.
   */
  private final String packageName;

  private final Endpoint endpoint;

  private final Endpoint.Event event;

  private AutoValue_EndpointEvent(
      MartiniEvent.Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      String packageName,
      Endpoint endpoint,
      Endpoint.Event event) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.packageName = packageName;
    this.endpoint = endpoint;
    this.event = event;
  }

  @JsonProperty("type")
  @Override
  public MartiniEvent.Type type() {
    return type;
  }

  /**
   * Jackson leaves these four Member properties out of the event's JSON.
   */
  @JsonIgnoreProperties({"productKey", "marketplacePrefix", "lastIpAddressLoginSuccess", "lastIpAddressLoginFailed"})
  @JsonProperty("member")
  @Nullable
  @Override
  public Member member() {
    return member;
  }

  @JsonProperty("exception")
  @Nullable
  @Override
  public ExceptionMessage exception() {
    return exception;
  }

  @JsonProperty("packageName")
  @Override
  public String packageName() {
    return packageName;
  }

  @JsonProperty("endpoint")
  @Override
  public Endpoint endpoint() {
    return endpoint;
  }

  @JsonProperty("event")
  @Override
  public Endpoint.Event event() {
    return event;
  }

  @Override
  public String toString() {
    return "EndpointEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "packageName=" + packageName + ", "
        + "endpoint=" + endpoint + ", "
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EndpointEvent) {
      EndpointEvent that = (EndpointEvent) o;
      // Works against the EndpointEvent type and its accessors, so any EndpointEvent with the same
      // six values counts as equal. Only member and exception need the null-safe form.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.packageName.equals(that.packageName())
          && this.endpoint.equals(that.endpoint())
          && this.event.equals(that.event());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR the field's hash, using
    // 0 for a null member or exception. The int overflow is intended to wrap.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    h ^= endpoint.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

  @Override
  public EndpointEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends EndpointEvent.Builder {
    private MartiniEvent.Type type;
    private Member member;
    private ExceptionMessage exception;
    private String packageName;
    private Endpoint endpoint;
    private Endpoint.Event event;
    Builder() {
    }
    /**
     * The new Builder holds the same references as the source, including the endpoint object, so
     * nothing is copied deeply.
     */
    Builder(EndpointEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.packageName = source.packageName();
      this.endpoint = source.endpoint();
      this.event = source.event();
    }
    @Override
    public EndpointEvent.Builder type(MartiniEvent.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public EndpointEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public EndpointEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public EndpointEvent.Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public EndpointEvent.Builder endpoint(Endpoint endpoint) {
      this.endpoint = endpoint;
      return this;
    }
    @Override
    public EndpointEvent.Builder event(Endpoint.Event event) {
      this.event = event;
      return this;
    }
    @Override
    public EndpointEvent build() {
      // Each required field that is still null adds its name to the message. For example, an unset
      // packageName and endpoint give "Missing required properties: packageName endpoint". member
      // and exception may stay null.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.packageName == null) {
        missing += " packageName";
      }
      if (this.endpoint == null) {
        missing += " endpoint";
      }
      if (this.event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EndpointEvent(
          this.type,
          this.member,
          this.exception,
          this.packageName,
          this.endpoint,
          this.event);
    }
  }

}
