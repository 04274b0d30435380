/*
 * Groups services of one type within a package, naming the type through the nested Type enum.
 * Jackson creates instances through Builder.create, which starts with an empty services list, so
 * JSON without "services" gives an empty list. qualifiedName gives "prefix:name"; for example,
 * GLOOP with name "orders" gives "gloop:orders". This is the same form Service.qualifiedGroupName
 * builds from a service's type and group name.
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

@JsonDeserialize(builder = ServiceGroup.Builder.class)
public abstract class ServiceGroup implements Serializable {

  private static final long serialVersionUID = 7019907317858434952L;

  @JsonProperty("type")
  public abstract Type type();

  @JsonProperty("name")
  public abstract String name();

  @JsonProperty("packageName")
  public abstract String packageName();

  @JsonProperty("services")
  public abstract List<Service> services();

  public String qualifiedName() {
    // Uses the type's lowercase prefix, not the enum constant's name.
    return String.format("%s:%s", type().getPrefix(), name());
  }

  public static Builder builder() {
    return new AutoValue_ServiceGroup.Builder().services(Collections.emptyList());
  }

  /**
   * Hands the current group to the builder's copy constructor, not to builder(), so the services
   * preset there is not applied.
   */
  public Builder toBuilder() {
    return new AutoValue_ServiceGroup.Builder(this);
  }

  public abstract static class Builder {
    @JsonCreator
    private static Builder create() {
      return ServiceGroup.builder();
    }

    @JsonProperty("type")
    public abstract Builder type(Type type);

    @JsonProperty("name")
    public abstract Builder name(String s);

    @JsonProperty("packageName")
    public abstract Builder packageName(String s);

    @JsonProperty("services")
    public abstract Builder services(List<Service> services);

    public abstract ServiceGroup build();
  }

  /**
   * Each constant carries the lowercase prefix used in qualified names and matched by of.
   */
  public enum Type {
    GLOOP("gloop"),
    FLUX("flux"),
    JAVA("java"),
    GROOVY("groovy"),
    CLASS("class"),
    BEAN("bean"),
    JAVASCRIPT("javascript");

    private final String prefix;

    Type(String prefix) {
      this.prefix = prefix;
    }

    /**
     * Returns the same prefix as getPrefix.
     */
    @Deprecated
    public String getType() {
      return prefix;
    }

    public String getPrefix() {
      return prefix;
    }

    /**
     * Finds the constant whose prefix equals the text exactly, with case counted. "flux" gives
     * FLUX, while "FLUX", an unknown word or null give an empty Optional.
     */
    public static Optional<Type> of(String type) {
      for (Type t : Type.values()) {
        if (t.prefix.equals(type)) {
          return Optional.of(t);
        }
      }

      return Optional.empty();
    }
  }
}
