/*
 * Jackson builds a facet through the JsonCreator factory, which binds the name and counts
 * properties and passes them on to AutoValue_Facet, where a null for either throws
 * NullPointerException.
 */
package io.toro.martini;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Map;

/**
 * One facet of a search: the field it groups by and the number of hits for each value.
 */
@AutoValue
public abstract class Facet implements Serializable {

  @JsonProperty("name")
  public abstract String name();

  @JsonProperty("counts")
  public abstract Map<String, Long> counts();

  @JsonCreator
  public static Facet create(
      @JsonProperty("name") String name,
      @JsonProperty("counts") Map<String, Long> counts) {
    return new AutoValue_Facet(name, counts);
  }
}
