/*
 * Holds one log entry of a tracked document: an optional numeric id, the receipt time, a type and
 * a message. The constructor rejects a null type or message but allows a null uid. Equals and
 * hashCode treat a null uid as a value of its own.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Document_Log extends Document.Log {

  private final Long uid;
  private final long timeReceived;
  private final String type;
  private final String message;
  private static final long serialVersionUID = -796770533615434095L;

  /**
   * Checks type before message, so with both null the exception says "Null type". uid is left
   * unchecked because it is declared nullable.
   */
  AutoValue_Document_Log(@Nullable Long uid, long timeReceived, String type, String message) {
    this.uid = uid;
    this.timeReceived = timeReceived;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  /**
   * Serialized under the JSON name id rather than uid.
   */
  @JsonProperty("id")
  @Nullable
  @Override
  public Long uid() {
    return uid;
  }

  @JsonProperty("timeReceived")
  @Override
  public long timeReceived() {
    return timeReceived;
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty("message")
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "Log{"
         + "uid=" + uid + ", "
         + "timeReceived=" + timeReceived + ", "
         + "type=" + type + ", "
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Document.Log) {
      Document.Log that = (Document.Log) o;
      // Two logs with null uids match on this term, but a null uid and a non-null uid never do.
      return (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()))
           && this.timeReceived == that.timeReceived()
           && this.type.equals(that.type())
           && this.message.equals(that.message());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null uid contributes 0, keeping hashCode consistent with equals when ids are absent.
    h ^= (uid == null) ? 0 : uid.hashCode();
    h *= 1000003;
    h ^= (timeReceived >>> 32) ^ timeReceived;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

}
