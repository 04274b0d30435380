/*
 * Describes one database as a name, a size on disk and an emptiness flag, in an immutable object.
 * Its three accessors are marked with Jackson's @JsonProperty, so they are picked up when the
 * object is serialized. The nested Builder gathers the values and refuses to build until all three
 * are set. Equality and hashing are based on those values.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_MongoDbDatabase_DatabaseMetadata extends MongoDbDatabase.DatabaseMetadata {

  private final String name;
  private final double sizeOnDisk;
  private final boolean empty;

  private AutoValue_MongoDbDatabase_DatabaseMetadata(
      String name,
      double sizeOnDisk,
      boolean empty) {
    this.name = name;
    this.sizeOnDisk = sizeOnDisk;
    this.empty = empty;
  }

  /**
   * The Jackson annotation exposes the accessor as a property named after the method.
   */
  @JsonProperty
  @Override
  public String name() {
    return name;
  }

  @JsonProperty
  @Override
  public double sizeOnDisk() {
    return sizeOnDisk;
  }

  @JsonProperty
  @Override
  public boolean empty() {
    return empty;
  }

  @Override
  public String toString() {
    return "DatabaseMetadata{"
        + "name=" + name + ", "
        + "sizeOnDisk=" + sizeOnDisk + ", "
        + "empty=" + empty + "}";
  }

  /**
   * name cannot be null because build() requires it. sizeOnDisk is compared by its bit pattern, so
   * NaN equals NaN, but 0.0 and -0.0 are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MongoDbDatabase.DatabaseMetadata) {
      MongoDbDatabase.DatabaseMetadata that = (MongoDbDatabase.DatabaseMetadata) o;
      return this.name.equals(that.name())
          && (Double.doubleToLongBits(this.sizeOnDisk) == Double.doubleToLongBits(that.sizeOnDisk()))
          && (this.empty == that.empty());
    }
    return false;
  }

  /**
   * The double is converted to its long bits and folded like a long, which keeps the hash in step
   * with equals. The boolean adds 1231 or 1237, the same values Boolean.hashCode uses.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(sizeOnDisk) >>> 32) ^ Double.doubleToLongBits(sizeOnDisk));
    h *= 1000003;
    h ^= this.empty ? 1231 : 1237;
    return h;
  }

  /**
   * Boxed fields use null to mean "not yet set"; setting name to null explicitly still counts as
   * missing.
   */
  static final class Builder extends MongoDbDatabase.DatabaseMetadata.Builder {
    private String name;
    private Double sizeOnDisk;
    private Boolean empty;
    Builder() {
    }
    Builder(MongoDbDatabase.DatabaseMetadata source) {
      this.name = source.name();
      this.sizeOnDisk = source.sizeOnDisk();
      this.empty = source.empty();
    }
    @Override
    public MongoDbDatabase.DatabaseMetadata.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MongoDbDatabase.DatabaseMetadata.Builder sizeOnDisk(double sizeOnDisk) {
      this.sizeOnDisk = sizeOnDisk;
      return this;
    }
    @Override
    public MongoDbDatabase.DatabaseMetadata.Builder empty(boolean empty) {
      this.empty = empty;
      return this;
    }
    /**
     * Gathers the names of every unset property into one message before throwing
     * IllegalStateException.
     */
    @Override
    public MongoDbDatabase.DatabaseMetadata build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.sizeOnDisk == null) {
        missing += " sizeOnDisk";
      }
      if (this.empty == null) {
        missing += " empty";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MongoDbDatabase_DatabaseMetadata(
          this.name,
          this.sizeOnDisk,
          this.empty);
    }
  }

}
