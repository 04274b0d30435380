/*
 * Immutable metadata of a file: name, location, namespace, type string, last-modified time, size
 * and read-only flag. Values go into the nested Builder's boxed fields, build() names every unset
 * one in an IllegalStateException, and only then does the private constructor receive them
 * unboxed. Unlike the directory form, type is stored and required, so it takes part in equals,
 * hashCode and toString. For JSON, location is written through
 * ToStringUnixPathSeparatorSerializer, but equality compares the stored string.
 */
package io.toro.martini.coder;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.toro.martini.jackson.ToStringUnixPathSeparatorSerializer;

final class AutoValue_CoderFile extends CoderFile {

  private final String name;

  private final String location;

  private final String namespace;

  private final String type;

  private final long lastModified;

  private final long size;

  private final boolean readOnly;

  /**
   * No null checks happen here. build() is the only caller and has already rejected nulls, which
   * lets equals and hashCode dereference every string field.
   */
  private AutoValue_CoderFile(
      String name,
      String location,
      String namespace,
      String type,
      long lastModified,
      long size,
      boolean readOnly) {
    this.name = name;
    this.location = location;
    this.namespace = namespace;
    this.type = type;
    this.lastModified = lastModified;
    this.size = size;
    this.readOnly = readOnly;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("location")
  @JsonSerialize(using = ToStringUnixPathSeparatorSerializer.class)
  @Override
  public String location() {
    return location;
  }

  @JsonProperty("namespace")
  @Override
  public String namespace() {
    return namespace;
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty("lastModified")
  @Override
  public long lastModified() {
    return lastModified;
  }

  @JsonProperty("size")
  @Override
  public long size() {
    return size;
  }

  @JsonProperty("readOnly")
  @Override
  public boolean readOnly() {
    return readOnly;
  }

  @Override
  public String toString() {
    return "CoderFile{"
        + "name=" + name + ", "
        + "location=" + location + ", "
        + "namespace=" + namespace + ", "
        + "type=" + type + ", "
        + "lastModified=" + lastModified + ", "
        + "size=" + size + ", "
        + "readOnly=" + readOnly
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoderFile) {
      CoderFile that = (CoderFile) o;
      // Type is compared like the other strings, so two files that differ only in type are
      // unequal.
      return this.name.equals(that.name())
          && this.location.equals(that.location())
          && this.namespace.equals(that.namespace())
          && this.type.equals(that.type())
          && this.lastModified == that.lastModified()
          && this.size == that.size()
          && this.readOnly == that.readOnly();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= namespace.hashCode();
    h *= 1000003;
    // Fields are mixed in declaration order, each step multiplying by 1000003 before XORing.
    // Swapping the values of two fields therefore generally gives a different hash.
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (int) ((lastModified >>> 32) ^ lastModified);
    h *= 1000003;
    // A size of 4294967296 (1L << 32) folds to 1, the same contribution as a size of 1.
    h ^= (int) ((size >>> 32) ^ size);
    h *= 1000003;
    h ^= readOnly ? 1231 : 1237;
    return h;
  }

  /**
   * Boxed fields let build() tell unset from false or 0. Setters overwrite, and since build()
   * leaves the fields as they are, one builder can build repeatedly.
   */
  static final class Builder extends CoderFile.Builder {
    private String name;
    private String location;
    private String namespace;
    private String type;
    private Long lastModified;
    private Long size;
    private Boolean readOnly;
    Builder() {
    }
    @Override
    public CoderFile.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CoderFile.Builder location(String location) {
      this.location = location;
      return this;
    }
    @Override
    public CoderFile.Builder namespace(String namespace) {
      this.namespace = namespace;
      return this;
    }
    /**
     * The type is kept as given, with no check on its value; only null is refused, by build().
     */
    @Override
    public CoderFile.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public CoderFile.Builder lastModified(long lastModified) {
      this.lastModified = lastModified;
      return this;
    }
    @Override
    public CoderFile.Builder size(long size) {
      this.size = size;
      return this;
    }
    @Override
    public CoderFile.Builder readOnly(boolean readOnly) {
      this.readOnly = readOnly;
      return this;
    }
    @Override
    public CoderFile build() {
      // With only name and type set, the message is "Missing required properties: location
      // namespace lastModified size readOnly".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (this.namespace == null) {
        missing += " namespace";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.lastModified == null) {
        missing += " lastModified";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (this.readOnly == null) {
        missing += " readOnly";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing happens only after every field is known to be non-null.
      return new AutoValue_CoderFile(
          this.name,
          this.location,
          this.namespace,
          this.type,
          this.lastModified,
          this.size,
          this.readOnly);
    }
  }

}
