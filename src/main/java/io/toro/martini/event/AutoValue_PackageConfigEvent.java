/*
 * Holds one package configuration event as an immutable value: the event type, an optional member
 * and exception, the package name and the configuration event kind. The constructor is private, so
 * instances come only from the nested Builder, whose build() rejects a missing type, package name
 * or event before constructing. toBuilder() copies an instance back into a builder so a changed
 * copy can be made. equals and hashCode cover all five properties and treat a null member or
 * exception as matching only null. Jackson annotations fix the JSON property names and leave four
 * member fields out of serialized output.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.ipackage.PackageConfigEventType;

import javax.annotation.Nullable;

final class AutoValue_PackageConfigEvent extends PackageConfigEvent {
  /**
   * The fields are final and set once in the constructor, so an instance never changes after
   * build().
   */
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;
  private final String packageName;
  private final PackageConfigEventType event;

  /**
   * Only build() calls this constructor, so type, packageName and event are non-null here and
   * later methods can dereference them without checks.
   */
  private AutoValue_PackageConfigEvent(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      String packageName,
      PackageConfigEventType event) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.packageName = packageName;
    this.event = event;
  }

  @Override
  @JsonProperty("type")
  public Type type() {
    return type;
  }

  /**
   * On serialization, Jackson drops the four listed Member properties from the nested member
   * object.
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
  @JsonProperty("packageName")
  public String packageName() {
    return packageName;
  }

  @Override
  @JsonProperty("event")
  public PackageConfigEventType event() {
    return event;
  }

  @Override
  public String toString() {
    return "PackageConfigEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "packageName=" + packageName + ", "
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PackageConfigEvent qualifies, not just this class, and the comparison goes through the
    // other object's accessors.
    if (o instanceof PackageConfigEvent) {
      PackageConfigEvent that = (PackageConfigEvent) o;
      // type, packageName and event are dereferenced without a null check because build()
      // guarantees they are set; member and exception take the null-aware branch.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.packageName.equals(that.packageName())
          && this.event.equals(that.event());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next property's hash, so field order
    // matters; a null member or exception adds 0, and int overflow simply wraps.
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
    h ^= event.hashCode();
    return h;
  }

  @Override
  public PackageConfigEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PackageConfigEvent.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    private String packageName;
    private PackageConfigEventType event;
    Builder() {
    }
    /**
     * Copies every property from source, including null member or exception, so build() on an
     * untouched copy gives an equal event.
     */
    Builder(PackageConfigEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.packageName = source.packageName();
      this.event = source.event();
    }
    @Override
    public PackageConfigEvent.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public PackageConfigEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public PackageConfigEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public PackageConfigEvent.Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public PackageConfigEvent.Builder event(PackageConfigEventType event) {
      this.event = event;
      return this;
    }
    @Override
    public PackageConfigEvent build() {
      // Builds a space-separated list of missing names; for example, if only type and event are
      // unset, the message reads "Missing required properties: type event". member and exception
      // are not checked and may stay null.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (packageName == null) {
        missing += " packageName";
      }
      if (event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The stored references are passed as they are, so a builder can be reused after build()
      // without changing events it already produced.
      return new AutoValue_PackageConfigEvent(
          this.type,
          this.member,
          this.exception,
          this.packageName,
          this.event);
    }
  }

}
