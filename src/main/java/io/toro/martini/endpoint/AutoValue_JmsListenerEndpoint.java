/*
 * Holds one JMS listener endpoint as seventeen final fields and offers the only way to make one.
 * The nested Builder collects values in boxed fields, and autoBuild checks that every required one
 * was set before it calls the private constructor. toBuilder goes the other way: it copies every
 * accessor of an existing endpoint into a new Builder, so one value can be changed and rebuilt
 * without touching the original. equals and hashCode cover all seventeen properties, so two
 * endpoints built from the same values act as the same map key or set member. runAs, packageName,
 * documentType and messageSelector are the only properties allowed to stay null.
 */
package io.toro.martini.endpoint;

import io.toro.martini.broker.AcknowledgementMode;
import io.toro.martini.broker.Destination;

import javax.annotation.Nullable;

/**
 * Immutable JMS listener endpoint, built only through the nested Builder. The builder also reads
 * back transacted, which build() needs.
 */
final class AutoValue_JmsListenerEndpoint extends JmsListenerEndpoint {

  /**
   * Required. autoBuild is the only caller of the constructor and refuses to build without this
   * value, which is why equals and hashCode dereference it directly.
   */
  private final Endpoint.Type type;

  private final String name;

  private final String service;

  private final boolean enabled;

  private final boolean modifiable;

  private final Endpoint.Status status;

  private final boolean track;

  /**
   * May be null. equals and hashCode treat null as a value of its own, so two endpoints that both
   * have a null runAs match on this property.
   */
  private final String runAs;

  private final String packageName;

  private final String documentType;

  private final Destination destination;

  private final boolean transacted;

  private final boolean durable;

  /**
   * Any int is kept as given; the builder only checks that it was set.
   */
  private final int concurrentConsumers;

  private final int maxConcurrentConsumers;

  private final AcknowledgementMode acknowledgementMode;

  private final String messageSelector;

