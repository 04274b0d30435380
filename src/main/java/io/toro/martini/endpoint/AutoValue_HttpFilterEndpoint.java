/*
 * Holds an immutable HttpFilterEndpoint value and the Builder that creates it. The Builder
 * collects properties through chained setters, and autoBuild checks that every required one is set
 * before calling the private constructor. toBuilder goes the other way: it copies a finished value
 * back into a new Builder so it can be edited and rebuilt. equals, hashCode and toString use all
 * thirteen properties, and only runAs, packageName and documentType may be null.
 */
package io.toro.martini.endpoint;

import javax.annotation.Nullable;

/**
 * Every field is final and set once in the constructor, so an instance never changes after it is
 * built.
 */
final class AutoValue_HttpFilterEndpoint extends HttpFilterEndpoint {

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

  private final FilterOrder filterOrder;

  private final FilterType filterType;

  private final Filter filter;

  private AutoValue_HttpFilterEndpoint(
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
      FilterOrder filterOrder,
      FilterType filterType,
      Filter filter) {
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
    this.filterOrder = filterOrder;
    this.filterType = filterType;
    this.filter = filter;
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
  public FilterOrder filterOrder() {
    return filterOrder;
  }

  @Override
  public FilterType filterType() {
    return filterType;
  }

  @Override
  public Filter filter() {
    return filter;
  }

  /**
   * Concatenation prints null properties as the text null, so an unset runAs appears as
   * runAs=null.
   */
  @Override
  public String toString() {
    return "HttpFilterEndpoint{"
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
         + "filterOrder=" + filterOrder + ", "
         + "filterType=" + filterType + ", "
         + "filter=" + filter
        + "}";
  }

  /**
   * The check accepts any HttpFilterEndpoint, not just this class, and reads the other object
   * through its accessors. Required fields are compared with equals directly because they are
   * known to be non-null on this side. The three nullable strings use a null-safe comparison, so
   * two null values count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HttpFilterEndpoint) {
      HttpFilterEndpoint that = (HttpFilterEndpoint) o;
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
           && this.filterOrder.equals(that.filterOrder())
           && this.filterType.equals(that.filterType())
           && this.filter.equals(that.filter());
    }
    return false;
  }

  /**
   * The hash starts at 1 and, for each property in declaration order, multiplies by 1000003 and
   * then XORs in that property's hash. Int overflow wraps silently. A null nullable field
   * contributes 0, so it still changes the result through the multiplication that comes before it.
   * Booleans use 1231 and 1237, the same values Boolean.hashCode returns. As a worked start, h
   * becomes 1000003 and is then XORed with type.hashCode().
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.service.hashCode();
    h *= 1000003;
    h ^= this.enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.modifiable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.track ? 1231 : 1237;
    h *= 1000003;
    h ^= (runAs == null) ? 0 : this.runAs.hashCode();
    h *= 1000003;
    h ^= (packageName == null) ? 0 : this.packageName.hashCode();
    h *= 1000003;
    h ^= (documentType == null) ? 0 : this.documentType.hashCode();
    h *= 1000003;
    h ^= this.filterOrder.hashCode();
    h *= 1000003;
    h ^= this.filterType.hashCode();
    h *= 1000003;
    h ^= this.filter.hashCode();
    return h;
  }

  /**
   * The new Builder starts with all thirteen properties copied from this instance. Setting values
   * on it and calling autoBuild yields a new object and leaves this one unchanged.
   */
  @Override
  public HttpFilterEndpoint.Builder toBuilder() {
    return new AutoValue_HttpFilterEndpoint.Builder(this);
  }

  /**
   * Fields here are mutable and start as null. The three boolean properties use boxed Boolean so
   * that null can mean never set. A primitive false could not be told apart from a value the
   * caller set explicitly.
   */
  static final class Builder extends HttpFilterEndpoint.Builder {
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
    private FilterOrder filterOrder;
    private FilterType filterType;
    private Filter filter;
    /**
     * A Builder made this way has every property unset, so autoBuild fails until all required ones
     * are supplied.
     */
    Builder() {
    }
    /**
     * Each primitive boolean from the source is autoboxed into its Boolean field. A builder copied
     * from a built value therefore passes every required check in autoBuild.
     */
    Builder(HttpFilterEndpoint source) {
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
      this.filterOrder = source.filterOrder();
      this.filterType = source.filterType();
      this.filter = source.filter();
    }
    @Override
    public HttpFilterEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder filterOrder(FilterOrder filterOrder) {
      this.filterOrder = filterOrder;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder filterType(FilterType filterType) {
      this.filterType = filterType;
      return this;
    }
    @Override
    public HttpFilterEndpoint.Builder filter(Filter filter) {
      this.filter = filter;
      return this;
    }
    /**
     * Lets code read the filter from the Builder before building. Unlike the setters, it refuses
     * to return null and throws IllegalStateException when no filter has been set.
     */
    @Override
    public Filter filter() {
      if (filter == null) {
        throw new IllegalStateException("Property \"filter\" has not been set");
      }
      return filter;
    }
    @Override
    public HttpFilterEndpoint autoBuild() {
      // Each missing required property appends a leading space and its name, in declaration order.
      // For example, if only name and filter are unset, this ends as " name filter". The empty
      // string therefore means nothing is missing.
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
      // runAs, packageName and documentType are not checked here, so they may stay null in the
      // built value.
      if (this.filterOrder == null) {
        missing += " filterOrder";
      }
      if (this.filterType == null) {
        missing += " filterType";
      }
      if (this.filter == null) {
        missing += " filter";
      }
      // All missing properties are reported together in one exception. The example above gives the
      // message "Missing required properties: name filter".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed here. This is safe only because the checks above have
      // already ruled out null for them.
      return new AutoValue_HttpFilterEndpoint(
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
          this.filterOrder,
          this.filterType,
          this.filter);
    }
  }

}
