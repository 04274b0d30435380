/*
 * Immutable description of a service. Its qualified name, name, line number and modifier are
 * required, while signature, return type, description, parameters and exceptions may be null.
 * Instances come only from the nested Builder, because the constructor is private. build() checks
 * the four required properties and passes the rest through unchecked. equals and hashCode treat
 * the optional fields in a null-safe way and use the required ones directly, relying on build()
 * having ruled out null for them.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

final class AutoValue_Service extends Service {

  private final String qualifiedServiceName;

  private final String signature;

  private final int lineNumber;

  private final int modifier;

  private final Service.Parameter returnType;

  private final String name;

  private final String description;

  private final List<Service.Parameter> parameters;

  private final Set<String> exceptions;

  private static final long serialVersionUID = 2214236927289705016L;

  private AutoValue_Service(
      String qualifiedServiceName,
      @Nullable String signature,
      int lineNumber,
      int modifier,
      @Nullable Service.Parameter returnType,
      String name,
      @Nullable String description,
      @Nullable List<Service.Parameter> parameters,
      @Nullable Set<String> exceptions) {
    this.qualifiedServiceName = qualifiedServiceName;
    this.signature = signature;
    this.lineNumber = lineNumber;
    this.modifier = modifier;
    this.returnType = returnType;
    this.name = name;
    this.description = description;
    this.parameters = parameters;
    this.exceptions = exceptions;
  }

  /**
   * JSON keys here are camelCase and match the accessor names.
   */
  @JsonProperty("qualifiedServiceName")
  @Override
  public String qualifiedServiceName() {
    return qualifiedServiceName;
  }

  @JsonProperty("signature")
  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  @JsonProperty("lineNumber")
  @Override
  public int lineNumber() {
    return lineNumber;
  }

  @JsonProperty("modifier")
  @Override
  public int modifier() {
    return modifier;
  }

  @JsonProperty("returnType")
  @Nullable
  @Override
  public Service.Parameter returnType() {
    return returnType;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @JsonProperty("parameters")
  @Nullable
  @Override
  public List<Service.Parameter> parameters() {
    return parameters;
  }

  @JsonProperty("exceptions")
  @Nullable
  @Override
  public Set<String> exceptions() {
    return exceptions;
  }

  @Override
  public String toString() {
    return "Service{"
        + "qualifiedServiceName=" + qualifiedServiceName + ", "
        + "signature=" + signature + ", "
        + "lineNumber=" + lineNumber + ", "
        + "modifier=" + modifier + ", "
        + "returnType=" + returnType + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "parameters=" + parameters + ", "
        + "exceptions=" + exceptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Service implementation and compares through its accessors.
    if (o instanceof Service) {
      Service that = (Service) o;
      // Required fields use plain equals, while optional ones use a null-aware test in which null
      // equals only null; for example, two services that differ only in having an empty parameters
      // list versus null parameters are unequal.
      return this.qualifiedServiceName.equals(that.qualifiedServiceName())
          && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
          && this.lineNumber == that.lineNumber()
          && this.modifier == that.modifier()
          && (this.returnType == null ? that.returnType() == null : this.returnType.equals(that.returnType()))
          && this.name.equals(that.name())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.parameters == null ? that.parameters() == null : this.parameters.equals(that.parameters()))
          && (this.exceptions == null ? that.exceptions() == null : this.exceptions.equals(that.exceptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the nine fields in declaration order, multiplying the running value by 1000003
    // before each XOR; int overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= qualifiedServiceName.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0 before the next multiply, so a null signature and one
    // whose hashCode is 0 hash alike but still compare unequal.
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    h$ ^= lineNumber;
    h$ *= 1000003;
    h$ ^= modifier;
    h$ *= 1000003;
    h$ ^= (returnType == null) ? 0 : returnType.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (parameters == null) ? 0 : parameters.hashCode();
    h$ *= 1000003;
    h$ ^= (exceptions == null) ? 0 : exceptions.hashCode();
    return h$;
  }

  static final class Builder extends Service.Builder {
    private String qualifiedServiceName;
    /**
     * Optional properties may stay null; build() neither checks them nor gives them defaults.
     */
    private String signature;
    /**
     * lineNumber and modifier are boxed so that null means unset; a value of 0 is a real setting
     * and passes build().
     */
    private Integer lineNumber;
    private Integer modifier;
    private Service.Parameter returnType;
    private String name;
    private String description;
    private List<Service.Parameter> parameters;
    private Set<String> exceptions;
    Builder() {
    }
    /**
     * Setters overwrite without checks and return the builder for chaining; missing values are
     * caught only in build().
     */
    @Override
    public Service.Builder qualifiedServiceName(String qualifiedServiceName) {
      this.qualifiedServiceName = qualifiedServiceName;
      return this;
    }
    @Override
    public Service.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public Service.Builder lineNumber(int lineNumber) {
      this.lineNumber = lineNumber;
      return this;
    }
    @Override
    public Service.Builder modifier(int modifier) {
      this.modifier = modifier;
      return this;
    }
    @Override
    public Service.Builder returnType(Service.Parameter returnType) {
      this.returnType = returnType;
      return this;
    }
    @Override
    public Service.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Service.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Service.Builder parameters(List<Service.Parameter> parameters) {
      this.parameters = parameters;
      return this;
    }
    @Override
    public Service.Builder exceptions(Set<String> exceptions) {
      this.exceptions = exceptions;
      return this;
    }
    @Override
    public Service build() {
      // Checks only the four required properties and reports every unset one at once; a builder
      // given only name and modifier throws "Missing required properties: qualifiedServiceName
      // lineNumber".
      String missing = "";
      if (this.qualifiedServiceName == null) {
        missing += " qualifiedServiceName";
      }
      if (this.lineNumber == null) {
        missing += " lineNumber";
      }
      if (this.modifier == null) {
        missing += " modifier";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // lineNumber and modifier are unboxed here, and the checks above keep that from failing on
      // null.
      return new AutoValue_Service(
          this.qualifiedServiceName,
          this.signature,
          this.lineNumber,
          this.modifier,
          this.returnType,
          this.name,
          this.description,
          this.parameters,
          this.exceptions);
    }
  }

}
