/*
 * Describes one service for search: its qualified name, name, signature, line number, modifier,
 * return type, description, parameters and thrown exceptions. It can be written both by Java
 * serialization and by Jackson, using the camelCase names shown. The outer value is made through a
 * builder, which Jackson also uses for JSON, while each Parameter comes from its create factory.
 * Properties marked Nullable may be absent; the others carry no such mark.
 */
package io.toro.martini.search.code;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

@JsonDeserialize(builder = AutoValue_Service.Builder.class)
public abstract class Service implements Serializable {
  /**
   * Fixes the Java serialization version id, so serialized data with the same id is treated as
   * compatible with this class.
   */
  private static final long serialVersionUID = 2214236927289705016L;

  @JsonProperty("qualifiedServiceName") public abstract String qualifiedServiceName();
  @Nullable @JsonProperty("signature") public abstract String signature();
  @JsonProperty("lineNumber") public abstract int lineNumber();
  @JsonProperty("modifier") public abstract int modifier();
  @Nullable @JsonProperty("returnType") public abstract Parameter returnType();
  @JsonProperty("name") public abstract String name();
  @Nullable @JsonProperty("description") public abstract String description();
  @Nullable @JsonProperty("parameters") public abstract List<Parameter> parameters();
  @Nullable @JsonProperty("exceptions") public abstract Set<String> exceptions();

  /**
   * Starts modifier and lineNumber at -1 and parameters and exceptions at empty collections, so a
   * service built without them still has those values. qualifiedServiceName, name, signature,
   * returnType and description get no default here.
   */
  public static Builder builder() {
    return new AutoValue_Service.Builder()
        .modifier(-1)
        .lineNumber(-1)
        .parameters(Collections.emptyList())
        .exceptions(Collections.emptySet());
  }

  /**
   * Setters return the builder for chaining, and each carries the same JSON name as its accessor
   * so Jackson can fill it from input.
   */
  public static abstract class Builder {
    @JsonProperty("qualifiedServiceName") public abstract Builder qualifiedServiceName(String name);
    @JsonProperty("signature") public abstract Builder signature(String signature);
    @JsonProperty("lineNumber") public abstract Builder lineNumber(int lineNumber);
    @JsonProperty("modifier") public abstract Builder modifier(int modifier);
    @JsonProperty("returnType") public abstract Builder returnType(Parameter returnType);
    @JsonProperty("name") public abstract Builder name(String name);
    @JsonProperty("description") public abstract Builder description(String description);
    @JsonProperty("parameters") public abstract Builder parameters(List<Parameter> parameters);
    @JsonProperty("exceptions") public abstract Builder exceptions(Set<String> exceptions);
    public abstract Service build();
  }

  /**
   * Describes one named, typed parameter. It is serializable on its own so that a Service's
   * parameter list and return type can be written along with it.
   */
  public abstract static class Parameter implements Serializable {
    /**
     * Serialization version id for Parameter, kept separate from the outer class's id.
     */
    private static final long serialVersionUID = 8643729132527200125L;

    @JsonProperty("typeName") public abstract String typeName();
    @JsonProperty("name") public abstract String name();
    @Nullable @JsonProperty("description") public abstract String description();

    @JsonCreator public static Parameter create(
        @JsonProperty("typeName") String typeName,
        @JsonProperty("name") String name,
        @JsonProperty("description") String description) {
      return new AutoValue_Service_Parameter(typeName, name, description);
    }
  }
}
