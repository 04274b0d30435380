/*
 * An immutable pair of name and level. Jackson writes it through the annotated accessors and reads
 * it through create, which builds the generated AutoValue_Logger.
 */
package io.toro.martini.logging;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * A named logger and its level.
 */
@AutoValue
public abstract class Logger implements Serializable {

  private static final long serialVersionUID = 347236824720868214L;

  @JsonProperty(value = "name")
  public abstract String name();

  @JsonProperty(value = "level")
  public abstract String level();

  @JsonCreator
  public static Logger create(
      @JsonProperty("name") String name,
      @JsonProperty("level") String level) {
    return new AutoValue_Logger(name, level);
  }
}
