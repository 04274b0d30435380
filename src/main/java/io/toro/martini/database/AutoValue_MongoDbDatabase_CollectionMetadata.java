/*
 * Describes one MongoDB collection as an immutable value: its name, a read-only flag, a count and
 * an optional id. The nested Builder requires the first three and rejects a build that leaves any
 * of them unset. The accessors carry @JsonProperty so Jackson serializes these non-getter-named
 * methods as properties.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_MongoDbDatabase_CollectionMetadata extends MongoDbDatabase.CollectionMetadata {

  private final String name;

  private final boolean readOnly;

  private final long count;

  private final String id;

  private AutoValue_MongoDbDatabase_CollectionMetadata(
      String name,
      boolean readOnly,
      long count,
      @Nullable String id) {
    this.name = name;
    this.readOnly = readOnly;
    this.count = count;
    this.id = id;
  }

  /**
   * The annotation makes Jackson pick up these accessors despite their lacking a get/is prefix.
   */
  @JsonProperty
  @Override
  public String name() {
    return name;
  }

  @JsonProperty
  @Override
  public boolean readOnly() {
    return readOnly;
  }

  @JsonProperty
  @Override
  public long count() {
    return count;
  }

  @JsonProperty
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "CollectionMetadata{"
        + "name=" + name + ", "
        + "readOnly=" + readOnly + ", "
        + "count=" + count + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares by value against any CollectionMetadata; id may be null on both sides and still
    // match.
    if (o instanceof MongoDbDatabase.CollectionMetadata) {
      MongoDbDatabase.CollectionMetadata that = (MongoDbDatabase.CollectionMetadata) o;
      return this.name.equals(that.name())
          && this.readOnly == that.readOnly()
          && this.count == that.count()
          && (this.id == null ? that.id() == null : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.readOnly ? 1231 : 1237;
    h *= 1000003;
    // Folds the long count into an int. For example, 5000000000 is 0x12A05F200; its upper half 0x1
    // XOR its lower half 0x2A05F200 gives 0x2A05F201.
    h ^= (this.count >>> 32) ^ this.count;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

  static final class Builder extends MongoDbDatabase.CollectionMetadata.Builder {
    private String name;
    /**
     * Boxed so build can detect that readOnly or count was never set, instead of defaulting to
     * false or 0.
     */
    private Boolean readOnly;
    private Long count;
    private String id;
    Builder() {
    }
    Builder(MongoDbDatabase.CollectionMetadata source) {
      this.name = source.name();
      this.readOnly = source.readOnly();
      this.count = source.count();
      this.id = source.id();
    }
    @Override
    public MongoDbDatabase.CollectionMetadata.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MongoDbDatabase.CollectionMetadata.Builder readOnly(boolean readOnly) {
      this.readOnly = readOnly;
      return this;
    }
    @Override
    public MongoDbDatabase.CollectionMetadata.Builder count(long count) {
      this.count = count;
      return this;
    }
    @Override
    public MongoDbDatabase.CollectionMetadata.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public MongoDbDatabase.CollectionMetadata build() {
      // Checks only name, readOnly and count; id is optional and may stay null. If any required
      // value is unset, all unset names are listed in one IllegalStateException.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.readOnly == null) {
        missing += " readOnly";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // readOnly and count are unboxed here after the checks above guarantee they are non-null.
      return new AutoValue_MongoDbDatabase_CollectionMetadata(
          this.name,
          this.readOnly,
          this.count,
          this.id);
    }
  }

}
