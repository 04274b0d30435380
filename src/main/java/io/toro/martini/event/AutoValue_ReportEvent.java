/*
 * Holds one report event as an immutable value: the type, an optional member and exception, the
 * Report concerned and a report event kind. Instances are built only through Builder, whose
 * build() requires type, report and event. toBuilder() supports copy-and-modify. equals accepts
 * any ReportEvent with matching accessor values, and hashCode mixes the same five properties in
 * the same order. Jackson annotations give the JSON names and hide four member properties.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.report.Report;

import javax.annotation.Nullable;

final class AutoValue_ReportEvent extends ReportEvent {
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;
  private final Report report;
  private final ReportEvent.Event event;

  /**
   * Only build() calls this private constructor, after confirming type, report and event are
   * non-null.
   */
  private AutoValue_ReportEvent(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      Report report,
      ReportEvent.Event event) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.report = report;
    this.event = event;
  }

  @Override
  @JsonProperty("type")
  public Type type() {
    return type;
  }

  /**
   * This JSON filter applies only when member is serialized as part of a ReportEvent.
   */
  @Override
  @Nullable
  @JsonProperty("member")
  @JsonIgnoreProperties({"lastIpAddressLoginFailed", "lastIpAddressLoginSuccess", "marketplacePrefix", "productKey"})
  public Member member() {
    return member;
  }

  @Override
  @Nullable
  @JsonProperty("exception")
  public ExceptionMessage exception() {
    return exception;
  }

  @Override
  @JsonProperty("report")
  public Report report() {
    return report;
  }

  @Override
  @JsonProperty("event")
  public ReportEvent.Event event() {
    return event;
  }

  @Override
  public String toString() {
    return "ReportEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "report=" + report + ", "
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReportEvent) {
      ReportEvent that = (ReportEvent) o;
      // report.equals defines report equality here, and hashCode uses report.hashCode the same
      // way, so the two stay consistent only if Report keeps its own pair consistent.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.report.equals(that.report())
          && this.event.equals(that.event());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each property is folded in by multiplying by 1000003 and XORing its hash.
    // Nulls in member or exception add 0, and arithmetic wraps on overflow.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    h *= 1000003;
    h ^= report.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

  @Override
  public ReportEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ReportEvent.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    private Report report;
    private ReportEvent.Event event;
    Builder() {
    }
    /**
     * Every property is copied, so calling build() at once on a copy yields an event equal to
     * source.
     */
    Builder(ReportEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.report = source.report();
      this.event = source.event();
    }
    @Override
    public ReportEvent.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public ReportEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public ReportEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public ReportEvent.Builder report(Report report) {
      this.report = report;
      return this;
    }
    @Override
    public ReportEvent.Builder event(ReportEvent.Event event) {
      this.event = event;
      return this;
    }
    @Override
    public ReportEvent build() {
      // Required properties are type, report and event. For example, a builder with only type set
      // fails with "Missing required properties: report event".
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (report == null) {
        missing += " report";
      }
      if (event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReportEvent(
          this.type,
          this.member,
          this.exception,
          this.report,
          this.event);
    }
  }

}
