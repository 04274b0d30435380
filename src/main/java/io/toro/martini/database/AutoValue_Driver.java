/*
 * Describes a database driver by template URL, name, driver class name and an optional XA class
 * name. The nested Builder collects the values, and build() requires the first three, so in a
 * built instance only xaClassName may be null. equals, hashCode and toString handle xaClassName
 * null-safely and use the other fields directly. Jackson writes each accessor under its fixed
 * property key.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Driver extends Driver {

  private final String templateUrl;

  private final String name;

  private final String className;

  private final String xaClassName;

  /**
   * Fixed Java serialization stream identifier. Changing it makes instances serialized under the
   * old value unreadable.
   */
  private static final long serialVersionUID = -340463191278825741L;

  private AutoValue_Driver(
      String templateUrl,
      String name,
      String className,
      @Nullable String xaClassName) {
    this.templateUrl = templateUrl;
    this.name = name;
    this.className = className;
    this.xaClassName = xaClassName;
  }

  @JsonProperty("templateUrl")
  @Override
  public String templateUrl() {
    return templateUrl;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("className")
  @Override
  public String className() {
    return className;
  }

  /**
   * Returns null when no XA class name was set, so callers must check before using it.
   */
  @Nullable
  @JsonProperty("xaClassName")
  @Override
  public String xaClassName() {
    return xaClassName;
  }

  @Override
  public String toString() {
    return "Driver{"
        + "templateUrl=" + templateUrl + ", "
        + "name=" + name + ", "
        + "className=" + className + ", "
        + "xaClassName=" + xaClassName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Driver through its accessors. The three required fields are compared with plain
    // equals, and xaClassName with a test where null equals only null.
    if (o instanceof Driver) {
      Driver that = (Driver) o;
      return this.templateUrl.equals(that.templateUrl())
          && this.name.equals(that.name())
          && this.className.equals(that.className())
          && (this.xaClassName == null ? that.xaClassName() == null : this.xaClassName.equals(that.xaClassName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= templateUrl.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= className.hashCode();
    h *= 1000003;
    // A null xaClassName contributes 0 in this final round.
    h ^= (xaClassName == null) ? 0 : xaClassName.hashCode();
    return h;
  }

  static final class Builder extends Driver.Builder {
    private String templateUrl;
    private String name;
    private String className;
    private String xaClassName;
    Builder() {
    }
    @Override
    public Driver.Builder templateUrl(String templateUrl) {
      this.templateUrl = templateUrl;
      return this;
    }
    @Override
    public Driver.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Driver.Builder className(String className) {
      this.className = className;
      return this;
    }
    /**
     * Accepts null, which clears any earlier value. build() does not check this property.
     */
    @Override
    public Driver.Builder xaClassName(@Nullable String xaClassName) {
      this.xaClassName = xaClassName;
      return this;
    }
    /**
     * Reports all missing required properties in order: with only className unset, the message is
     * "Missing required properties: className". On success the builder keeps its values and can
     * build again.
     */
    @Override
    public Driver build() {
      String missing = "";
      if (this.templateUrl == null) {
        missing += " templateUrl";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.className == null) {
        missing += " className";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Driver(
          this.templateUrl,
          this.name,
          this.className,
          this.xaClassName);
    }
  }

}
