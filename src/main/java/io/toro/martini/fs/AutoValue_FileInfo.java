/*
 * Concrete immutable FileInfo holding a path, three timestamps and a size, with value equality and
 * hashing over all five. Its Builder keeps each value in a nullable field so that build() can tell
 * "unset" apart from zero. toBuilder() seeds a Builder from an existing instance for
 * modify-and-rebuild. build() is the only caller of the private constructor and rejects any unset
 * property, so a built instance never has a null path.
 */
package io.toro.martini.fs;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.file.Path;

final class AutoValue_FileInfo extends FileInfo {

  private final Path path;

  private final long created;

  private final long lastAccessed;

  private final long lastModified;

  private final long size;

  private AutoValue_FileInfo(
      Path path,
      long created,
      long lastAccessed,
      long lastModified,
      long size) {
    this.path = path;
    this.created = created;
    this.lastAccessed = lastAccessed;
    this.lastModified = lastModified;
    this.size = size;
  }

  @JsonProperty("path")
  @Override
  public Path path() {
    return path;
  }

  @JsonProperty("created")
  @Override
  public long created() {
    return created;
  }

  @JsonProperty("lastAccessed")
  @Override
  public long lastAccessed() {
    return lastAccessed;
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

  @Override
  public String toString() {
    return "FileInfo{"
        + "path=" + path + ", "
        + "created=" + created + ", "
        + "lastAccessed=" + lastAccessed + ", "
        + "lastModified=" + lastModified + ", "
        + "size=" + size
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileInfo and compares through its accessors, so equality does not depend on the
    // concrete class.
    if (o instanceof FileInfo) {
      FileInfo that = (FileInfo) o;
      return this.path.equals(that.path())
          && this.created == that.created()
          && this.lastAccessed == that.lastAccessed()
          && this.lastModified == that.lastModified()
          && this.size == that.size();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order that equals compares them, multiplying before each XOR so
    // that field position affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    // Each long is folded by XORing its high half into its low half, and the compound ^= keeps
    // only the low 32 bits. For example, created = 2^32 + 5 gives 1 ^ (2^32 + 5) = 2^32 + 4, which
    // contributes 4.
    h$ ^= (created >>> 32) ^ created;
    h$ *= 1000003;
    h$ ^= (lastAccessed >>> 32) ^ lastAccessed;
    h$ *= 1000003;
    h$ ^= (lastModified >>> 32) ^ lastModified;
    h$ *= 1000003;
    h$ ^= (size >>> 32) ^ size;
    return h$;
  }

  @Override
  public FileInfo.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends FileInfo.Builder {
    private Path path;
    /**
     * Boxed so that null marks a value that was never set, which build() then reports. A primitive
     * would default to 0 and hide the gap.
     */
    private Long created;
    private Long lastAccessed;
    private Long lastModified;
    private Long size;
    Builder() {
    }
    /**
     * Copies all five values, so this builder passes build() without any further setter calls.
     */
    Builder(FileInfo source) {
      this.path = source.path();
      this.created = source.created();
      this.lastAccessed = source.lastAccessed();
      this.lastModified = source.lastModified();
      this.size = source.size();
    }
    @Override
    public FileInfo.Builder path(Path path) {
      this.path = path;
      return this;
    }
    @Override
    public FileInfo.Builder created(long created) {
      this.created = created;
      return this;
    }
    @Override
    public FileInfo.Builder lastAccessed(long lastAccessed) {
      this.lastAccessed = lastAccessed;
      return this;
    }
    @Override
    public FileInfo.Builder lastModified(long lastModified) {
      this.lastModified = lastModified;
      return this;
    }
    @Override
    public FileInfo.Builder size(long size) {
      this.size = size;
      return this;
    }
    @Override
    public FileInfo build() {
      // Collects the name of each unset property. For example, a builder missing only path throws
      // "Missing required properties: path".
      String missing = "";
      if (this.path == null) {
        missing += " path";
      }
      if (this.created == null) {
        missing += " created";
      }
      if (this.lastAccessed == null) {
        missing += " lastAccessed";
      }
      if (this.lastModified == null) {
        missing += " lastModified";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FileInfo(
          this.path,
          this.created,
          this.lastAccessed,
          this.lastModified,
          this.size);
    }
  }

}
