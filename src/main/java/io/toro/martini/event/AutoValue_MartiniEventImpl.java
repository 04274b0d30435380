/*
 * Holds the immutable base event, made of a required type and an optional member and exception,
 * each written to JSON under its own name. The nested Builder creates values and requires only
 * type in build(). toBuilder() copies a value into a fresh Builder. equals() and hashCode() cover
 * the three fields.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;

import javax.annotation.Nullable;

final class AutoValue_MartiniEventImpl extends MartiniEventImpl {
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;

  private AutoValue_MartiniEventImpl(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception) {
    this.type = type;
    this.member = member;
    this.exception = exception;
  }

  @Override
  @JsonProperty("type")
  public Type type() {
    return type;
  }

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
  public String toString() {
    return "MartiniEventImpl{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MartiniEventImpl) {
      MartiniEventImpl that = (MartiniEventImpl) o;
      // Accepts any MartiniEventImpl, and reads the other side through its accessors. type is
      // compared directly since build() never leaves it null.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With member and exception both null this is ((1000003 ^ type.hashCode()) * 1000003) *
    // 1000003, wrapping in int. A non-null member or exception is XORed in at its step instead of
    // 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    return h;
  }

  @Override
  public MartiniEventImpl.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends MartiniEventImpl.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    Builder() {
    }
    Builder(MartiniEventImpl source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
    }
    @Override
    public MartiniEventImpl.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public MartiniEventImpl.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public MartiniEventImpl.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public MartiniEventImpl build() {
      // type is the only required field, so a Builder with just type(...) set builds, and one
      // without it fails with "Missing required properties: type".
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MartiniEventImpl(
          this.type,
          this.member,
          this.exception);
    }
  }

}
