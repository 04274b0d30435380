/*
 * Holds the settings of an RSS feed endpoint as an immutable value, with a Builder used to create
 * or edit it. The flow matches the other endpoint values: chained Builder setters, then autoBuild
 * checks the required properties and calls the private constructor, and toBuilder reloads a
 * Builder from an existing value. On top of the shared endpoint properties it carries a poll
 * interval, an only-new-entries flag and the feed URI. equals and hashCode use all thirteen
 * fields, with null-aware handling for runAs, packageName and documentType.
 */
package io.toro.martini.endpoint;

import java.net.URI;

import javax.annotation.Nullable;

/**
 * Has no setters and only final fields. An edited endpoint is made with toBuilder and autoBuild,
 * never by changing an instance.
 */
final class AutoValue_RssEndpoint extends RssEndpoint {

  private final Endpoint.Type type;
  private final String name;
  private final String service;
  private final boolean enabled;
  private final boolean modifiable;
  private final Endpoint.Status status;
  private final boolean track;
  private final String runAs;
  private final String packageName;
  private final String documentType;
  private final long pollInterval;
  private final boolean onlyNewEntries;
  private final URI uri;

  /**
   * Only reachable through autoBuild, which rejects nulls in the ten required properties. This
   * constructor therefore does not check them again.
   */
  private AutoValue_RssEndpoint(
      Endpoint.Type type,
      String name,
      String service,
      boolean enabled,
      boolean modifiable,
      Endpoint.Status status,
      boolean track,
      @Nullable String runAs,
      @Nullable String packageName,
      @Nullable String documentType,
      long pollInterval,
      boolean onlyNewEntries,
      URI uri) {
    this.type = type;
    this.name = name;
    this.service = service;
    this.enabled = enabled;
    this.modifiable = modifiable;
    this.status = status;
    this.track = track;
    this.runAs = runAs;
    this.packageName = packageName;
    this.documentType = documentType;
    this.pollInterval = pollInterval;
    this.onlyNewEntries = onlyNewEntries;
    this.uri = uri;
  }

