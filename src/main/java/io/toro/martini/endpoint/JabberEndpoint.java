/*
 * Immutable Jabber endpoint that holds connection, security, timing and service-reply settings,
 * with defaults set in builder(). The three time values are stored in milliseconds, and the
 * overloads that take a TimeUnit convert on the way in and out. properties() writes every setting
 * to a string key. The builder's properties(Map) parses back only the keys that are present, so
 * missing keys keep the builder's current values. The ping interval crosses the map in whole
 * seconds, while the connect and packet-reply timeouts cross it in milliseconds.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

@AutoValue
public abstract class JabberEndpoint extends Endpoint {
  private static final String KEY_COMPRESSION_ENABLED = "compressionEnabled";
  private static final String KEY_REPLY_SERVICE_RESPONSE = "replyServiceResponse";
  private static final String KEY_USE_OBJECT_CONVERTER = "useObjectConverter";
  private static final String KEY_ALLOW_EMPTY_USERNAMES = "allowEmptyOrNullUsernames";
  private static final String KEY_ALLOW_RECONNECTION = "allowReconnection";
  private static final String KEY_RESOURCE_NAME = "resourceName";
  private static final String KEY_PING_INTERVAL = "pingInterval";
  private static final String KEY_CONNECT_TIMEOUT = "connectTimeout";
  private static final String KEY_HOST = "host";
  private static final String KEY_PORT = "port";
  private static final String KEY_USERNAME = "username";
  private static final String KEY_PASSWORD = "password";
  private static final String KEY_KEYSTORE_PATH = "keystorePath";
  private static final String KEY_KEYSTORE_TYPE = "keystoreType";
  private static final String KEY_PKCS11_LIBRARY = "pkcs11Library";
  private static final String KEY_SECURITY_MODE = "securityMode";
  private static final String KEY_SERVICE_NAME = "serviceName";
  private static final String KEY_SEND_PRESENCE = "sendPresence";
  private static final String KEY_PACKET_REPLY_TIMEOUT = "packetReplyTimeout";
  private static final String KEY_PACKAGE_NAME = "packageName";
  /**
   * The unit in which all three time values are held; conversions in both directions go through
   * it.
   */
  private static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.MILLISECONDS;

  /**
   * The ping default of 20 seconds is stored as 20000 ms, next to a connect timeout of 50000 ms
   * and a packet reply timeout of 10000 ms. The properties(emptyMap) call sets no Jabber value and
   * only forwards to the base builder.
   */
  public static Builder builder() {
    return new AutoValue_JabberEndpoint.Builder()
        .type(Endpoint.Type.JABBER)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .username("")
        .securityMode(SecurityMode.DEFAULT)
        .sendPresence(false)
        .allowReconnection(true)
        .replyWithServiceResponse(false)
        .useObjectConverterOnServiceResponse(false)
        .port(5222)
        .pingInterval(20, TimeUnit.SECONDS)
        .connectTimeout(50000)
        .packetReplyTimeout(10000)
        .enableCompression(false)
        .allowEmptyUsername(true)
        .properties(Collections.emptyMap())
        .documentType("Jabber")
        .track(false);
  }

  public abstract Builder toBuilder();

  @Nullable
  public abstract String keystorePath();

  @Nullable
  public abstract String keystoreType();

  @Nullable
  public abstract String pkcs11Library();

  @Nullable
  public abstract SecurityMode securityMode();

  @Nullable
  public abstract String serviceName();

  public abstract boolean sendPresence();

  public abstract boolean enableCompression();

  public abstract boolean useObjectConverterOnServiceResponse();

  public abstract boolean replyWithServiceResponse();

  public abstract boolean allowEmptyUsername();

  public abstract boolean allowReconnection();

  @Nullable
  public abstract String host();

  public abstract int port();

  @Nullable
  public abstract String username();

  @Nullable
  public abstract String password();

  @Nullable
  public abstract String resourceName();

  /**
   * @return {@code pingInterval} in milliseconds.
   */
  public abstract long pingInterval();

  /**
   * @param unit Desired time unit.
   * @return {@code pingInterval}  in {@code unit}.
   */
  public long pingInterval(TimeUnit unit) {
    // TimeUnit.convert truncates, so a 20000 ms interval reads as 20 in SECONDS but 0 in MINUTES.
    return unit.convert(pingInterval(), DEFAULT_TIME_UNIT);
  }

  /**
   * @return {@code connectTimeout} in milliseconds.
   */
  public abstract long connectTimeout();

  /**
   * @param unit Desired time unit.
   * @return {@code connectTimeout}  in {@code unit}.
   */
  public long connectTimeout(TimeUnit unit) {
    return unit.convert(connectTimeout(), DEFAULT_TIME_UNIT);
  }

  /**
   * @return {@code packetReplyTimeout} in milliseconds.
   */
  public abstract long packetReplyTimeout();

  /**
   * @param unit Desired time unit.
   * @return {@code packetReplyTimeout}  in {@code unit}.
   */
  public long packetReplyTimeout(TimeUnit unit) {
    return unit.convert(packetReplyTimeout(), DEFAULT_TIME_UNIT);
  }

  @Override
  public Map<String, String> properties() {
    // Copies the base properties; the Jabber keys written below overwrite any base entries with
    // the same names.
    Map<String, String> props = new HashMap<>(super.properties());
    props.put(KEY_CONNECT_TIMEOUT, String.valueOf(connectTimeout()));
    // Unset nullable settings such as host are stored as null entries; HashMap accepts them, and
    // the builder's parser skips null values.
    props.put(KEY_HOST, host());
    props.put(KEY_KEYSTORE_PATH, keystorePath());
    props.put(KEY_KEYSTORE_TYPE, keystoreType());
    props.put(KEY_PACKET_REPLY_TIMEOUT, String.valueOf(packetReplyTimeout()));
    props.put(KEY_PASSWORD, password());
    // Written in whole seconds with truncation, so 1500 ms is written as "1" and read back as 1000
    // ms.
    props.put(KEY_PING_INTERVAL, String.valueOf(pingInterval(TimeUnit.SECONDS)));
    props.put(KEY_PKCS11_LIBRARY, pkcs11Library());
    props.put(KEY_PORT, String.valueOf(port()));
    // The mode's toString gives its key, so REQUIRED is written as "required" for fromKey to read
    // back. A null mode is written as "null", which fromKey maps to DEFAULT.
    props.put(KEY_SECURITY_MODE, String.valueOf(securityMode()));
    props.put(KEY_SERVICE_NAME, serviceName());
    props.put(KEY_USERNAME, username());
    props.put(KEY_COMPRESSION_ENABLED, String.valueOf(enableCompression()));
    props.put(KEY_REPLY_SERVICE_RESPONSE, String.valueOf(replyWithServiceResponse()));
    props.put(KEY_USE_OBJECT_CONVERTER, String.valueOf(useObjectConverterOnServiceResponse()));
    props.put(KEY_ALLOW_EMPTY_USERNAMES, String.valueOf(allowEmptyUsername()));
    props.put(KEY_RESOURCE_NAME, resourceName());
    props.put(KEY_PACKAGE_NAME, packageName());
    props.put(KEY_ALLOW_RECONNECTION, String.valueOf(allowReconnection()));
    props.put(KEY_SEND_PRESENCE, String.valueOf(sendPresence()));
    return Collections.unmodifiableMap(props);
  }

  /**
   * Each constant carries the key text used for it in the properties map.
   */
  public enum SecurityMode {
    DEFAULT(""),
    REQUIRED("required"),
    IF_POSSIBLE("ifpossible"),
    DISABLED("disabled");

    private final String key;

    SecurityMode(String key) {
      this.key = key;
    }

    public static SecurityMode fromKey(String key) {
      for (SecurityMode type : SecurityMode.values()) {
        // A null argument simply matches nothing here rather than throwing.
        if (type.key.equals(key)) {
          return type;
        }
      }

      // Any unmatched or null key falls back to DEFAULT instead of failing.
      return DEFAULT;
    }

    @Override
    public String toString() {
      return key;
    }
  }

  @AutoValue.Builder
  public static abstract class Builder extends Endpoint.Builder<Builder, JabberEndpoint> {
    public abstract Builder keystorePath(String keystorePath);
    public abstract Builder keystoreType(String keystoreType);
    public abstract Builder pkcs11Library(String pkcs11Library);
    public abstract Builder serviceName(String serviceName);
    public abstract Builder securityMode(SecurityMode securityMode);
    public abstract Builder sendPresence(boolean sendPresence);
    public abstract Builder enableCompression(boolean enableCompression);
    public abstract Builder useObjectConverterOnServiceResponse(boolean useObjectConverter);
    public abstract Builder replyWithServiceResponse(boolean replyWithServiceResponse);
    public abstract Builder allowEmptyUsername(boolean emptyOrNullUsernamesAllowed);
    public abstract Builder allowReconnection(boolean reconnectionAllowed);
    public abstract Builder host(String host);
    public abstract Builder port(int port);
    public abstract Builder username(String username);
    public abstract Builder password(String password);
    public abstract Builder resourceName(String resourceName);
    public abstract Builder pingInterval(long pingInterval);
    public Builder pingInterval(long interval, TimeUnit unit) {
      // Converts into milliseconds, for example 20 SECONDS becomes 20000. TimeUnit.convert
      // saturates at Long.MAX_VALUE instead of overflowing.
      return pingInterval(DEFAULT_TIME_UNIT.convert(interval, unit));
    }
    public abstract Builder connectTimeout(long connectTimeout);
    public Builder connectTimeout(long timeout, TimeUnit unit) {
      return connectTimeout(DEFAULT_TIME_UNIT.convert(timeout, unit));
    }
    public abstract Builder packetReplyTimeout(long packetReplyTimeout);
    public Builder packetReplyTimeout(long timeout, TimeUnit unit) {
      return packetReplyTimeout(DEFAULT_TIME_UNIT.convert(timeout, unit));
    }

    @Override
    public Builder properties(final Map<String, String> props) {
      // Each key is read once up front. Every setter below runs only when its key is present, so
      // absent keys leave the defaults or earlier values in place.
      String connectTimeout = props.get(KEY_CONNECT_TIMEOUT);
      String host = props.get(KEY_HOST);
      String keystorePath = props.get(KEY_KEYSTORE_PATH);
      String keystoreType = props.get(KEY_KEYSTORE_TYPE);
      String packetReplyTimeout = props.get(KEY_PACKET_REPLY_TIMEOUT);
      String password = props.get(KEY_PASSWORD);
      String pingInterval = props.get(KEY_PING_INTERVAL);
      String pkcs11Library = props.get(KEY_PKCS11_LIBRARY);
      String port = props.get(KEY_PORT);
      String serviceName = props.get(KEY_SERVICE_NAME);
      String username = props.get(KEY_USERNAME);
      String compressionEnabled = props.get(KEY_COMPRESSION_ENABLED);
      String replyServiceResponse = props.get(KEY_REPLY_SERVICE_RESPONSE);
      String useObjectConverter = props.get(KEY_USE_OBJECT_CONVERTER);
      String allowEmptyOrNullUsernames = props.get(KEY_ALLOW_EMPTY_USERNAMES);
      String resourceName = props.get(KEY_RESOURCE_NAME);
      String packageName = props.get(KEY_PACKAGE_NAME);
      String securityMode = props.get(KEY_SECURITY_MODE);
      String allowReconnection = props.get(KEY_ALLOW_RECONNECTION);
      String sendPresence = props.get(KEY_SEND_PRESENCE);

      if (connectTimeout != null) {
        // Taken as milliseconds. Long.parseLong throws NumberFormatException on non-numeric text,
        // which aborts the whole call.
        connectTimeout(Long.parseLong(connectTimeout));
      }

      if (host != null) {
        host(host);
      }

      if (keystorePath != null) {
        keystorePath(keystorePath);
      }

      if (keystoreType != null) {
        keystoreType(keystoreType);
      }

      if (packetReplyTimeout != null) {
        packetReplyTimeout(Long.parseLong(packetReplyTimeout));
      }

      if (password != null) {
        password(password);
      }

      // the ping interval is stored in properties as seconds
      if (pingInterval != null) {
        pingInterval(Long.parseLong(pingInterval), TimeUnit.SECONDS);
      }

      if (pkcs11Library != null) {
        pkcs11Library(pkcs11Library);
      }

      if (port != null) {
        // Integer.parseInt throws NumberFormatException on non-numeric or out-of-range text.
        port(Integer.parseInt(port));
      }

      if (securityMode != null) {
        // An unknown mode string becomes DEFAULT rather than an error.
        securityMode(SecurityMode.fromKey(securityMode));
      }

      if (serviceName != null) {
        serviceName(serviceName);
      }

      if (username != null) {
        username(username);
      }

      if (compressionEnabled != null) {
        // Boolean.parseBoolean gives true only for "true" in any case. Any other present text,
        // such as "yes", sets false.
        enableCompression(Boolean.parseBoolean(compressionEnabled));
      }

      if (replyServiceResponse != null) {
        replyWithServiceResponse(Boolean.parseBoolean(replyServiceResponse));
      }

      if (useObjectConverter != null) {
        useObjectConverterOnServiceResponse(Boolean.parseBoolean(useObjectConverter));
      }

      if (allowEmptyOrNullUsernames != null) {
        allowEmptyUsername(Boolean.parseBoolean(allowEmptyOrNullUsernames));
      }

      if (resourceName != null) {
        resourceName(resourceName);
      }

      if (packageName != null) {
        // Sets the base endpoint's package name, which properties() also writes under the same
        // key.
        packageName(packageName);
      }

      if (allowReconnection != null) {
        allowReconnection(Boolean.parseBoolean(allowReconnection));
      }

      if (sendPresence != null) {
        sendPresence(Boolean.parseBoolean(sendPresence));
      }

      // The full map, Jabber keys included, is then passed on to the base builder.
      return super.properties(props);
    }

    @Override
    abstract JabberEndpoint autoBuild();

    @Override
    public JabberEndpoint build() {
      // Runs the base build before checking the type, so a type changed through the base setter
      // fails here with IllegalArgumentException.
      final JabberEndpoint ep = super.build();
      Preconditions.checkArgument(ep.type() == Endpoint.Type.JABBER, "expecting type jabber");
      return ep;
    }
  }
}
