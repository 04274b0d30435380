/*
 * Implements Service as an immutable value describing one service: its group type, its name, the
 * name of its group, an advanced flag and optional documentation. Values are made by the nested
 * Builder, which starts either empty or seeded from an existing Service by toBuilder(). build()
 * rejects the value unless type, name, groupName and advanced were all set. The accessors carry
 * the JSON property names, and equals and hashCode cover all five fields, with a null
 * documentation treated as a value of its own.
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.documentation.Documentation;

import javax.annotation.Nullable;

final class AutoValue_Service extends Service {

  private final ServiceGroup.Type type;

  private final String name;

  private final String groupName;

  private final boolean advanced;

  private final Documentation documentation;

  /**
   * Identifies the class version to Java serialization; changing it makes instances serialized
   * under the old value unreadable.
   */
  private static final long serialVersionUID = 5792315679088515580L;

  private AutoValue_Service(
      ServiceGroup.Type type,
      String name,
      String groupName,
      boolean advanced,
      @Nullable Documentation documentation) {
    this.type = type;
    this.name = name;
    this.groupName = groupName;
    this.advanced = advanced;
    this.documentation = documentation;
  }

  @JsonProperty("type")
  @Override
  public ServiceGroup.Type type() {
    return type;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("groupName")
  @Override
  public String groupName() {
    return groupName;
  }

  @JsonProperty("advanced")
  @Override
  public boolean advanced() {
    return advanced;
  }

  @JsonProperty("documentation")
  @Nullable
  @Override
  public Documentation documentation() {
    return documentation;
  }

  @Override
  public String toString() {
    return "Service{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "groupName=" + groupName + ", "
        + "advanced=" + advanced + ", "
        + "documentation=" + documentation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Service) {
      Service that = (Service) o;
      // type, name and groupName are dereferenced without null checks because build() refuses to
      // construct without them. Only documentation needs the null-safe comparison.
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.groupName.equals(that.groupName())
          && this.advanced == that.advanced()
          && (this.documentation == null ? that.documentation() == null : this.documentation.equals(that.documentation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= groupName.hashCode();
    h *= 1000003;
    // A boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses.
    h ^= advanced ? 1231 : 1237;
    h *= 1000003;
    // A null documentation adds 0, which matches equals treating two null documentations as equal.
    h ^= (documentation == null) ? 0 : documentation.hashCode();
    return h;
  }

  @Override
  public Service.Builder toBuilder() {
    // Returns a builder holding this value's fields, so a caller can change one property and build
    // a new Service while this one stays unchanged.
    return new Builder(this);
  }

  static final class Builder extends Service.Builder {
    private ServiceGroup.Type type;
    private String name;
    private String groupName;
    private Boolean advanced;
    private Documentation documentation;
    Builder() {
    }
    Builder(Service source) {
      this.type = source.type();
      this.name = source.name();
      this.groupName = source.groupName();
      // Autoboxes the primitive advanced, so a builder copied from a Service always has that
      // property set.
      this.advanced = source.advanced();
      this.documentation = source.documentation();
    }
    @Override
    public Service.Builder type(ServiceGroup.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Service.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Service.Builder groupName(String groupName) {
      this.groupName = groupName;
      return this;
    }
    @Override
    public Service.Builder advanced(boolean advanced) {
      this.advanced = advanced;
      return this;
    }
    @Override
    public Service.Builder documentation(Documentation documentation) {
      this.documentation = documentation;
      return this;
    }
    @Override
    public Service build() {
      // documentation is not checked and may stay null. The other missing names are listed
      // together; with only type and name unset, the message is "Missing required properties: type
      // name".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.groupName == null) {
        missing += " groupName";
      }
      if (this.advanced == null) {
        missing += " advanced";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Service(
          this.type,
          this.name,
          this.groupName,
          this.advanced,
          this.documentation);
    }
  }

}
