/*
 * Pairs a column name with its data type, both as strings, which Jackson builds through the
 * generated builder from the JSON fields name and dataType.
 */
package io.toro.martini.database;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_ColumnDefinition.Builder.class)
public abstract class ColumnDefinition {

  @JsonProperty("name") public abstract String name();

  @JsonProperty("dataType") public abstract String dataType();

  /**
   * Neither field has a default, so both must be set before build().
   */
  public static Builder builder() {
    return new AutoValue_ColumnDefinition.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("name") public abstract Builder name(String name);

    @JsonProperty("dataType") public abstract Builder dataType(String dataType);

    public abstract ColumnDefinition build();
  }
}
