/*
 * Holds cluster settings for a MongoDB database as an immutable value: a set of host addresses, a
 * cluster type, a local threshold, a maximum wait queue size and a server selection timeout. All
 * five are required; the nested Builder's build throws IllegalStateException naming each unset
 * one. equals and hashCode compare and hash all five against any ClusterSettings.
 */
package io.toro.martini.database;

import java.net.InetSocketAddress;
import java.util.Set;

final class AutoValue_MongoDbDatabase_ClusterSettings extends MongoDbDatabase.ClusterSettings {

  /**
   * Holds the Set reference handed to the builder; no copy is made in this class.
   */
  private final Set<InetSocketAddress> hosts;

  private final MongoDbDatabase.ClusterSettings.Type type;

  private final long localThreshold;

  private final int maxWaitQueueSize;

  private final long serverSelectionTimeout;

  private AutoValue_MongoDbDatabase_ClusterSettings(
      Set<InetSocketAddress> hosts,
      MongoDbDatabase.ClusterSettings.Type type,
      long localThreshold,
      int maxWaitQueueSize,
      long serverSelectionTimeout) {
    this.hosts = hosts;
    this.type = type;
    this.localThreshold = localThreshold;
    this.maxWaitQueueSize = maxWaitQueueSize;
    this.serverSelectionTimeout = serverSelectionTimeout;
  }

  @Override
  public Set<InetSocketAddress> hosts() {
    return hosts;
  }

  @Override
  public MongoDbDatabase.ClusterSettings.Type type() {
    return type;
  }

  @Override
  public long localThreshold() {
    return localThreshold;
  }

  @Override
  public int maxWaitQueueSize() {
    return maxWaitQueueSize;
  }

  @Override
  public long serverSelectionTimeout() {
    return serverSelectionTimeout;
  }

  @Override
  public String toString() {
    return "ClusterSettings{"
        + "hosts=" + hosts + ", "
        + "type=" + type + ", "
        + "localThreshold=" + localThreshold + ", "
        + "maxWaitQueueSize=" + maxWaitQueueSize + ", "
        + "serverSelectionTimeout=" + serverSelectionTimeout
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ClusterSettings implementation by value. The long and int properties are
    // compared with ==, and hosts uses Set.equals, which ignores iteration order.
    if (o instanceof MongoDbDatabase.ClusterSettings) {
      MongoDbDatabase.ClusterSettings that = (MongoDbDatabase.ClusterSettings) o;
      return this.hosts.equals(that.hosts())
          && this.type.equals(that.type())
          && this.localThreshold == that.localThreshold()
          && this.maxWaitQueueSize == that.maxWaitQueueSize()
          && this.serverSelectionTimeout == that.serverSelectionTimeout();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the pattern of multiplying by 1000003 and XORing each property in equals order, so
    // equal settings hash equally.
    int h = 1;
    h *= 1000003;
    h ^= this.hosts.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Folds the long into the hash the way Long.hashCode does, XORing its upper and lower 32 bits.
    // The compound ^= then narrows to int; for example, a localThreshold of 15 contributes 15.
    h ^= (this.localThreshold >>> 32) ^ this.localThreshold;
    h *= 1000003;
    h ^= this.maxWaitQueueSize;
    h *= 1000003;
    h ^= (this.serverSelectionTimeout >>> 32) ^ this.serverSelectionTimeout;
    return h;
  }

  static final class Builder extends MongoDbDatabase.ClusterSettings.Builder {
    private Set<InetSocketAddress> hosts;
    private MongoDbDatabase.ClusterSettings.Type type;
    /**
     * Boxed numeric fields let build tell an unset value apart from a legitimate 0.
     */
    private Long localThreshold;
    private Integer maxWaitQueueSize;
    private Long serverSelectionTimeout;
    Builder() {
    }
    /**
     * Copies all five properties from source; hosts is shared by reference.
     */
    Builder(MongoDbDatabase.ClusterSettings source) {
      this.hosts = source.hosts();
      this.type = source.type();
      this.localThreshold = source.localThreshold();
      this.maxWaitQueueSize = source.maxWaitQueueSize();
      this.serverSelectionTimeout = source.serverSelectionTimeout();
    }
    @Override
    public MongoDbDatabase.ClusterSettings.Builder hosts(Set<InetSocketAddress> hosts) {
      this.hosts = hosts;
      return this;
    }
    @Override
    public MongoDbDatabase.ClusterSettings.Builder type(MongoDbDatabase.ClusterSettings.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public MongoDbDatabase.ClusterSettings.Builder localThreshold(long localThreshold) {
      this.localThreshold = localThreshold;
      return this;
    }
    @Override
    public MongoDbDatabase.ClusterSettings.Builder maxWaitQueueSize(int maxWaitQueueSize) {
      this.maxWaitQueueSize = maxWaitQueueSize;
      return this;
    }
    @Override
    public MongoDbDatabase.ClusterSettings.Builder serverSelectionTimeout(long serverSelectionTimeout) {
      this.serverSelectionTimeout = serverSelectionTimeout;
      return this;
    }
    @Override
    public MongoDbDatabase.ClusterSettings build() {
      // Lists every missing property in one message. For example, a builder with only hosts and
      // type set fails with "Missing required properties: localThreshold maxWaitQueueSize
      // serverSelectionTimeout".
      String missing = "";
      if (this.hosts == null) {
        missing += " hosts";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.localThreshold == null) {
        missing += " localThreshold";
      }
      if (this.maxWaitQueueSize == null) {
        missing += " maxWaitQueueSize";
      }
      if (this.serverSelectionTimeout == null) {
        missing += " serverSelectionTimeout";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed numbers are unboxed here; the checks above ensure none is null.
      return new AutoValue_MongoDbDatabase_ClusterSettings(
          this.hosts,
          this.type,
          this.localThreshold,
          this.maxWaitQueueSize,
          this.serverSelectionTimeout);
    }
  }

}
