/*
 * Represents a tracked document as a value with final fields: identifying strings, a type, a
 * timestamp, and collections of logs, properties, states and related document ids. A Document is
 * made by the nested Builder, which starts either empty or seeded from an existing document by
 * toBuilder. Build refuses to construct the Document until all thirteen properties are set.
 * Accessors map to Jackson property names, equals and hashCode cover every property, and toString
 * lists them in declaration order.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;

final class AutoValue_Document extends Document {

  private final String internalId;
  private final String externalId;
  private final Document.Type type;
  private final String stateName;
  private final String senderId;
  private final String receiverId;
  private final String username;
  private final long timestamp;
  private final Collection<Document.Log> logs;
  private final Collection<Document.Property> properties;
  private final Collection<Document.State> states;
  private final Collection<String> parentIds;
  private final Collection<String> childIds;
  /**
   * Fixed serialization version identifier that Java serialization compares with the value in a
   * stream, so changing it makes previously serialized documents unreadable.
   */
  private static final long serialVersionUID = -8703625191071335394L;

  /**
   * Takes values unchecked, because build is the only caller and has already ensured none is null.
   * Collections are stored by reference, so a caller that keeps one and mutates it changes what
   * this document returns.
   */
  private AutoValue_Document(String internalId, String externalId, Document.Type type, String stateName, String senderId, String receiverId, String username, long timestamp, Collection<Document.Log> logs, Collection<Document.Property> properties, Collection<Document.State> states, Collection<String> parentIds, Collection<String> childIds) {
    this.internalId = internalId;
    this.externalId = externalId;
    this.type = type;
    this.stateName = stateName;
    this.senderId = senderId;
    this.receiverId = receiverId;
    this.username = username;
    this.timestamp = timestamp;
    this.logs = logs;
    this.properties = properties;
    this.states = states;
    this.parentIds = parentIds;
    this.childIds = childIds;
  }

  @JsonProperty("internalId")
  @Override
  public String internalId() {
    return internalId;
  }

  @JsonProperty("externalId")
  @Override
  public String externalId() {
    return externalId;
  }

  @JsonProperty("type")
  @Override
  public Document.Type type() {
    return type;
  }

  @JsonProperty("stateName")
  @Override
  public String stateName() {
    return stateName;
  }

  @JsonProperty("senderId")
  @Override
  public String senderId() {
    return senderId;
  }

  @JsonProperty("receiverId")
  @Override
  public String receiverId() {
    return receiverId;
  }

  @JsonProperty("username")
  @Override
  public String username() {
    return username;
  }

  @JsonProperty("timestamp")
  @Override
  public long timestamp() {
    return timestamp;
  }

  @JsonProperty("logs")
  @Override
  public Collection<Document.Log> logs() {
    return logs;
  }

  @JsonProperty("properties")
  @Override
  public Collection<Document.Property> properties() {
    return properties;
  }

  @JsonProperty("states")
  @Override
  public Collection<Document.State> states() {
    return states;
  }

  /**
   * The JSON name is parents while the accessor is parentIds, so JSON carries this field as
   * parents.
   */
  @JsonProperty("parents")
  @Override
  public Collection<String> parentIds() {
    return parentIds;
  }

  /**
   * Likewise appears in JSON as children rather than childIds.
   */
  @JsonProperty("children")
  @Override
  public Collection<String> childIds() {
    return childIds;
  }

  @Override
  public String toString() {
    return "Document{"
         + "internalId=" + internalId + ", "
         + "externalId=" + externalId + ", "
         + "type=" + type + ", "
         + "stateName=" + stateName + ", "
         + "senderId=" + senderId + ", "
         + "receiverId=" + receiverId + ", "
         + "username=" + username + ", "
         + "timestamp=" + timestamp + ", "
         + "logs=" + logs + ", "
         + "properties=" + properties + ", "
         + "states=" + states + ", "
         + "parentIds=" + parentIds + ", "
         + "childIds=" + childIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Document implementation with equal values is equal. Fields are compared with equals
    // without null checks, relying on build having rejected nulls. Collection equality follows the
    // runtime collection types, so a List and a Set with the same elements are not equal.
    if (o instanceof Document) {
      Document that = (Document) o;
      return this.internalId.equals(that.internalId())
           && this.externalId.equals(that.externalId())
           && this.type.equals(that.type())
           && this.stateName.equals(that.stateName())
           && this.senderId.equals(that.senderId())
           && this.receiverId.equals(that.receiverId())
           && this.username.equals(that.username())
           && this.timestamp == that.timestamp()
           && this.logs.equals(that.logs())
           && this.properties.equals(that.properties())
           && this.states.equals(that.states())
           && this.parentIds.equals(that.parentIds())
           && this.childIds.equals(that.childIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes the result depend on field order, so swapping
    // the senderId and receiverId values normally changes the hash even though the same strings
    // are mixed in.
    int h = 1;
    h *= 1000003;
    h ^= internalId.hashCode();
    h *= 1000003;
    h ^= externalId.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= stateName.hashCode();
    h *= 1000003;
    h ^= senderId.hashCode();
    h *= 1000003;
    h ^= receiverId.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    // XORs the high and low halves of the timestamp and truncates the result to an int. So 0 and
    // (1L << 32) | 1 both contribute 0, because 1 ^ (2^32 + 1) = 2^32 and its low 32 bits are 0.
    h ^= (timestamp >>> 32) ^ timestamp;
    h *= 1000003;
    h ^= logs.hashCode();
    h *= 1000003;
    h ^= properties.hashCode();
    h *= 1000003;
    h ^= states.hashCode();
    h *= 1000003;
    h ^= parentIds.hashCode();
    h *= 1000003;
    h ^= childIds.hashCode();
    return h;
  }

  @Override
  public Document.Builder toBuilder() {
    return new AutoValue_Document.Builder(this);
  }

  static final class Builder extends Document.Builder {
    private String internalId;
    private String externalId;
    private Document.Type type;
    private String stateName;
    private String senderId;
    private String receiverId;
    private String username;
    /**
     * Boxed so that null marks an unset timestamp, while a timestamp of 0 set on purpose passes
     * the build check.
     */
    private Long timestamp;
    private Collection<Document.Log> logs;
    private Collection<Document.Property> properties;
    private Collection<Document.State> states;
    private Collection<String> parentIds;
    private Collection<String> childIds;
    Builder() {
    }
    /**
     * The timestamp is autoboxed here, so a seeded builder has every property present and build
     * succeeds unless a later setter stores null.
     */
    Builder(Document source) {
      this.internalId = source.internalId();
      this.externalId = source.externalId();
      this.type = source.type();
      this.stateName = source.stateName();
      this.senderId = source.senderId();
      this.receiverId = source.receiverId();
      this.username = source.username();
      this.timestamp = source.timestamp();
      this.logs = source.logs();
      this.properties = source.properties();
      this.states = source.states();
      this.parentIds = source.parentIds();
      this.childIds = source.childIds();
    }
    /**
     * Setters accept null without complaint; a null is reported only when build runs.
     */
    @Override
    public Document.Builder internalId(String internalId) {
      this.internalId = internalId;
      return this;
    }
    @Override
    public Document.Builder externalId(String externalId) {
      this.externalId = externalId;
      return this;
    }
    @Override
    public Document.Builder type(Document.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Document.Builder stateName(String stateName) {
      this.stateName = stateName;
      return this;
    }
    @Override
    public Document.Builder senderId(String senderId) {
      this.senderId = senderId;
      return this;
    }
    @Override
    public Document.Builder receiverId(String receiverId) {
      this.receiverId = receiverId;
      return this;
    }
    @Override
    public Document.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public Document.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public Document.Builder logs(Collection<Document.Log> logs) {
      this.logs = logs;
      return this;
    }
    @Override
    public Document.Builder properties(Collection<Document.Property> properties) {
      this.properties = properties;
      return this;
    }
    @Override
    public Document.Builder states(Collection<Document.State> states) {
      this.states = states;
      return this;
    }
    @Override
    public Document.Builder parentIds(Collection<String> parentIds) {
      this.parentIds = parentIds;
      return this;
    }
    @Override
    public Document.Builder childIds(Collection<String> childIds) {
      this.childIds = childIds;
      return this;
    }
    @Override
    public Document build() {
      // Checks all thirteen properties and names every unset one in a single
      // IllegalStateException. A fresh builder given only internalId fails with a message listing
      // the other twelve, starting " externalId type stateName".
      String missing = "";
      if (this.internalId == null) {
        missing += " internalId";
      }
      if (this.externalId == null) {
        missing += " externalId";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.stateName == null) {
        missing += " stateName";
      }
      if (this.senderId == null) {
        missing += " senderId";
      }
      if (this.receiverId == null) {
        missing += " receiverId";
      }
      if (this.username == null) {
        missing += " username";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.logs == null) {
        missing += " logs";
      }
      if (this.properties == null) {
        missing += " properties";
      }
      if (this.states == null) {
        missing += " states";
      }
      if (this.parentIds == null) {
        missing += " parentIds";
      }
      if (this.childIds == null) {
        missing += " childIds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when every property is non-null; the Long timestamp unboxes to the
      // constructor's long here.
      return new AutoValue_Document(
          this.internalId,
          this.externalId,
          this.type,
          this.stateName,
          this.senderId,
          this.receiverId,
          this.username,
          this.timestamp,
          this.logs,
          this.properties,
          this.states,
          this.parentIds,
          this.childIds);
    }
  }

}
