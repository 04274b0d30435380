/*
 * Abstract value type for a named report; callers and Jackson get instances through create, which
 * returns an AutoValue_Report and so rejects a null name with a NullPointerException.
 */
package io.toro.martini.report;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * A saved report, known by its name.
 */
@AutoValue
public abstract class Report implements Serializable {

  @JsonProperty("name")
  public abstract String name();

  @JsonCreator
  public static Report create(@JsonProperty("name") String name) {
    return new AutoValue_Report(name);
  }
}
