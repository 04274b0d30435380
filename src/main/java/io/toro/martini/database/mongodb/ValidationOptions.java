/*
 * Describes a collection's document validation as an immutable, serializable value with an
 * optional validator and a required level and action. Jackson builds it from JSON through the
 * nested Builder, mapping the keys validator, validationLevel and validationAction to the matching
 * setters.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Document validation settings of a collection. validator is the validation document as JSON text.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_ValidationOptions.Builder.class)
public abstract class ValidationOptions implements Serializable {

  /**
   * Serialized instances stay readable only while this number is unchanged; changing it makes
   * earlier serialized forms fail to load.
   */
  private static final long serialVersionUID = 1726741001667035367L;

  @Nullable
  @JsonProperty(value = "validator")
  public abstract String validator();

  @JsonProperty(value = "validationLevel")
  public abstract ValidationLevel validationLevel();

  @JsonProperty(value = "validationAction")
  public abstract ValidationAction validationAction();

  /**
   * Presets MongoDB's defaults, STRICT and ERROR, so build() succeeds with nothing else set.
   */
  public static Builder builder() {
    return new AutoValue_ValidationOptions.Builder()
        .validationLevel(ValidationLevel.STRICT)
        .validationAction(ValidationAction.ERROR);
  }

  public enum ValidationLevel {
    OFF, STRICT, MODERATE
  }

  public enum ValidationAction {
    ERROR, WARN
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty(value = "validator")
    public abstract Builder validator(String validator);

    @JsonProperty(value = "validationLevel")
    public abstract Builder validationLevel(ValidationLevel validationLevel);

    @JsonProperty(value = "validationAction")
    public abstract Builder validationAction(ValidationAction validationAction);

    public abstract ValidationOptions build();
  }

}
