/*
 * Jackson builds a group through create, which binds the name property; a null name throws
 * NullPointerException from the AutoValue_Group constructor.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * A user group, known by its name.
 */
@AutoValue
public abstract class Group {

  @JsonProperty("name")
  public abstract String name();

  @JsonCreator
  public static Group create(@JsonProperty("name") String name) {
    return new AutoValue_Group(name);
  }
}
