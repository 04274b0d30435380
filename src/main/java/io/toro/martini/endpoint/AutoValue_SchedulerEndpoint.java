/*
 * Holds one scheduler endpoint's settings as an immutable value with fourteen final fields, and
 * supplies the mutable Builder that alone can create it, because the constructor is private.
 * Values reach the Builder through its setters, or through toBuilder copying an existing instance.
 * autoBuild then checks the required properties and passes every field to the constructor. equals
 * and hashCode read all fields and treat the five nullable ones (runAs, packageName, documentType,
 * cron, repeating) as matching when both are null, so equal instances behave alike in sets and as
 * map keys.
 */
package io.toro.martini.endpoint;

import java.util.Optional;

import javax.annotation.Nullable;

final class AutoValue_SchedulerEndpoint extends SchedulerEndpoint {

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

  private final boolean stateful;

  private final ScheduleType scheduleType;

  private final Cron cron;

  private final SimpleRepeating repeating;

  /**
   * Private, so autoBuild is the only way to create an instance. Arguments are stored as given
   * with no null checks here; the non-null requirement for type, name, service, status and
   * scheduleType is enforced only by autoBuild before this call.
   */
  private AutoValue_SchedulerEndpoint(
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
      boolean stateful,
      ScheduleType scheduleType,
      @Nullable Cron cron,
      @Nullable SimpleRepeating repeating) {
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
    this.stateful = stateful;
    this.scheduleType = scheduleType;
    this.cron = cron;
    this.repeating = repeating;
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

  /**
   * May be null because autoBuild never requires it; equals, hashCode and toString each handle the
   * null case.
   */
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
  public boolean stateful() {
    return stateful;
  }

  @Override
  public ScheduleType scheduleType() {
    return scheduleType;
  }

  @Nullable
  @Override
  public Cron cron() {
    return cron;
  }

  @Nullable
  @Override
  public SimpleRepeating repeating() {
    return repeating;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, and null nullable fields print as the text null.
    return "SchedulerEndpoint{"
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
        + "stateful=" + stateful + ", "
        + "scheduleType=" + scheduleType + ", "
        + "cron=" + cron + ", "
        + "repeating=" + repeating
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check returns early, skipping the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // The comparison goes through the abstract SchedulerEndpoint accessors, so an instance of any
    // other subclass with the same values also counts as equal. Anything else, including null,
    // gives false.
    if (o instanceof SchedulerEndpoint) {
      SchedulerEndpoint that = (SchedulerEndpoint) o;
      // Non-null fields call equals directly. Each nullable field uses a null-aware test, so two
      // nulls match but null against a value does not.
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
          && this.stateful == that.stateful()
          && this.scheduleType.equals(that.scheduleType())
          && (this.cron == null ? that.cron() == null : this.cron.equals(that.cron()))
          && (this.repeating == null ? that.repeating() == null : this.repeating.equals(that.repeating()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field, in the same order as equals, multiplies by 1000003 and
    // XORs in that field's hash; int overflow simply wraps. Booleans contribute 1231 for true and
    // 1237 for false, matching Boolean.hashCode, and a null nullable field contributes 0, so
    // values equal under equals hash alike.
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
    h ^= stateful ? 1231 : 1237;
    h *= 1000003;
    h ^= scheduleType.hashCode();
    h *= 1000003;
    h ^= (cron == null) ? 0 : cron.hashCode();
    h *= 1000003;
    h ^= (repeating == null) ? 0 : repeating.hashCode();
    return h;
  }

  @Override
  public SchedulerEndpoint.Builder toBuilder() {
    return new AutoValue_SchedulerEndpoint.Builder(this);
  }

  /**
   * Mutable holder for each property until autoBuild. The flags are boxed Booleans so an unset
   * flag stays null and can be reported as missing, instead of silently defaulting to false.
   */
  static final class Builder extends SchedulerEndpoint.Builder {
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
    private Boolean stateful;
    private ScheduleType scheduleType;
    private Cron cron;
    private SimpleRepeating repeating;
    /**
     * Every property starts unset (null), so each required one must be given before autoBuild.
     */
    Builder() {
    }
    /**
     * Copies all fourteen properties from source, boxing the four flags, so every required
     * property counts as set when autoBuild runs.
     */
    Builder(SchedulerEndpoint source) {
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
      this.stateful = source.stateful();
      this.scheduleType = source.scheduleType();
      this.cron = source.cron();
      this.repeating = source.repeating();
    }
    @Override
    public SchedulerEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder stateful(boolean stateful) {
      this.stateful = stateful;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder scheduleType(ScheduleType scheduleType) {
      this.scheduleType = scheduleType;
      return this;
    }
    @Override
    public SchedulerEndpoint.Builder cron(@Nullable Cron cron) {
      this.cron = cron;
      return this;
    }
    /**
     * Reads the current builder value without building. It returns empty when cron was never set
     * or was set to null, and otherwise wraps the value.
     */
    @Nullable
    @Override
    public Optional<Cron> cron() {
      if (cron == null) {
        return Optional.empty();
      } else {
        return Optional.of(cron);
      }
    }
    @Override
    public SchedulerEndpoint.Builder repeating(@Nullable SimpleRepeating repeating) {
      this.repeating = repeating;
      return this;
    }
    @Nullable
    @Override
    public Optional<SimpleRepeating> repeating() {
      if (repeating == null) {
        return Optional.empty();
      } else {
        return Optional.of(repeating);
      }
    }
    @Override
    public SchedulerEndpoint autoBuild() {
      // Collects the name of each unset required property, each prefixed with a space, in
      // declaration order. For example, with type and status unset the message becomes "Missing
      // required properties: type status". runAs, packageName, documentType, cron and repeating
      // are not checked and may stay null.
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
      if (stateful == null) {
        missing += " stateful";
      }
      if (scheduleType == null) {
        missing += " scheduleType";
      }
      // Throwing before construction means no instance ever holds a null required field. The
      // builder keeps its values, so a caller can set the missing ones and call again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags unbox here, which cannot throw because each was checked non-null above.
      return new AutoValue_SchedulerEndpoint(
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
          stateful,
          scheduleType,
          cron,
          repeating);
    }
  }

}
