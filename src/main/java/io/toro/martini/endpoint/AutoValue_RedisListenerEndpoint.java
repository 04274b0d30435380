/*
 * Holds the settings of a Redis listener endpoint as an immutable value, with a mutable Builder to
 * create or copy one. A caller fills the Builder through its chained setters and then calls
 * autoBuild, which checks the required properties and passes them to the private constructor.
 * toBuilder goes the other way and loads a new Builder from an existing value so that a changed
 * copy can be built. equals and hashCode use all thirteen properties and treat the three nullable
 * ones (runAs, packageName, documentType) as equal when both are null.
 */
package io.toro.martini.endpoint;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Each instance is fixed once built because every field is final and there are no setters. A
 * different endpoint needs a new instance from a Builder.
 */
final class AutoValue_RedisListenerEndpoint extends RedisListenerEndpoint {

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
  private final String connectionName;
  private final String channel;
  private final Set<String> patterns;

  /**
   * Private, so autoBuild is the only caller shown. That caller has already rejected nulls in the
   * ten required properties, so no null check is repeated here; runAs, packageName and
   * documentType may arrive as null.
   */
  private AutoValue_RedisListenerEndpoint(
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
      String connectionName,
      String channel,
      Set<String> patterns) {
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
    this.connectionName = connectionName;
    this.channel = channel;
    this.patterns = patterns;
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

  @Override
  public String connectionName() {
    return connectionName;
  }

  @Override
  public String channel() {
    return channel;
  }

  /**
   * Returns the same Set object that was stored, not a copy. Any change a caller makes to it also
   * changes what equals and hashCode see for this endpoint.
   */
  @Override
  public Set<String> patterns() {
    return patterns;
  }

  /**
   * Prints every property in declaration order, and prints null for an unset nullable field, for
   * example "runAs=null".
   */
  @Override
  public String toString() {
    return "RedisListenerEndpoint{"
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
        + "connectionName=" + connectionName + ", "
        + "channel=" + channel + ", "
        + "patterns=" + patterns
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any RedisListenerEndpoint and reads the other side only through its
    // accessors. A different implementation with the same values therefore compares equal to this
    // one.
    if (o instanceof RedisListenerEndpoint) {
      RedisListenerEndpoint that = (RedisListenerEndpoint) o;
      // The ten required fields are compared directly because the constructor's caller guarantees
      // they are non-null. runAs, packageName and documentType match when both are null or when
      // equals holds, so a null on one side and "x" on the other gives false.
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
          && this.connectionName.equals(that.connectionName())
          && this.channel.equals(that.channel())
          && this.patterns.equals(that.patterns());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash. Field order therefore changes the result, and this must stay in step with
    // the fields that equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= service.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so enabled
    // contributes the same value a boxed Boolean would.
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= modifiable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= track ? 1231 : 1237;
    h$ *= 1000003;
    // A null nullable field contributes 0. Two endpoints that equals treats as equal because both
    // have null here also get the same hash.
    h$ ^= (runAs == null) ? 0 : runAs.hashCode();
    h$ *= 1000003;
    h$ ^= (packageName == null) ? 0 : packageName.hashCode();
    h$ *= 1000003;
    h$ ^= (documentType == null) ? 0 : documentType.hashCode();
    h$ *= 1000003;
    h$ ^= connectionName.hashCode();
    h$ *= 1000003;
    h$ ^= channel.hashCode();
    h$ *= 1000003;
    h$ ^= patterns.hashCode();
    return h$;
  }

  /**
   * Loads a fresh Builder with this endpoint's values. Calling setters on it and then autoBuild
   * gives a new endpoint and leaves this one as it was.
   */
  @Override
  public RedisListenerEndpoint.Builder toBuilder() {
    return new AutoValue_RedisListenerEndpoint.Builder(this);
  }

  /**
   * Mutable and not synchronized. Each setter returns the same Builder so that calls can be
   * chained, and autoBuild may be called more than once.
   */
  static final class Builder extends RedisListenerEndpoint.Builder {
    private Endpoint.Type type;
    private String name;
    private String service;
    /**
     * The boolean properties are kept as boxed Boolean so that null means "never set". This lets
     * autoBuild tell an unset flag apart from false.
     */
    private Boolean enabled;
    private Boolean modifiable;
    private Endpoint.Status status;
    private Boolean track;
    private String runAs;
    private String packageName;
    private String documentType;
    private String connectionName;
    private String channel;
    private Set<String> patterns;
    Builder() {
    }
    /**
     * Copies every property from the source through its accessors. Primitive values get boxed, so
     * each required property counts as set and autoBuild on an unchanged copy succeeds.
     */
    Builder(RedisListenerEndpoint source) {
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
      this.connectionName = source.connectionName();
      this.channel = source.channel();
      this.patterns = source.patterns();
    }
    @Override
    public RedisListenerEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder connectionName(String connectionName) {
      this.connectionName = connectionName;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder channel(String channel) {
      this.channel = channel;
      return this;
    }
    @Override
    public RedisListenerEndpoint.Builder patterns(Set<String> patterns) {
      this.patterns = patterns;
      return this;
    }
    @Override
    public RedisListenerEndpoint autoBuild() {
      // Collects a space-prefixed name for each required property that is still null. runAs,
      // packageName and documentType are not checked, so they may stay unset.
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
      if (this.connectionName == null) {
        missing += " connectionName";
      }
      if (this.channel == null) {
        missing += " channel";
      }
      if (this.patterns == null) {
        missing += " patterns";
      }
      // The text stays empty only when every required property was set. If type and channel were
      // never set, the exception reads "Missing required properties: type channel".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed flags are unboxed here, which is only safe because the checks above have already
      // ruled out null for them.
      return new AutoValue_RedisListenerEndpoint(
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
          this.connectionName,
          this.channel,
          this.patterns);
    }
  }

}
