/*
 * Abstract value type for a service's documentation text. create, which Jackson also calls for a
 * JSON object with a "content" key, returns the package's concrete implementation, and that
 * implementation rejects null content.
 */
package io.toro.martini.documentation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * The documentation text of a service.
 */
@AutoValue
public abstract class Documentation implements Serializable {

  @JsonProperty("content")
  public abstract String content();

  @JsonCreator
  public static Documentation create(@JsonProperty("content") String content) {
    return new AutoValue_Documentation(content);
  }
}