  /**
   * Private, so autoBuild is its only caller. It stores its arguments without checks and relies on
   * autoBuild to have rejected nulls in the required properties.
   */
  private AutoValue_JmsListenerEndpoint(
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
      Destination destination,
      boolean transacted,
      boolean durable,
      int concurrentConsumers,
      int maxConcurrentConsumers,
      AcknowledgementMode acknowledgementMode,
      @Nullable String messageSelector) {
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
    this.destination = destination;
    this.transacted = transacted;
    this.durable = durable;
    this.concurrentConsumers = concurrentConsumers;
    this.maxConcurrentConsumers = maxConcurrentConsumers;
    this.acknowledgementMode = acknowledgementMode;
    this.messageSelector = messageSelector;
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
  public Destination destination() {
    return destination;
  }

  @Override
  public boolean transacted() {
    return transacted;
  }

  @Override
  public boolean durable() {
    return durable;
  }

  @Override
  public int concurrentConsumers() {
    return concurrentConsumers;
  }

  @Override
  public int maxConcurrentConsumers() {
    return maxConcurrentConsumers;
  }

  @Override
  public AcknowledgementMode acknowledgementMode() {
    return acknowledgementMode;
  }

  @Nullable
  @Override
  public String messageSelector() {
    return messageSelector;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order. Nulls print as the word null, so an unset
    // messageSelector shows as messageSelector=null.
    return "JmsListenerEndpoint{"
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
        + "destination=" + destination + ", "
        + "transacted=" + transacted + ", "
        + "durable=" + durable + ", "
        + "concurrentConsumers=" + concurrentConsumers + ", "
        + "maxConcurrentConsumers=" + maxConcurrentConsumers + ", "
        + "acknowledgementMode=" + acknowledgementMode + ", "
        + "messageSelector=" + messageSelector
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips comparing the seventeen properties.
    if (o == this) {
      return true;
    }
    // Accepts any JmsListenerEndpoint, not just this class, and reads the other side through its
    // accessors. A different implementation holding the same values therefore compares equal.
    if (o instanceof JmsListenerEndpoint) {
      JmsListenerEndpoint that = (JmsListenerEndpoint) o;
      // Primitives compare with ==. Required objects call equals on this side only. The four
      // nullable strings are checked for null first. The chain stops at the first difference.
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
          && this.destination.equals(that.destination())
          && this.transacted == that.transacted()
          && this.durable == that.durable()
          && this.concurrentConsumers == that.concurrentConsumers()
          && this.maxConcurrentConsumers == that.maxConcurrentConsumers()
          && this.acknowledgementMode.equals(that.acknowledgementMode())
          && (this.messageSelector == null ? that.messageSelector() == null : this.messageSelector.equals(that.messageSelector()));
    }
    // Null and objects of any other type are never equal, including other endpoint kinds with the
    // same base values.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // that property's hash. Equal endpoints therefore always hash alike, as equals requires.
    // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses, and null strings
    // contribute 0.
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
    h ^= destination.hashCode();
    h *= 1000003;
    h ^= transacted ? 1231 : 1237;
    h *= 1000003;
    h ^= durable ? 1231 : 1237;
    h *= 1000003;
    // The int is mixed in directly as its own hash.
    h ^= concurrentConsumers;
    h *= 1000003;
    h ^= maxConcurrentConsumers;
    h *= 1000003;
    h ^= acknowledgementMode.hashCode();
    h *= 1000003;
    h ^= (messageSelector == null) ? 0 : messageSelector.hashCode();
    return h;
  }

  @Override
  public JmsListenerEndpoint.Builder toBuilder() {
    // Hands this endpoint to the copying constructor. The returned builder already has every
    // property set and can build again at once.
    return new Builder(this);
  }

  /**
   * Collects property values until autoBuild. Setters return this for chaining and may be called
   * any number of times; the last call wins.
   */
  static final class Builder extends JmsListenerEndpoint.Builder {
    /**
     * Unlike in the endpoint, booleans and ints are boxed here so that null can mean never set,
     * which autoBuild reports. A primitive false or 0 could not be told apart from a real value.
     */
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
    private Destination destination;
    private Boolean transacted;
    private Boolean durable;
    private Integer concurrentConsumers;
    private Integer maxConcurrentConsumers;
    private AcknowledgementMode acknowledgementMode;
    private String messageSelector;
    /**
     * Starts with every property unset.
     */
    Builder() {
    }
    /**
     * Used by toBuilder. It copies all seventeen properties, boxing the primitives, so autoBuild
     * succeeds without any further setter calls.
     */
    Builder(JmsListenerEndpoint source) {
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
      this.destination = source.destination();
      this.transacted = source.transacted();
      this.durable = source.durable();
      this.concurrentConsumers = source.concurrentConsumers();
      this.maxConcurrentConsumers = source.maxConcurrentConsumers();
      this.acknowledgementMode = source.acknowledgementMode();
      this.messageSelector = source.messageSelector();
    }
    @Override
    public JmsListenerEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder destination(Destination destination) {
      this.destination = destination;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder transacted(boolean transacted) {
      this.transacted = transacted;
      return this;
    }
    @Override
    boolean transacted() {
      if (transacted == null) {
        throw new IllegalStateException("Property \"transacted\" has not been set");
      }
      return transacted;
    }
    @Override
    public JmsListenerEndpoint.Builder durable(boolean durable) {
      this.durable = durable;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder concurrentConsumers(int concurrentConsumers) {
      this.concurrentConsumers = concurrentConsumers;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder maxConcurrentConsumers(int maxConcurrentConsumers) {
      this.maxConcurrentConsumers = maxConcurrentConsumers;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder acknowledgementMode(AcknowledgementMode acknowledgementMode) {
      this.acknowledgementMode = acknowledgementMode;
      return this;
    }
    @Override
    public JmsListenerEndpoint.Builder messageSelector(String messageSelector) {
      this.messageSelector = messageSelector;
      return this;
    }
    @Override
    public JmsListenerEndpoint autoBuild() {
      // Gathers the names of all unset required properties, each with a leading space, so one
      // failure reports all of them. For example, with name and destination unset the message is
      // Missing required properties: name destination.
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
      if (this.destination == null) {
        missing += " destination";
      }
      if (this.transacted == null) {
        missing += " transacted";
      }
      if (this.durable == null) {
        missing += " durable";
      }
      if (this.concurrentConsumers == null) {
        missing += " concurrentConsumers";
      }
      if (this.maxConcurrentConsumers == null) {
        missing += " maxConcurrentConsumers";
      }
      if (this.acknowledgementMode == null) {
        missing += " acknowledgementMode";
      }
      // Nothing is built while any required property is missing. The four nullable properties are
      // never checked.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Boolean and Integer fields unbox here into the constructor's primitive
      // parameters. The checks above rule out null, which would otherwise throw
      // NullPointerException at this call.
      return new AutoValue_JmsListenerEndpoint(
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
          this.destination,
          this.transacted,
          this.durable,
          this.concurrentConsumers,
          this.maxConcurrentConsumers,
          this.acknowledgementMode,
          this.messageSelector);
    }
  }

}
