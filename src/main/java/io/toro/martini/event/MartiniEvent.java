/*
 * Base type for every event carried here: a type tag, an optional member and an optional
 * exception. Jackson chooses the concrete class from the existing "type" property using the names
 * registered in JsonSubTypes, and an unregistered name falls back to MartiniEventImpl. Each
 * subtype's builder presets its own Type value, so the tag written on serialization always matches
 * the subtype name used to read it back.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.marketplace.core.member.Member;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * EXISTING_PROPERTY means the discriminator is the type() property itself, not an extra field
 * Jackson adds. defaultImpl handles names missing from the list below.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  property = "type",
  defaultImpl = MartiniEventImpl.class
)
@JsonSubTypes({
  // Each registered name spells a Type constant exactly. Adding an event class needs both a new
  // constant and an entry here, or its JSON will deserialize as MartiniEventImpl.
  @JsonSubTypes.Type(value = FileEvent.class, name = "FILE"),
  @JsonSubTypes.Type(value = PackageLifecycleEvent.class, name = "PACKAGE_LIFECYCLE"),
  @JsonSubTypes.Type(value = PackageConfigEvent.class, name = "PACKAGE_CONFIG"),
  @JsonSubTypes.Type(value = EndpointEvent.class, name = "ENDPOINT"),
  @JsonSubTypes.Type(value = DatabaseEvent.class, name = "DATABASE"),
  @JsonSubTypes.Type(value = ReportEvent.class, name = "REPORT"),
  @JsonSubTypes.Type(value = CompilationEvent.class, name = "COMPILATION")
})
public abstract class MartiniEvent implements Serializable {

  @JsonProperty("type")
  public abstract Type type();

  // Leaves four member properties, login IPs, marketplace prefix and product key, out of
  // serialized events. The concrete classes repeat the same filter on their overrides.
  @Nullable
  @JsonProperty("member")
  @JsonIgnoreProperties({
    "productKey",
    "marketplacePrefix",
    "lastIpAddressLoginSuccess",
    "lastIpAddressLoginFailed",
  })
  public abstract Member member();

  @Nullable
  @JsonProperty("exception")
  public abstract ExceptionMessage exception();

  /**
   * Base builder shared by all event types; unknown JSON properties are ignored.
   *
   * @param <B> the concrete builder type
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  protected static abstract class Builder<B extends Builder<B>> {

    /**
     * The type setter is protected, so outside code cannot retag an event. Subclasses call it in
     * builder() to preset the tag, and Jackson can still set it from JSON.
     */
    @JsonProperty("type")
    protected abstract B type(Type type);

    @JsonProperty("member")
    public abstract B member(Member member);

    @JsonProperty("exception")
    public abstract B exception(ExceptionMessage exceptionMessage);
  }

  // UNRECOGNIZED has no subtype entry and is the tag MartiniEventImpl presets for events read from
  // JSON with an unregistered type name.
  public enum Type {
    FILE, ENDPOINT, PACKAGE_LIFECYCLE, PACKAGE_CONFIG, DATABASE, REPORT, COMPILATION, UNRECOGNIZED
  }

}
