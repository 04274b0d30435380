/*
 * Holds an immutable set of topic settings for a Kafka listener endpoint: a topic name, a
 * partition, an optional initial offset, an optional seek position and a relativeToCurrent flag.
 * Values are built through the nested Builder. Its autoBuild checks that every required property
 * was set before it calls the private constructor, so name is never null afterwards. equals and
 * hashCode both cover all five properties, and two null optional values count as equal.
 */
package io.toro.martini.endpoint;

import javax.annotation.Nullable;

final class AutoValue_KafkaListenerEndpoint_Topic extends KafkaListenerEndpoint.Topic {

  private final String name;

  private final int partition;

  private final Long initialOffset;

  private final KafkaListenerEndpoint.Topic.SeekPosition position;

  private final boolean relativeToCurrent;

  /**
   * Only Builder.autoBuild calls this, and it has already rejected a null name, partition or flag;
   * initialOffset and position may still be null.
   */
  private AutoValue_KafkaListenerEndpoint_Topic(
      String name,
      int partition,
      @Nullable Long initialOffset,
      @Nullable KafkaListenerEndpoint.Topic.SeekPosition position,
      boolean relativeToCurrent) {
    this.name = name;
    this.partition = partition;
    this.initialOffset = initialOffset;
    this.position = position;
    this.relativeToCurrent = relativeToCurrent;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int partition() {
    return partition;
  }

  @Override
  @Nullable
  public Long initialOffset() {
    return initialOffset;
  }

  @Override
  @Nullable
  public KafkaListenerEndpoint.Topic.SeekPosition position() {
    return position;
  }

  @Override
  public boolean relativeToCurrent() {
    return relativeToCurrent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Topic implementation, not only this class, and reads the other side through its
    // accessors. name is dereferenced without a null check because autoBuild made it required.
    if (o instanceof KafkaListenerEndpoint.Topic) {
      KafkaListenerEndpoint.Topic that = (KafkaListenerEndpoint.Topic) o;
      return this.name.equals(that.name())
          && this.partition == that.partition()
          && (this.initialOffset == null ? that.initialOffset() == null : this.initialOffset.equals(that.initialOffset()))
          && (this.position == null ? that.position() == null : this.position.equals(that.position()))
          && this.relativeToCurrent == that.relativeToCurrent();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order changes the
    // result. A null optional adds 0, and a boolean adds 1231 or 1237, the same values
    // Boolean.hashCode uses. This keeps the hash consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= partition;
    h *= 1000003;
    h ^= (initialOffset == null) ? 0 : initialOffset.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= relativeToCurrent ? 1231 : 1237;
    return h;
  }

  /**
   * The fields are boxed so that autoBuild can tell a property that was never set (null) from one
   * set to 0 or false.
   */
  static final class Builder extends KafkaListenerEndpoint.Topic.Builder {
    private String name;
    private Integer partition;
    private Long initialOffset;
    private KafkaListenerEndpoint.Topic.SeekPosition position;
    private Boolean relativeToCurrent;
    Builder() {
    }
    /**
     * Copies every property of an existing Topic so that it can be changed and built again.
     */
    Builder(KafkaListenerEndpoint.Topic source) {
      this.name = source.name();
      this.partition = source.partition();
      this.initialOffset = source.initialOffset();
      this.position = source.position();
      this.relativeToCurrent = source.relativeToCurrent();
    }
    @Override
    public KafkaListenerEndpoint.Topic.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public KafkaListenerEndpoint.Topic.Builder partition(int partition) {
      this.partition = partition;
      return this;
    }
    @Override
    public KafkaListenerEndpoint.Topic.Builder initialOffset(@Nullable Long initialOffset) {
      this.initialOffset = initialOffset;
      return this;
    }
    @Override
    public KafkaListenerEndpoint.Topic.Builder position(@Nullable KafkaListenerEndpoint.Topic.SeekPosition position) {
      this.position = position;
      return this;
    }
    @Override
    public KafkaListenerEndpoint.Topic.Builder relativeToCurrent(boolean relativeToCurrent) {
      this.relativeToCurrent = relativeToCurrent;
      return this;
    }
    @Override
    public KafkaListenerEndpoint.Topic autoBuild() {
      // Collects the names of every unset required property before failing, so one exception
      // reports all of them. For example, a builder with only name set throws "Missing required
      // properties: partition relativeToCurrent".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.partition == null) {
        missing += " partition";
      }
      if (this.relativeToCurrent == null) {
        missing += " relativeToCurrent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_KafkaListenerEndpoint_Topic(
          this.name, 
          this.partition, 
          this.initialOffset, 
          this.position, 
          this.relativeToCurrent);
    }
  }

}
