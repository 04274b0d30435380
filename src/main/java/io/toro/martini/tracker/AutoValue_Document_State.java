/*
 * Represents one state a tracked document passed through, with an optional id and an optional
 * content file name beside its required name, time, flags and size. Values come from the nested
 * Builder, which starts empty or from an existing state via toBuilder. Build requires the five
 * non-nullable properties and lets the two optional ones stay null. Equals and hashCode cover all
 * seven properties, with null-aware handling for the optional ones.
 */
package io.toro.martini.tracker;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Document_State extends Document.State {

  private final Long uid;
  private final String name;
  private final long timeReceived;
  private final boolean canBeResubmitted;
  private final String contentFileName;
  private final long contentSize;
  private final boolean indexed;
  private static final long serialVersionUID = -8101705278551717993L;

  /**
   * Private and unchecked: build has already verified the five required properties, and uid and
   * contentFileName may legitimately be null.
   */
  private AutoValue_Document_State(@Nullable Long uid, String name, long timeReceived, boolean canBeResubmitted, @Nullable String contentFileName, long contentSize, boolean indexed) {
    this.uid = uid;
    this.name = name;
    this.timeReceived = timeReceived;
    this.canBeResubmitted = canBeResubmitted;
    this.contentFileName = contentFileName;
    this.contentSize = contentSize;
    this.indexed = indexed;
  }

  @JsonProperty("id")
  @Nullable
  @Override
  public Long uid() {
    return uid;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("timeReceived")
  @Override
  public long timeReceived() {
    return timeReceived;
  }

  @JsonProperty("canBeResubmitted")
  @Override
  public boolean canBeResubmitted() {
    return canBeResubmitted;
  }

  @JsonProperty("contentFileName")
  @Nullable
  @Override
  public String contentFileName() {
    return contentFileName;
  }

  @JsonProperty("contentSize")
  @Override
  public long contentSize() {
    return contentSize;
  }

  @JsonProperty("indexed")
  @Override
  public boolean indexed() {
    return indexed;
  }

  @Override
  public String toString() {
    return "State{"
         + "uid=" + uid + ", "
         + "name=" + name + ", "
         + "timeReceived=" + timeReceived + ", "
         + "canBeResubmitted=" + canBeResubmitted + ", "
         + "contentFileName=" + contentFileName + ", "
         + "contentSize=" + contentSize + ", "
         + "indexed=" + indexed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Document.State) {
      Document.State that = (Document.State) o;
      // The two nullable properties use a null-safe comparison, so states without an id or content
      // file can still be equal. The name is compared directly because build has rejected a null
      // name.
      return (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()))
           && this.name.equals(that.name())
           && this.timeReceived == that.timeReceived()
           && this.canBeResubmitted == that.canBeResubmitted()
           && (this.contentFileName == null ? that.contentFileName() == null : this.contentFileName.equals(that.contentFileName()))
           && this.contentSize == that.contentSize()
           && this.indexed == that.indexed();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (uid == null) ? 0 : uid.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (timeReceived >>> 32) ^ timeReceived;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= canBeResubmitted ? 1231 : 1237;
    h *= 1000003;
    h ^= (contentFileName == null) ? 0 : contentFileName.hashCode();
    h *= 1000003;
    // contentSize is folded like the long time; a size of 5 gives (5 >>> 32) ^ 5 = 5.
    h ^= (contentSize >>> 32) ^ contentSize;
    h *= 1000003;
    h ^= indexed ? 1231 : 1237;
    return h;
  }

  @Override
  public Document.State.Builder toBuilder() {
    return new AutoValue_Document_State.Builder(this);
  }

  static final class Builder extends Document.State.Builder {
    private Long uid;
    private String name;
    /**
     * Primitive properties are boxed here so null can mean unset, while a false flag or a zero
     * size set on purpose passes the build check.
     */
    private Long timeReceived;
    private Boolean canBeResubmitted;
    private String contentFileName;
    private Long contentSize;
    private Boolean indexed;
    Builder() {
    }
    /**
     * Seeding fills the primitives through autoboxing and copies the nullable properties as they
     * are, possibly null.
     */
    Builder(Document.State source) {
      this.uid = source.uid();
      this.name = source.name();
      this.timeReceived = source.timeReceived();
      this.canBeResubmitted = source.canBeResubmitted();
      this.contentFileName = source.contentFileName();
      this.contentSize = source.contentSize();
      this.indexed = source.indexed();
    }
    @Override
    public Document.State.Builder uid(@Nullable Long uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public Document.State.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Document.State.Builder timeReceived(long timeReceived) {
      this.timeReceived = timeReceived;
      return this;
    }
    @Override
    public Document.State.Builder canBeResubmitted(boolean canBeResubmitted) {
      this.canBeResubmitted = canBeResubmitted;
      return this;
    }
    @Override
    public Document.State.Builder contentFileName(@Nullable String contentFileName) {
      this.contentFileName = contentFileName;
      return this;
    }
    @Override
    public Document.State.Builder contentSize(long contentSize) {
      this.contentSize = contentSize;
      return this;
    }
    @Override
    public Document.State.Builder indexed(boolean indexed) {
      this.indexed = indexed;
      return this;
    }
    @Override
    public Document.State build() {
      // uid and contentFileName are not checked, so a builder with only the five required
      // properties set still builds and leaves both null. With nothing set, the message is
      // "Missing required properties: name timeReceived canBeResubmitted contentSize indexed".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.timeReceived == null) {
        missing += " timeReceived";
      }
      if (this.canBeResubmitted == null) {
        missing += " canBeResubmitted";
      }
      if (this.contentSize == null) {
        missing += " contentSize";
      }
      if (this.indexed == null) {
        missing += " indexed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed values unbox into the constructor's primitives here, which cannot fail because the
      // checks above have passed.
      return new AutoValue_Document_State(
          this.uid,
          this.name,
          this.timeReceived,
          this.canBeResubmitted,
          this.contentFileName,
          this.contentSize,
          this.indexed);
    }
  }

}
