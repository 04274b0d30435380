/*
 * Describes a driver by its template URL, name, class name and optional XA class name, as a
 * serializable value that Jackson builds from JSON through the generated builder.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
@JsonDeserialize(builder = AutoValue_Driver.Builder.class)
public abstract class Driver implements Serializable {
  private static final long serialVersionUID = -340463191278825741L;

  @JsonProperty("templateUrl") public abstract String templateUrl();

  @JsonProperty("name") public abstract String name();

  @JsonProperty("className") public abstract String className();

  @Nullable
  @JsonProperty("xaClassName")
  public abstract String xaClassName();

  /**
   * templateUrl, name and className have no defaults and must be set before build(); xaClassName
   * may be left null.
   */
  public static Builder builder() {
    return new AutoValue_Driver.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("templateUrl")
    public abstract Builder templateUrl(String templateUrl);

    @JsonProperty("name")
    public abstract Builder name(String name);

    @JsonProperty("className")
    public abstract Builder className(String className);

    @JsonProperty("xaClassName")
    public abstract Builder xaClassName(String xaClassName);

    public abstract Driver build();
  }
}
