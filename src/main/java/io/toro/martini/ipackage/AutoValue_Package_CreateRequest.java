/*
 * Implements Package.CreateRequest as an immutable request to create a package: a name, an id, a
 * version and an optional state to apply. The constructor rejects null for the three required
 * fields. The accessors map the id and the state to the JSON names marketplaceId and
 * stateOnStartUp.
 */
package io.toro.martini.ipackage;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Package_CreateRequest extends Package.CreateRequest {

  private final String name;
  private final String id;
  private final String version;
  private final PackageState startOnCreate;

  AutoValue_Package_CreateRequest(
      String name,
      String id,
      String version,
      @Nullable PackageState startOnCreate) {
    // The checks run in field order and throw on the first null, so when both name and id are null
    // only "Null name" is reported.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    this.startOnCreate = startOnCreate;
  }

  @Override
  @JsonProperty("name")
  public String name() {
    return name;
  }

  /**
   * The Java accessor is id() but its JSON property is marketplaceId, so code and payloads use
   * different names for the same value.
   */
  @Override
  @JsonProperty("marketplaceId")
  public String id() {
    return id;
  }

  @Override
  @JsonProperty("version")
  public String version() {
    return version;
  }

  /**
   * May be null; equals treats two null states as equal, and a null state adds 0 to the hash.
   */
  @Override
  @Nullable
  @JsonProperty("stateOnStartUp")
  public PackageState startOnCreate() {
    return startOnCreate;
  }

  @Override
  public String toString() {
    // toString uses the Java names rather than the JSON ones, so it prints id and startOnCreate.
    return "CreateRequest{"
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "version=" + version + ", "
        + "startOnCreate=" + startOnCreate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Package.CreateRequest) {
      Package.CreateRequest that = (Package.CreateRequest) o;
      return this.name.equals(that.name())
          && this.id.equals(that.id())
          && this.version.equals(that.version())
          && (this.startOnCreate == null ? that.startOnCreate() == null : this.startOnCreate.equals(that.startOnCreate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= (startOnCreate == null) ? 0 : startOnCreate.hashCode();
    return h;
  }

}
