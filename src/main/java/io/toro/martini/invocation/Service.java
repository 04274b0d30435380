/*
 * Describes one service: its group type, name, group name, advanced flag and optional
 * documentation. Jackson builds instances through Builder.create, which starts from builder(), so
 * JSON without "advanced" yields false. qualifiedName joins the qualified group name and the
 * service name. For example, type JAVA, groupName "util" and name "run" give "java:util/run".
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.documentation.Documentation;

import java.io.Serializable;

import javax.annotation.Nullable;

@JsonDeserialize(builder = Service.Builder.class)
public abstract class Service implements Serializable {

  private static final long serialVersionUID = 5792315679088515580L;

  @JsonProperty("type")
  public abstract ServiceGroup.Type type();

  @JsonProperty("name")
  public abstract String name();

  @JsonProperty("groupName")
  public abstract String groupName();

  /**
   * With a type present, gives the same "prefix:name" form as ServiceGroup.qualifiedName. With no
   * type, only the bare group name is returned.
   */
  public String qualifiedGroupName() {
    if (type() != null) {
      return type().getPrefix() + ":" + groupName();
    } else {
      return groupName();
    }
  }

  @JsonProperty("advanced")
  public abstract boolean advanced();

  public String qualifiedName() {
    return qualifiedGroupName() + "/" + name();
  }

  @Nullable
  @JsonProperty("documentation")
  public abstract Documentation documentation();

  public static Builder builder() {
    return new AutoValue_Service.Builder()
        .advanced(false);
  }

  public abstract Builder toBuilder();

  public abstract static class Builder {
    /**
     * Private factory that Jackson calls for a fresh builder. Going through Service.builder keeps
     * the advanced default of false.
     */
    @JsonCreator
    private static Builder create() {
      return Service.builder();
    }

    @JsonProperty("type")
    public abstract Builder type(ServiceGroup.Type type);

    @JsonProperty("name")
    public abstract Builder name(String s);

    @JsonProperty("groupName")
    public abstract Builder groupName(String s);

    @JsonProperty("advanced")
    public abstract Builder advanced(boolean b);

    @JsonProperty("documentation")
    public abstract Builder documentation(Documentation documentation);

    public abstract Service build();
  }
}
