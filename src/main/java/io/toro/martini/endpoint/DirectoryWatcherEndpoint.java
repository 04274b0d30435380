/*
 * Describes an endpoint that watches a directory for chosen file events. It maps the directory,
 * the recursive flag and the event set to and from the string property map that all endpoints
 * share. properties() adds those three keys on top of the base map, and the builder's
 * properties(Map) reads them back before passing the whole map on to the base builder, so these
 * values survive a round trip. build insists on the directory-watcher type and at least one event
 * type.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Watch a directory for specific filesystem events
 */
@AutoValue
public abstract class DirectoryWatcherEndpoint extends Endpoint {

  private static final String KEY_DIRECTORY = "directory";
  private static final String KEY_EVENTS = "events";
  private static final String KEY_RECURSIVE = "recursive";

  /**
   * Defaults are: recursive false, type DIRECTORY_WATCHER, status UNRECOGNIZED, enabled and
   * modifiable true, and tracking off. directory and eventTypes get no default here.
   */
  public static DirectoryWatcherEndpoint.Builder builder() {
    return new AutoValue_DirectoryWatcherEndpoint.Builder()
        .recursive(false)
        .type(Endpoint.Type.DIRECTORY_WATCHER)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .properties(Collections.emptyMap())
        .documentType("Directory Watcher")
        .track(false);
  }

  public abstract DirectoryWatcherEndpoint.Builder toBuilder();

  public abstract String directory();

  public abstract Collection<EventType> eventTypes();

  public abstract boolean recursive();

  @Override
  public Map<String, String> properties() {
    // The three keys overwrite any entries of the same name from the base map. Events are joined
    // by key, so {ADDITION, DELETION} becomes "onAdd,onDelete" in set iteration order.
    Map<String, String> props = new HashMap<>(super.properties());
    props.put(KEY_DIRECTORY, directory());
    props.put(KEY_RECURSIVE, recursive() + "");
    props.put(
        KEY_EVENTS,
        eventTypes().stream().map(EventType::getKey).collect(Collectors.joining(",")));
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder
      extends Endpoint.Builder<Builder, DirectoryWatcherEndpoint> {

    public abstract Builder directory(String directory);

    public abstract Builder eventTypes(Collection<EventType> eventTypes);

    public abstract Builder recursive(boolean recursive);

    @Override
    public Builder properties(Map<String, String> props) {
      // A key missing from the map leaves the current value unchanged. An unknown event key
      // becomes UNRECOGNIZED instead of failing, and any recursive text other than true (in any
      // letter case) means false.
      String directory = props.get(KEY_DIRECTORY);
      String recursive = props.get(KEY_RECURSIVE);
      String events = props.get(KEY_EVENTS);
      if (directory != null) {
        directory(directory);
      }
      if (recursive != null) {
        recursive(Boolean.parseBoolean(recursive));
      }
      if (events != null) {
        eventTypes(
            Arrays.stream(events.split(",")).map(EventType::fromKey).collect(Collectors.toSet()));
      }
      return super.properties(props);
    }

    @Override
    abstract DirectoryWatcherEndpoint autoBuild();

    @Override
    public DirectoryWatcherEndpoint build() {
      DirectoryWatcherEndpoint endpoint = super.build();
      Preconditions.checkArgument(
          endpoint.type() == Endpoint.Type.DIRECTORY_WATCHER, "expecting type dir-watcher");
      // A set holding only UNRECOGNIZED still passes this non-empty check.
      Preconditions.checkArgument(!endpoint.eventTypes().isEmpty(), "empty event types");
      return endpoint;
    }
  }

  public enum EventType {
    ADDITION("onAdd"),

    MODIFICATION("onModify"),

    DELETION("onDelete"),

    UNRECOGNIZED("unrecognized");

    private final String key;

    EventType(String key) {
      this.key = key;
    }

    /**
     * Requires an exact, case-sensitive key match; a null or unknown key gives UNRECOGNIZED.
     */
    public static EventType fromKey(String key) {
      for (EventType eventType : EventType.values()) {
        if (eventType.key.equals(key)) {
          return eventType;
        }
      }
      return UNRECOGNIZED;
    }

    public String getKey() {
      return key;
    }
  }
}
