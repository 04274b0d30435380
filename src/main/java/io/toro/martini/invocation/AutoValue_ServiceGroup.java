/*
 * Implements ServiceGroup as an immutable value: the group's type, its name, the package it
 * belongs to and the Service values in it. The nested Builder starts either empty or copied from
 * an existing ServiceGroup, and build() throws unless all four properties were set. The JSON names
 * come from the @JsonProperty accessors, and equals and hashCode use every field.
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_ServiceGroup extends ServiceGroup {

  private final ServiceGroup.Type type;

  private final String name;

  private final String packageName;

  private final List<Service> services;

  private static final long serialVersionUID = 7019907317858434952L;

  private AutoValue_ServiceGroup(
      ServiceGroup.Type type,
      String name,
      String packageName,
      List<Service> services) {
    this.type = type;
    this.name = name;
    this.packageName = packageName;
    // The services list is kept by reference, so the value can be changed through that list by
    // whoever holds it.
    this.services = services;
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

  @JsonProperty("packageName")
  @Override
  public String packageName() {
    return packageName;
  }

  @JsonProperty("services")
  @Override
  public List<Service> services() {
    return services;
  }

  @Override
  public String toString() {
    return "ServiceGroup{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "packageName=" + packageName + ", "
        + "services=" + services
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceGroup) {
      ServiceGroup that = (ServiceGroup) o;
      // No field can be null here because build() requires all four, so equals dereferences each
      // one directly.
      return this.type.equals(that.type())
          && this.name.equals(that.name())
          && this.packageName.equals(that.packageName())
          && this.services.equals(that.services());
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
    h ^= packageName.hashCode();
    h *= 1000003;
    // The list's hashCode depends on each Service's hashCode and on their order. Equal groups with
    // the same services in the same order hash alike.
    h ^= services.hashCode();
    return h;
  }

  static final class Builder extends ServiceGroup.Builder {
    private ServiceGroup.Type type;
    private String name;
    private String packageName;
    private List<Service> services;
    Builder() {
    }
    /**
     * Copies the source's references, including its services list, so both values share that list.
     */
    Builder(ServiceGroup source) {
      this.type = source.type();
      this.name = source.name();
      this.packageName = source.packageName();
      this.services = source.services();
    }
    @Override
    public ServiceGroup.Builder type(ServiceGroup.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public ServiceGroup.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ServiceGroup.Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public ServiceGroup.Builder services(List<Service> services) {
      this.services = services;
      return this;
    }
    @Override
    public ServiceGroup build() {
      // All unset properties are reported at once. With only packageName and services missing, the
      // message is "Missing required properties: packageName services".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.packageName == null) {
        missing += " packageName";
      }
      if (this.services == null) {
        missing += " services";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServiceGroup(
          this.type,
          this.name,
          this.packageName,
          this.services);
    }
  }

}