  @Override
  public Endpoint.Type type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String service() {
    return service;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public boolean modifiable() {
    return modifiable;
  }

  @Override
  public Endpoint.Status status() {
    return status;
  }

  @Override
  public boolean track() {
    return track;
  }

  @Nullable
  @Override
  public String runAs() {
    return runAs;
  }

  @Nullable
  @Override
  public String packageName() {
    return packageName;
  }

  @Nullable
  @Override
  public String documentType() {
    return documentType;
  }

  /**
   * The value is returned as stored. autoBuild places no bound on it, so zero or a negative value
   * passes through unchanged.
   */
  @Override
  public long pollInterval() {
    return pollInterval;
  }

  @Override
  public boolean onlyNewEntries() {
    return onlyNewEntries;
  }

  @Override
  public URI uri() {
    return uri;
  }

  @Override
  public String toString() {
    return "RssEndpoint{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "service=" + service + ", "
        + "enabled=" + enabled + ", "
        + "modifiable=" + modifiable + ", "
        + "status=" + status + ", "
        + "track=" + track + ", "
        + "runAs=" + runAs + ", "
        + "packageName=" + packageName + ", "
        + "documentType=" + documentType + ", "
        + "pollInterval=" + pollInterval + ", "
        + "onlyNewEntries=" + onlyNewEntries + ", "
        + "uri=" + uri
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RssEndpoint with the same values counts as equal because the other side is read only
    // through its accessors. The nullable trio matches when both are null, and the URI is compared
    // with URI.equals.
    if (o instanceof RssEndpoint) {
      RssEndpoint that = (RssEndpoint) o;
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.service.equals(that.service())
          && this.enabled == that.enabled()
          && this.modifiable == that.modifiable()
          && this.status.equals(that.status())
          && this.track == that.track()
          && (this.runAs == null ? that.runAs() == null : this.runAs.equals(that.runAs()))
          && (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()))
          && (this.documentType == null ? that.documentType() == null : this.documentType.equals(that.documentType()))
          && this.pollInterval == that.pollInterval()
          && this.onlyNewEntries == that.onlyNewEntries()
          && this.uri.equals(that.uri());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs each field's hash in declaration order. Any field added
    // to equals must also be added here so that equal endpoints keep equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= service.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= modifiable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= track ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (runAs == null) ? 0 : runAs.hashCode();
    h$ *= 1000003;
    h$ ^= (packageName == null) ? 0 : packageName.hashCode();
    h$ *= 1000003;
    h$ ^= (documentType == null) ? 0 : documentType.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit interval into an int the way Long.hashCode does. The compound XOR keeps
    // only the low 32 bits. For 5000 the high half is 0, so 5000 is mixed in. For 0x100000001 the
    // halves cancel to 0x100000000, and 0 remains after the narrowing.
    h$ ^= (pollInterval >>> 32) ^ pollInterval;
    h$ *= 1000003;
    h$ ^= onlyNewEntries ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= uri.hashCode();
    return h$;
  }

  /**
   * Returns a new Builder preloaded from this endpoint. Changes made through it affect only the
   * endpoint that a later autoBuild returns.
   */
  @Override
  public RssEndpoint.Builder toBuilder() {
    return new AutoValue_RssEndpoint.Builder(this);
  }

  /**
   * Each setter stores its argument and returns this Builder. Nothing is validated until autoBuild
   * runs.
   */
  static final class Builder extends RssEndpoint.Builder {
    private Endpoint.Type type;
    private String name;
    private String service;
    private Boolean enabled;
    private Boolean modifiable;
    private Endpoint.Status status;
    private Boolean track;
    private String runAs;
    private String packageName;
    private String documentType;
    /**
     * Boxed so that null marks an interval that was never set. A primitive long would default to 0
     * and pass the required check without being set.
     */
    private Long pollInterval;
    private Boolean onlyNewEntries;
    private URI uri;
    Builder() {
    }
    /**
     * Copies all properties from the source, boxing the primitives. Each required field is
     * therefore non-null and autoBuild on the unchanged copy succeeds.
     */
    Builder(RssEndpoint source) {
      this.type = source.type();
      this.name = source.name();
      this.service = source.service();
      this.enabled = source.enabled();
      this.modifiable = source.modifiable();
      this.status = source.status();
      this.track = source.track();
      this.runAs = source.runAs();
      this.packageName = source.packageName();
      this.documentType = source.documentType();
      this.pollInterval = source.pollInterval();
      this.onlyNewEntries = source.onlyNewEntries();
      this.uri = source.uri();
    }
    @Override
    public RssEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public RssEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RssEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public RssEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public RssEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public RssEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public RssEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public RssEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public RssEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public RssEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public RssEndpoint.Builder pollInterval(long pollInterval) {
      this.pollInterval = pollInterval;
      return this;
    }
    @Override
    public RssEndpoint.Builder onlyNewEntries(boolean onlyNewEntries) {
      this.onlyNewEntries = onlyNewEntries;
      return this;
    }
    @Override
    public RssEndpoint.Builder uri(URI uri) {
      this.uri = uri;
      return this;
    }
    @Override
    public RssEndpoint autoBuild() {
      // Appends " name" for each unset required property, in declaration order. The nullable trio
      // is skipped.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.service == null) {
        missing += " service";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.modifiable == null) {
        missing += " modifiable";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.track == null) {
        missing += " track";
      }
      if (this.pollInterval == null) {
        missing += " pollInterval";
      }
      if (this.onlyNewEntries == null) {
        missing += " onlyNewEntries";
      }
      if (this.uri == null) {
        missing += " uri";
      }
      // When, for example, only uri and pollInterval are unset, the message is "Missing required
      // properties: pollInterval uri".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed pollInterval, onlyNewEntries and the other flags are unboxed here. The null
      // checks above prevent a NullPointerException during that unboxing.
      return new AutoValue_RssEndpoint(
          this.type,
          this.name,
          this.service,
          this.enabled,
          this.modifiable,
          this.status,
          this.track,
          this.runAs,
          this.packageName,
          this.documentType,
          this.pollInterval,
          this.onlyNewEntries,
          this.uri);
    }
  }

}
