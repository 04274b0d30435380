/*
 * Destinations come either from a qualified string or from a type and a name. The string form is
 * split and passed on to the second factory, which Jackson also uses through JsonCreator.
 */
package io.toro.martini.broker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * A JMS destination by type and name. Its qualified name is "type://name", for example
 * "queue://orders"; a name without a type prefix is a queue.
 */
@AutoValue
public abstract class Destination implements JmsDestination, Serializable {
  private static final String SEPARATOR = "://";

  @JsonProperty("name")
  @Override
  public abstract String name();

  @JsonProperty("type")
  @Override
  public abstract JmsDestination.Type type();

  public static Destination create(String qualifiedName) {
    int index = qualifiedName.indexOf(SEPARATOR);
    if (index < 0) {
      return create(JmsDestination.Type.QUEUE, qualifiedName);
    }
    // An unknown prefix such as "foo" yields UNRECOGNIZED rather than an error.
    return create(JmsDestination.Type.fromKey(qualifiedName.substring(0, index)),
        qualifiedName.substring(index + SEPARATOR.length()));
  }

  @JsonCreator
  public static Destination create(
      @JsonProperty("type") JmsDestination.Type type,
      @JsonProperty("name") String name) {
    return new AutoValue_Destination(name, type);
  }
}
