/*
 * Defines what every endpoint shares and the string-map form of its base settings. properties()
 * turns track, runAs and documentType into map entries, and Builder.properties() parses the same
 * keys back into setter calls, so a map written by one endpoint restores those settings in another
 * builder. Builder is typed on its own subclass, so chained setters keep returning the concrete
 * builder. The nested enums give the stored key strings for endpoint kinds, and Payload carries
 * what a client submits.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Base of every endpoint. The settings of a subtype, and the base settings track, runAs and
 * documentType, travel as string properties: properties() writes them and Builder.properties()
 * reads them back.
 */
public abstract class Endpoint implements Serializable {
  /**
   * These keys are shared by properties() and Builder.properties(). Renaming one means maps
   * written under the old key no longer restore that setting.
   */
  private static final String KEY_TRACK = "track";
  private static final String KEY_RUN_AS = "runAs";
  private static final String KEY_DOCUMENT_TYPE = "documentType";

  public abstract Type type();

  public abstract String name();

  public abstract String service();

  public abstract boolean enabled();

  public abstract boolean modifiable();

  public abstract Status status();

  public abstract boolean track();

  @Nullable
  public abstract String runAs();

  @Nullable
  public abstract String packageName();

  @Nullable
  public abstract String documentType();

  /**
   * Null runAs and documentType are left out.
   */
  public Map<String, String> properties() {
    Map<String, String> props = new HashMap<>();
    // track is always written, as the text true or false, so it reads back unchanged through
    // Boolean.parseBoolean in Builder.properties().
    props.put(KEY_TRACK, String.valueOf(track()));
    if (runAs() != null) {
      props.put(KEY_RUN_AS, runAs());
    }
    if (documentType() != null) {
      props.put(KEY_DOCUMENT_TYPE, documentType());
    }
    return Collections.unmodifiableMap(props);
  }

  /**
   * B is the concrete builder and E the endpoint it makes. Setters return B, so a chain such as
   * name(...).service(...) keeps the subclass type.
   */
  public static abstract class Builder<B extends Builder<B, E>, E extends Endpoint> {
    public abstract B type(Type type);

    public abstract B name(String name);

    public abstract B service(String service);

    public abstract B enabled(boolean enabled);

    public abstract B modifiable(boolean modifiable);

    public abstract B status(Status status);

    public abstract B track(boolean track);

    public abstract B runAs(@Nullable String runAs);

    public abstract B packageName(@Nullable String packageName);

    public abstract B documentType(@Nullable String documentType);

    /**
     * Each base key is applied only when present; absent keys keep the current builder values.
     */
    @SuppressWarnings("unchecked")
    public B properties(Map<String, String> props) {
      // track is read with get, so a key that is present but holds null is skipped. runAs and
      // documentType use containsKey, so a null value clears them. Any text other than true
      // (ignoring case) parses as false; for example, yes gives track(false).
      String track = props.get(KEY_TRACK);
      if (track != null) {
        track(Boolean.parseBoolean(track));
      }
      if (props.containsKey(KEY_RUN_AS)) {
        runAs(props.get(KEY_RUN_AS));
      }
      if (props.containsKey(KEY_DOCUMENT_TYPE)) {
        documentType(props.get(KEY_DOCUMENT_TYPE));
      }
      // This unchecked cast is correct as long as each subclass declares itself as B.
      return (B) this;
    }

    /**
     * build() calls this by default; EmailEndpoint and EndpointImpl override build() to run it
     * twice.
     */
    abstract E autoBuild();

    public E build() {
      return autoBuild();
    }
  }

  public enum Type {
    DIRECTORY_WATCHER("dir-watcher"),
    EMAIL("email"),
    FTP_CLIENT("ftp-client"),
    FTP_SERVER("ftp-server"),
    HTTP_FILTER("http-filter"),
    JABBER("jabber"),
    JMS_LISTENER("jms-listener"),
    KAFKA_LISTENER("kafka-listener"),
    MONGODB_LISTENER("mongodb-listener"),
    REDIS_LISTENER("redis-listener"),
    URL_ALIAS("rest-alias"),
    RSS("rss"),
    SCHEDULER("scheduler"),
    TRACKER_RESUBMIT("tracker-resubmit"),
    UNRECOGNIZED("unrecognized");

    private final String key;

    Type(String key) {
      this.key = key;
    }

    /**
     * An unknown key or null returns UNRECOGNIZED instead of throwing.
     */
    public static Type fromKey(String key) {
      // Scans all constants in turn. Stored keys need not match the constant names; for example,
      // rest-alias gives URL_ALIAS.
      for (Type type : Type.values()) {
        if (type.key.equals(key)) {
          return type;
        }
      }
      return UNRECOGNIZED;
    }

    /**
     * The inverse of fromKey: fromKey(t.getKey()) returns t for every constant, UNRECOGNIZED
     * included.
     */
    public String getKey() {
      return key;
    }
  }

  public enum Status {
    STARTED, STOPPED, UNRECOGNIZED
  }

  public enum Event {
    SAVED, DELETED, STARTED, STOPPED, ENABLED, DISABLED
  }

  /**
   * An endpoint as a client sends it to be saved. The properties map may hold null values.
   */
  @AutoValue
  public static abstract class Payload {
    public abstract String name();

    public abstract Type type();

    @Nullable
    public abstract String originalName();

    public abstract boolean enabled();

    @Nullable
    public abstract String packageName();

    public abstract String service();

    public abstract Map<String, String> properties();

    public static Builder builder() {
      return new AutoValue_Endpoint_Payload.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
      public abstract Builder name(String name);

      public abstract Builder type(Type type);

      public abstract Builder originalName(@Nullable String originalName);

      public abstract Builder enabled(boolean enabled);

      public abstract Builder packageName(@Nullable String packageName);

      public abstract Builder service(String service);

      public abstract Builder properties(Map<String, String> properties);

      public abstract Payload build();
    }
  }
}
