/*
 * Holds one Jabber endpoint's connection and behaviour settings as an immutable value. The nested
 * Builder gathers 29 properties in boxed or reference fields, and autoBuild collects the name of
 * every required one still null, throwing if any are found. Otherwise it hands all values to the
 * private constructor. toBuilder reverses this by seeding a Builder from an instance, which is how
 * a copy with a few changed properties is made. equals, hashCode and toString all walk the
 * properties in the same declaration order and treat the nullable ones explicitly.
 */
package io.toro.martini.endpoint;

import javax.annotation.Nullable;

/**
 * Immutable Jabber endpoint, built only through the nested Builder, whose autoBuild lists every
 * unset required property.
 */
final class AutoValue_JabberEndpoint extends JabberEndpoint {

  private final Endpoint.Type type;

  private final String name;

  /**
   * Unlike most string properties here, service is required: autoBuild rejects a null value, and
   * equals and hashCode dereference it without a null check.
   */
  private final String service;

  private final boolean enabled;

  private final boolean modifiable;

  private final Endpoint.Status status;

  private final boolean track;

  /**
   * runAs through serviceName, and host, username, password and resourceName, are the optional
   * properties; autoBuild leaves them unchecked, so each may be null.
   */
  private final String runAs;

  private final String packageName;

  private final String documentType;

  private final String keystorePath;

  private final String keystoreType;

  private final String pkcs11Library;

  /**
   * A nullable enum; equals compares it with equals and hashCode folds in 0 when it is null.
   */
  private final JabberEndpoint.SecurityMode securityMode;

  private final String serviceName;

  private final boolean sendPresence;

  private final boolean enableCompression;

  private final boolean useObjectConverterOnServiceResponse;

  private final boolean replyWithServiceResponse;

  private final boolean allowEmptyUsername;

  private final boolean allowReconnection;

  private final String host;

  /**
   * Stored as given with no range check, so 0 or a negative value is accepted.
   */
  private final int port;

  private final String username;

  private final String password;

  private final String resourceName;

  /**
   * pingInterval, connectTimeout and packetReplyTimeout are required, yet no sign or range check
   * is made, so 0 or negative values pass through unchanged.
   */
  private final long pingInterval;

  private final long connectTimeout;

  private final long packetReplyTimeout;

