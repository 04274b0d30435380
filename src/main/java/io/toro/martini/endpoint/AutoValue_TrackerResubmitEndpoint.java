/*
 * Holds one tracker resubmit endpoint's settings as an immutable value with eleven final fields,
 * and supplies the Builder that alone constructs it, because the constructor is private. A caller
 * fills the Builder through its setters, or through toBuilder from an existing instance. autoBuild
 * then checks the eight required properties and hands all values to the constructor. equals and
 * hashCode cover every field, and only runAs, packageName and documentType may be null.
 */
package io.toro.martini.endpoint;

import javax.annotation.Nullable;

final class AutoValue_TrackerResubmitEndpoint extends TrackerResubmitEndpoint {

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

  /**
   * Required: autoBuild rejects it when unset, and equals and hashCode dereference it with no null
   * check.
   */
  private final String documentState;

  /**
   * Private, so instances come only from autoBuild, which has already rejected null type, name,
   * service, status and documentState. Nothing is checked again here.
   */
  private AutoValue_TrackerResubmitEndpoint(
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
      String documentState) {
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
    this.documentState = documentState;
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
  public String documentState() {
    return documentState;
  }

  @Override
  public String toString() {
    return "TrackerResubmitEndpoint{"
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
        + "documentState=" + documentState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the abstract TrackerResubmitEndpoint accessors, so any subclass
    // instance with the same values also counts as equal. Other types and null give false.
    if (o instanceof TrackerResubmitEndpoint) {
      TrackerResubmitEndpoint that = (TrackerResubmitEndpoint) o;
      // The three nullable strings use a null-aware test so two nulls match; all other fields are
      // compared directly.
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
          && this.documentState.equals(that.documentState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in equals order, letting overflow wrap.
    // Flags add 1231 or 1237 as Boolean.hashCode does, and null nullable strings add 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= service.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= modifiable ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= track ? 1231 : 1237;
    h *= 1000003;
    h ^= (runAs == null) ? 0 : runAs.hashCode();
    h *= 1000003;
    h ^= (packageName == null) ? 0 : packageName.hashCode();
    h *= 1000003;
    h ^= (documentType == null) ? 0 : documentType.hashCode();
    h *= 1000003;
    h ^= documentState.hashCode();
    return h;
  }

  @Override
  public TrackerResubmitEndpoint.Builder toBuilder() {
    return new AutoValue_TrackerResubmitEndpoint.Builder(this);
  }

  /**
   * Mutable holder used until autoBuild. The flags are boxed so an unset one stays null and is
   * reported as missing rather than defaulting to false.
   */
  static final class Builder extends TrackerResubmitEndpoint.Builder {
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
    private String documentState;
    Builder() {
    }
    /**
     * Copies all eleven properties from source, so autoBuild accepts the copy as long as none is
     * reset to null.
     */
    Builder(TrackerResubmitEndpoint source) {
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
      this.documentState = source.documentState();
    }
    @Override
    public TrackerResubmitEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint.Builder documentState(String documentState) {
      this.documentState = documentState;
      return this;
    }
    @Override
    public TrackerResubmitEndpoint autoBuild() {
      // Appends a space and the name of each unset required property, in declaration order. For
      // example, with name and documentState unset the message becomes "Missing required
      // properties: name documentState". runAs, packageName and documentType are never checked.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (name == null) {
        missing += " name";
      }
      if (service == null) {
        missing += " service";
      }
      if (enabled == null) {
        missing += " enabled";
      }
      if (modifiable == null) {
        missing += " modifiable";
      }
      if (status == null) {
        missing += " status";
      }
      if (track == null) {
        missing += " track";
      }
      if (documentState == null) {
        missing += " documentState";
      }
      // Failing before construction keeps every instance free of null required fields. The builder
      // keeps its values, so the caller can fill the gaps and retry.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags unbox here, which cannot throw because each was checked non-null above.
      return new AutoValue_TrackerResubmitEndpoint(
          type,
          name,
          service,
          enabled,
          modifiable,
          status,
          track,
          runAs,
          packageName,
          documentType,
          documentState);
    }
  }

}
