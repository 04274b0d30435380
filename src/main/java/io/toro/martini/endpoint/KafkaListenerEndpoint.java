/*
 * Builds immutable Kafka listener endpoints whose list of Topic partitions travels through the
 * endpoint's string properties. properties() adds a "topics" entry made from each Topic's
 * toString(). The Builder's properties() parses that entry back with Topic.parse and then passes
 * the whole map on to the base builder. Topic is a value holding a name, a partition, an optional
 * initial offset or seek position, and a relative flag, and it has its own builder.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

/**
 * Listener endpoint on Kafka topic partitions. Its topics round-trip through the "topics"
 * property.
 */
@AutoValue
public abstract class KafkaListenerEndpoint extends Endpoint {

  /**
   * The one key both properties() and Builder.properties() use for the topics list, so the writing
   * and reading sides stay in step.
   */
  private static final String KEY_TOPICS = "topics";

  public static Builder builder() {
    return new AutoValue_KafkaListenerEndpoint.Builder()
        .type(Endpoint.Type.KAFKA_LISTENER)
        .status(Endpoint.Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .topics(Collections.emptyList())
        .properties(Collections.emptyMap())
        .documentType("Kafka Listener")
        .track(false);
  }

  public abstract List<Topic> topics();

  @Override
  public Map<String, String> properties() {
    // Starts from the base class's entries and only then sets the topics key, so a "topics" value
    // that comes from the base map is always replaced by the current list.
    Map<String, String> props = new HashMap<>(super.properties());
    // Topics are joined by commas, each in the form of Topic.toString(); no topics give "".
    props.put(KEY_TOPICS, topics().stream().map(Topic::toString).collect(Collectors.joining(",")));
    return Collections.unmodifiableMap(props);
  }

  @AutoValue.Builder
  public abstract static class Builder extends Endpoint.Builder<Builder, KafkaListenerEndpoint> {

    public abstract Builder topics(List<Topic> topics);

    @Override
    public Builder properties(Map<String, String> props) {
      String topics = props.get(KEY_TOPICS);
      // A missing or blank value keeps the current list, which is empty by default.
      if (topics != null && !topics.trim().isEmpty()) {
        // Each comma-separated piece becomes one Topic. For example, "a:0::END:false,b:1:42::true"
        // gives topic a (partition 0, position END) and topic b (partition 1, offset 42,
        // relative). A piece that Topic.parse cannot read throws out of this call before the base
        // builder sees the map.
        topics(Arrays.stream(topics.split(",")).map(Topic::parse).collect(Collectors.toList()));
      }
      return super.properties(props);
    }
  }

  /**
   * One topic partition to listen on, optionally from an initial offset or a seek position.
   */
  @AutoValue
  public abstract static class Topic implements Serializable {

    public abstract String name();

    public abstract int partition();

    @Nullable
    public abstract Long initialOffset();

    @Nullable
    public abstract SeekPosition position();

    public abstract boolean relativeToCurrent();

    public static Builder builder() {
      // relativeToCurrent defaults to false, and initialOffset and position stay null unless set.
      // name and partition have no default and must be set before build().
      return new AutoValue_KafkaListenerEndpoint_Topic.Builder().relativeToCurrent(false);
    }

    /**
     * The property form "name:partition:initialOffset:position:relativeToCurrent", an unset value
     * left empty, e.g. "orders:0::BEGINNING:false".
     */
    @Override
    public String toString() {
      // ':' separates the fields and ',' separates the topics, so the round trip through parse
      // holds only for names that contain neither character.
      return name() + ":" + partition()
          + ":" + (initialOffset() == null ? "" : initialOffset())
          + ":" + (position() == null ? "" : position().name())
          + ":" + relativeToCurrent();
    }

    /**
     * Reads the form that toString() writes.
     */
    static Topic parse(String value) {
      // The limit -1 keeps empty fields, so an unset value still takes its slot and parts[0..4]
      // line up with the five written fields. For "orders:0::BEGINNING:false" this gives an offset
      // of null and position BEGINNING. Fewer than five fields throws
      // ArrayIndexOutOfBoundsException. A non-numeric partition or offset throws
      // NumberFormatException, and an unknown position throws IllegalArgumentException. Any last
      // field other than "true" (ignoring case) reads as false.
      String[] parts = value.split(":", -1);
      return builder()
          .name(parts[0])
          .partition(Integer.parseInt(parts[1]))
          .initialOffset(parts[2].isEmpty() ? null : Long.valueOf(parts[2]))
          .position(parts[3].isEmpty() ? null : SeekPosition.valueOf(parts[3]))
          .relativeToCurrent(Boolean.parseBoolean(parts[4]))
          .build();
    }

    public enum SeekPosition {
      BEGINNING, END
    }

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder name(String name);

      public abstract Builder partition(int partition);

      public abstract Builder initialOffset(@Nullable Long initialOffset);

      public abstract Builder position(@Nullable SeekPosition position);

      public abstract Builder relativeToCurrent(boolean relativeToCurrent);

      abstract Topic autoBuild();

      /**
       * Only delegates to autoBuild(), which fails when name or partition was never set.
       */
      public Topic build() {
        return autoBuild();
      }
    }
  }
}