  /**
   * Reached only from autoBuild, after every required reference and boxed value has been confirmed
   * non-null; equals and hashCode depend on type, name, service and status never being null.
   */
  private AutoValue_JabberEndpoint(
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
      @Nullable String keystorePath,
      @Nullable String keystoreType,
      @Nullable String pkcs11Library,
      @Nullable JabberEndpoint.SecurityMode securityMode,
      @Nullable String serviceName,
      boolean sendPresence,
      boolean enableCompression,
      boolean useObjectConverterOnServiceResponse,
      boolean replyWithServiceResponse,
      boolean allowEmptyUsername,
      boolean allowReconnection,
      @Nullable String host,
      int port,
      @Nullable String username,
      @Nullable String password,
      @Nullable String resourceName,
      long pingInterval,
      long connectTimeout,
      long packetReplyTimeout) {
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
    this.keystorePath = keystorePath;
    this.keystoreType = keystoreType;
    this.pkcs11Library = pkcs11Library;
    this.securityMode = securityMode;
    this.serviceName = serviceName;
    this.sendPresence = sendPresence;
    this.enableCompression = enableCompression;
    this.useObjectConverterOnServiceResponse = useObjectConverterOnServiceResponse;
    this.replyWithServiceResponse = replyWithServiceResponse;
    this.allowEmptyUsername = allowEmptyUsername;
    this.allowReconnection = allowReconnection;
    this.host = host;
    this.port = port;
    this.username = username;
    this.password = password;
    this.resourceName = resourceName;
    this.pingInterval = pingInterval;
    this.connectTimeout = connectTimeout;
    this.packetReplyTimeout = packetReplyTimeout;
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

  @Nullable
  @Override
  public String keystorePath() {
    return keystorePath;
  }

  @Nullable
  @Override
  public String keystoreType() {
    return keystoreType;
  }

  @Nullable
  @Override
  public String pkcs11Library() {
    return pkcs11Library;
  }

  @Nullable
  @Override
  public JabberEndpoint.SecurityMode securityMode() {
    return securityMode;
  }

  @Nullable
  @Override
  public String serviceName() {
    return serviceName;
  }

  @Override
  public boolean sendPresence() {
    return sendPresence;
  }

  @Override
  public boolean enableCompression() {
    return enableCompression;
  }

  @Override
  public boolean useObjectConverterOnServiceResponse() {
    return useObjectConverterOnServiceResponse;
  }

  @Override
  public boolean replyWithServiceResponse() {
    return replyWithServiceResponse;
  }

  @Override
  public boolean allowEmptyUsername() {
    return allowEmptyUsername;
  }

  @Override
  public boolean allowReconnection() {
    return allowReconnection;
  }

  @Nullable
  @Override
  public String host() {
    return host;
  }

  @Override
  public int port() {
    return port;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Nullable
  @Override
  public String resourceName() {
    return resourceName;
  }

  @Override
  public long pingInterval() {
    return pingInterval;
  }

  @Override
  public long connectTimeout() {
    return connectTimeout;
  }

  @Override
  public long packetReplyTimeout() {
    return packetReplyTimeout;
  }

  /**
   * Lists all 29 properties in declaration order; optional ones that were never set print as
   * "null".
   */
  @Override
  public String toString() {
    return "JabberEndpoint{"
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
        + "keystorePath=" + keystorePath + ", "
        + "keystoreType=" + keystoreType + ", "
        + "pkcs11Library=" + pkcs11Library + ", "
        + "securityMode=" + securityMode + ", "
        + "serviceName=" + serviceName + ", "
        + "sendPresence=" + sendPresence + ", "
        + "enableCompression=" + enableCompression + ", "
        + "useObjectConverterOnServiceResponse=" + useObjectConverterOnServiceResponse + ", "
        + "replyWithServiceResponse=" + replyWithServiceResponse + ", "
        + "allowEmptyUsername=" + allowEmptyUsername + ", "
        + "allowReconnection=" + allowReconnection + ", "
        + "host=" + host + ", "
        + "port=" + port + ", "
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "resourceName=" + resourceName + ", "
        + "pingInterval=" + pingInterval + ", "
        + "connectTimeout=" + connectTimeout + ", "
        + "packetReplyTimeout=" + packetReplyTimeout
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that avoids comparing 29 properties.
    if (o == this) {
      return true;
    }
    // The test is against JabberEndpoint rather than this class, and the other side is read
    // through its accessors, so another implementation with the same values compares equal. A null
    // argument fails instanceof and yields false.
    if (o instanceof JabberEndpoint) {
      JabberEndpoint that = (JabberEndpoint) o;
      // Required fields use equals or == directly; each nullable one treats two nulls as equal and
      // one null as a mismatch. The chain stops at the first differing property.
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
          && (this.keystorePath == null ? that.keystorePath() == null : this.keystorePath.equals(that.keystorePath()))
          && (this.keystoreType == null ? that.keystoreType() == null : this.keystoreType.equals(that.keystoreType()))
          && (this.pkcs11Library == null ? that.pkcs11Library() == null : this.pkcs11Library.equals(that.pkcs11Library()))
          && (this.securityMode == null ? that.securityMode() == null : this.securityMode.equals(that.securityMode()))
          && (this.serviceName == null ? that.serviceName() == null : this.serviceName.equals(that.serviceName()))
          && this.sendPresence == that.sendPresence()
          && this.enableCompression == that.enableCompression()
          && this.useObjectConverterOnServiceResponse == that.useObjectConverterOnServiceResponse()
          && this.replyWithServiceResponse == that.replyWithServiceResponse()
          && this.allowEmptyUsername == that.allowEmptyUsername()
          && this.allowReconnection == that.allowReconnection()
          && (this.host == null ? that.host() == null : this.host.equals(that.host()))
          && this.port == that.port()
          && (this.username == null ? that.username() == null : this.username.equals(that.username()))
          && (this.password == null ? that.password() == null : this.password.equals(that.password()))
          && (this.resourceName == null ? that.resourceName() == null : this.resourceName.equals(that.resourceName()))
          && this.pingInterval == that.pingInterval()
          && this.connectTimeout == that.connectTimeout()
          && this.packetReplyTimeout == that.packetReplyTimeout();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR scheme as equals' field order: h starts at 1, is multiplied
    // by 1000003 before each property is XORed in, and overflow wraps. Booleans contribute 1231 or
    // 1237 and null optionals contribute 0, so instances equal under equals always hash alike.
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
    h ^= (keystorePath == null) ? 0 : keystorePath.hashCode();
    h *= 1000003;
    h ^= (keystoreType == null) ? 0 : keystoreType.hashCode();
    h *= 1000003;
    h ^= (pkcs11Library == null) ? 0 : pkcs11Library.hashCode();
    h *= 1000003;
    h ^= (securityMode == null) ? 0 : securityMode.hashCode();
    h *= 1000003;
    h ^= (serviceName == null) ? 0 : serviceName.hashCode();
    h *= 1000003;
    h ^= sendPresence ? 1231 : 1237;
    h *= 1000003;
    h ^= enableCompression ? 1231 : 1237;
    h *= 1000003;
    h ^= useObjectConverterOnServiceResponse ? 1231 : 1237;
    h *= 1000003;
    h ^= replyWithServiceResponse ? 1231 : 1237;
    h *= 1000003;
    h ^= allowEmptyUsername ? 1231 : 1237;
    h *= 1000003;
    h ^= allowReconnection ? 1231 : 1237;
    h *= 1000003;
    h ^= (host == null) ? 0 : host.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : password.hashCode();
    h *= 1000003;
    h ^= (resourceName == null) ? 0 : resourceName.hashCode();
    h *= 1000003;
    // Folds a long into an int the way Long.hashCode does, by XORing the high 32 bits onto the low
    // 32. For example, pingInterval 5000 has zero high bits, so it contributes exactly 5000.
    h ^= (int) ((pingInterval >>> 32) ^ pingInterval);
    h *= 1000003;
    h ^= (int) ((connectTimeout >>> 32) ^ connectTimeout);
    h *= 1000003;
    h ^= (int) ((packetReplyTimeout >>> 32) ^ packetReplyTimeout);
    return h;
  }

  /**
   * Leaves this instance untouched; changing setters on the returned Builder and calling autoBuild
   * produces an altered copy.
   */
  @Override
  public JabberEndpoint.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Boolean, Integer and Long are boxed so that null marks a property the caller has not set; with
   * primitives, autoBuild could not tell an omitted flag from an explicit false or 0.
   */
  static final class Builder extends JabberEndpoint.Builder {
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
    private String keystorePath;
    private String keystoreType;
    private String pkcs11Library;
    private JabberEndpoint.SecurityMode securityMode;
    private String serviceName;
    private Boolean sendPresence;
    private Boolean enableCompression;
    private Boolean useObjectConverterOnServiceResponse;
    private Boolean replyWithServiceResponse;
    private Boolean allowEmptyUsername;
    private Boolean allowReconnection;
    private String host;
    private Integer port;
    private String username;
    private String password;
    private String resourceName;
    private Long pingInterval;
    private Long connectTimeout;
    private Long packetReplyTimeout;
    Builder() {
    }
    /**
     * Copies all 29 properties from any JabberEndpoint, boxing the primitives, so a Builder made
     * this way passes autoBuild unless a required value is later set back to null.
     */
    Builder(JabberEndpoint source) {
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
      this.keystorePath = source.keystorePath();
      this.keystoreType = source.keystoreType();
      this.pkcs11Library = source.pkcs11Library();
      this.securityMode = source.securityMode();
      this.serviceName = source.serviceName();
      this.sendPresence = source.sendPresence();
      this.enableCompression = source.enableCompression();
      this.useObjectConverterOnServiceResponse = source.useObjectConverterOnServiceResponse();
      this.replyWithServiceResponse = source.replyWithServiceResponse();
      this.allowEmptyUsername = source.allowEmptyUsername();
      this.allowReconnection = source.allowReconnection();
      this.host = source.host();
      this.port = source.port();
      this.username = source.username();
      this.password = source.password();
      this.resourceName = source.resourceName();
      this.pingInterval = source.pingInterval();
      this.connectTimeout = source.connectTimeout();
      this.packetReplyTimeout = source.packetReplyTimeout();
    }
    @Override
    public JabberEndpoint.Builder type(Endpoint.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public JabberEndpoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public JabberEndpoint.Builder service(String service) {
      this.service = service;
      return this;
    }
    @Override
    public JabberEndpoint.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public JabberEndpoint.Builder modifiable(boolean modifiable) {
      this.modifiable = modifiable;
      return this;
    }
    @Override
    public JabberEndpoint.Builder status(Endpoint.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public JabberEndpoint.Builder track(boolean track) {
      this.track = track;
      return this;
    }
    @Override
    public JabberEndpoint.Builder runAs(@Nullable String runAs) {
      this.runAs = runAs;
      return this;
    }
    @Override
    public JabberEndpoint.Builder packageName(@Nullable String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public JabberEndpoint.Builder documentType(@Nullable String documentType) {
      this.documentType = documentType;
      return this;
    }
    /**
     * keystorePath through resourceName accept null without complaint, since autoBuild only checks
     * the required properties.
     */
    @Override
    public JabberEndpoint.Builder keystorePath(String keystorePath) {
      this.keystorePath = keystorePath;
      return this;
    }
    @Override
    public JabberEndpoint.Builder keystoreType(String keystoreType) {
      this.keystoreType = keystoreType;
      return this;
    }
    @Override
    public JabberEndpoint.Builder pkcs11Library(String pkcs11Library) {
      this.pkcs11Library = pkcs11Library;
      return this;
    }
    @Override
    public JabberEndpoint.Builder securityMode(JabberEndpoint.SecurityMode securityMode) {
      this.securityMode = securityMode;
      return this;
    }
    @Override
    public JabberEndpoint.Builder serviceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }
    @Override
    public JabberEndpoint.Builder sendPresence(boolean sendPresence) {
      this.sendPresence = sendPresence;
      return this;
    }
    @Override
    public JabberEndpoint.Builder enableCompression(boolean enableCompression) {
      this.enableCompression = enableCompression;
      return this;
    }
    @Override
    public JabberEndpoint.Builder useObjectConverterOnServiceResponse(boolean useObjectConverterOnServiceResponse) {
      this.useObjectConverterOnServiceResponse = useObjectConverterOnServiceResponse;
      return this;
    }
    @Override
    public JabberEndpoint.Builder replyWithServiceResponse(boolean replyWithServiceResponse) {
      this.replyWithServiceResponse = replyWithServiceResponse;
      return this;
    }
    @Override
    public JabberEndpoint.Builder allowEmptyUsername(boolean allowEmptyUsername) {
      this.allowEmptyUsername = allowEmptyUsername;
      return this;
    }
    @Override
    public JabberEndpoint.Builder allowReconnection(boolean allowReconnection) {
      this.allowReconnection = allowReconnection;
      return this;
    }
    @Override
    public JabberEndpoint.Builder host(String host) {
      this.host = host;
      return this;
    }
    @Override
    public JabberEndpoint.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public JabberEndpoint.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public JabberEndpoint.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public JabberEndpoint.Builder resourceName(String resourceName) {
      this.resourceName = resourceName;
      return this;
    }
    @Override
    public JabberEndpoint.Builder pingInterval(long pingInterval) {
      this.pingInterval = pingInterval;
      return this;
    }
    @Override
    public JabberEndpoint.Builder connectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }
    @Override
    public JabberEndpoint.Builder packetReplyTimeout(long packetReplyTimeout) {
      this.packetReplyTimeout = packetReplyTimeout;
      return this;
    }
    /**
     * Accumulates one space-prefixed name per unset required property and throws a single
     * IllegalStateException listing them all, so the caller sees every gap at once. For example,
     * with service and connectTimeout unset the message reads "Missing required properties:
     * service connectTimeout". The optional properties never appear in this list.
     */
    @Override
    public JabberEndpoint autoBuild() {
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
      // The six behaviour flags are each required; leaving any one unset fails the build even
      // though false would be a usable value.
      if (this.sendPresence == null) {
        missing += " sendPresence";
      }
      if (this.enableCompression == null) {
        missing += " enableCompression";
      }
      if (this.useObjectConverterOnServiceResponse == null) {
        missing += " useObjectConverterOnServiceResponse";
      }
      if (this.replyWithServiceResponse == null) {
        missing += " replyWithServiceResponse";
      }
      if (this.allowEmptyUsername == null) {
        missing += " allowEmptyUsername";
      }
      if (this.allowReconnection == null) {
        missing += " allowReconnection";
      }
      // port and the three long timings are checked for presence only; their values are not
      // validated.
      if (this.port == null) {
        missing += " port";
      }
      if (this.pingInterval == null) {
        missing += " pingInterval";
      }
      if (this.connectTimeout == null) {
        missing += " connectTimeout";
      }
      if (this.packetReplyTimeout == null) {
        missing += " packetReplyTimeout";
      }
      // An empty string means nothing was appended, so every required property is set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Boolean, Integer and Long values unbox here; none can be null at this point
      // because each was checked above. The arguments follow the constructor's parameter order, so
      // adding a property means updating the fields, the copy constructor, the checks and this
      // call together.
      return new AutoValue_JabberEndpoint(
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
          this.keystorePath,
          this.keystoreType,
          this.pkcs11Library,
          this.securityMode,
          this.serviceName,
          this.sendPresence,
          this.enableCompression,
          this.useObjectConverterOnServiceResponse,
          this.replyWithServiceResponse,
          this.allowEmptyUsername,
          this.allowReconnection,
          this.host,
          this.port,
          this.username,
          this.password,
          this.resourceName,
          this.pingInterval,
          this.connectTimeout,
          this.packetReplyTimeout);
    }
  }

}
