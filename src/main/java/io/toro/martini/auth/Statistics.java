/*
 * Jackson reads statistics through create, which binds requestCount as a primitive long and passes
 * it unchanged to AutoValue_Statistics.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * Usage figures of a session: the number of requests it has served.
 */
@AutoValue
public abstract class Statistics {

  @JsonProperty("requestCount")
  public abstract long requestCount();

  @JsonCreator
  public static Statistics create(@JsonProperty("requestCount") long requestCount) {
    return new AutoValue_Statistics(requestCount);
  }
}
