/*
 * Holds the immutable configuration of a MongoDB listener endpoint. It keeps the common endpoint
 * properties (type, name, service, three flags, status, runAs, packageName, documentType) plus a
 * connection name, a database name, an optional collection name, a fullDocumentLookup mode, a
 * keepAlive flag and a list of pipeline strings. Instances come from the nested Builder. Its
 * setters fill boxed fields, and autoBuild refuses to go on while any of the twelve required
 * properties is unset; after that it passes all sixteen to the private constructor. equals,
 * hashCode and toString each cover all sixteen properties in the same order.
 */
package io.toro.martini.endpoint;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_MongoDbListenerEndpoint extends MongoDbListenerEndpoint {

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

  private final String databaseName;

  private final String collectionName;

  private final MongoDbListenerEndpoint.FullDocument fullDocumentLookup;

  private final boolean keepAlive;

  private final List<String> pipelines;

  /**
   * Reached only from Builder.autoBuild after its required-property check, so no validation is
   * repeated here.
   */
  private AutoValue_MongoDbListenerEndpoint(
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
      String databaseName,
      @Nullable String collectionName,
      MongoDbListenerEndpoint.FullDocument fullDocumentLookup,
      boolean keepAlive,
      List<String> pipelines) {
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
    this.databaseName = databaseName;
    this.collectionName = collectionName;
    this.fullDocumentLookup = fullDocumentLookup;
    this.keepAlive = keepAlive;
    this.pipelines = pipelines;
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

  @Override
  @Nullable
  public String runAs() {
    return runAs;
  }

  @Override
  @Nullable
  public String packageName() {
    return packageName;
  }

  @Override
  @Nullable
  public String documentType() {
    return documentType;
  }

  @Override
  public String connectionName() {
    return connectionName;
  }

  @Override
  public String databaseName() {
    return databaseName;
  }

  @Override
  @Nullable
  public String collectionName() {
    return collectionName;
  }

  @Override
  public MongoDbListenerEndpoint.FullDocument fullDocumentLookup() {
    return fullDocumentLookup;
  }

  @Override
  public boolean keepAlive() {
    return keepAlive;
  }

  @Override
  public List<String> pipelines() {
    return pipelines;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order. A null optional field shows as the text null
    // through string concatenation, and pipelines uses the list's own toString.
    return "MongoDbListenerEndpoint{"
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
        + "databaseName=" + databaseName + ", "
        + "collectionName=" + collectionName + ", "
        + "fullDocumentLookup=" + fullDocumentLookup + ", "
        + "keepAlive=" + keepAlive + ", "
        + "pipelines=" + pipelines
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches against any MongoDbListenerEndpoint and reads the other side through its accessors,
    // so another implementation with the same property values compares equal.
    if (o instanceof MongoDbListenerEndpoint) {
      MongoDbListenerEndpoint that = (MongoDbListenerEndpoint) o;
      // Required properties are compared directly with equals or ==. The four nullable ones use a
      // null-safe test in which two nulls count as equal. pipelines follows List.equals, so the
      // order of the elements matters.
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
          && this.databaseName.equals(that.databaseName())
          && (this.collectionName == null ? that.collectionName() == null : this.collectionName.equals(that.collectionName()))
          && this.fullDocumentLookup.equals(that.fullDocumentLookup())
          && this.keepAlive == that.keepAlive()
          && this.pipelines.equals(that.pipelines());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes all sixteen properties in order by multiplying by 1000003 and XORing each one in. A
    // null nullable field adds 0, and a boolean adds 1231 or 1237 as Boolean.hashCode does.
    // pipelines adds its List.hashCode, which depends on element order. Together these keep the
    // result consistent with equals.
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
    h ^= connectionName.hashCode();
    h *= 1000003;
    h ^= databaseName.hashCode();
    h *= 1000003;
    h ^= (collectionName == null) ? 0 : collectionName.hashCode();
    h *= 1000003;
    h ^= fullDocumentLookup.hashCode();
    h *= 1000003;
    h ^= keepAlive ? 1231 : 1237;
    h *= 1000003;
    h ^= pipelines.hashCode();
    return h;
  }

  /**
   * Flags are held as Boolean rather than boolean, so a flag nobody touched stays null and
   * autoBuild reports it instead of quietly defaulting it to false.
   */
  static final class Builder extends MongoDbListenerEndpoint.Builder {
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
    private String connectionName;
    private String databaseName;
    private String collectionName;
    private MongoDbListenerEndpoint.FullDocument fullDocumentLookup;
    private Boolean keepAlive;
    private List<String> pipelines;
    Builder() {
    }
    /**
     * Seeds every field from an existing endpoint, so each required property starts out set.
     * autoBuild then succeeds unless a setter later stores null into one of them.
     */
    Builder(MongoDbListenerEndpoint source) {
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
      this.databaseName = source.databaseName();
      this.collectionName = source.collectionName();
      this.fullDocumentLookup = source.fullDocumentLookup();
      this.keepAlive = source.keepAlive();
      this.pipelines = source.pipelines();
    }
    @Override
    public MongoDbListenerEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    /**
     * Nullable setters accept null to clear a value. The other setters do not check for null
     * either, so a null passed to them is caught only when autoBuild runs.
     */
    @Override
    public MongoDbListenerEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder connectionName(String connectionName) {
      this.connectionName = connectionName;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder databaseName(String databaseName) {
      this.databaseName = databaseName;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder collectionName(@Nullable String collectionName) {
      this.collectionName = collectionName;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder fullDocumentLookup(MongoDbListenerEndpoint.FullDocument fullDocumentLookup) {
      this.fullDocumentLookup = fullDocumentLookup;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder keepAlive(boolean keepAlive) {
      this.keepAlive = keepAlive;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint.Builder pipelines(List<String> pipelines) {
      this.pipelines = pipelines;
      return this;
    }
    @Override
    public MongoDbListenerEndpoint autoBuild() {
      // Appends a space and the property name for each unset required property, then throws once
      // if any were found. For example, a new builder given only type and name fails with "Missing
      // required properties: service enabled modifiable status track connectionName databaseName
      // fullDocumentLookup keepAlive pipelines".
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
      // runAs, packageName and documentType are not checked above, and collectionName is not
      // checked below, because null is a legal value for each of them.
      if (this.connectionName == null) {
        missing += " connectionName";
      }
      if (this.databaseName == null) {
        missing += " databaseName";
      }
      if (this.fullDocumentLookup == null) {
        missing += " fullDocumentLookup";
      }
      if (this.keepAlive == null) {
        missing += " keepAlive";
      }
      if (this.pipelines == null) {
        missing += " pipelines";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean fields cannot throw here, because the check above proved them
      // non-null. The nullable properties are passed through unchanged.
      return new AutoValue_MongoDbListenerEndpoint(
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
          this.databaseName, 
          this.collectionName, 
          this.fullDocumentLookup, 
          this.keepAlive, 
          this.pipelines);
    }
  }

}
