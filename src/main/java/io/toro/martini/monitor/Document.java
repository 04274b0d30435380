/*
 * Holds one monitoring record as an immutable, serializable value: ids, time received, package and
 * service names, outcome, cost, the user and their groups, endpoint, URL, remote address, country,
 * location and response time. Jackson reads it through the builder named in @JsonDeserialize,
 * matching JSON keys to the @JsonProperty setters and then calling build(). It writes the record
 * through the annotated getters with the same camelCase keys. Code building it by hand goes
 * through builder(), whose defaults leave only the @Nullable properties to set.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Jackson creates AutoValue_Document.Builder directly, not through builder(), so those defaults do
 * not apply to JSON input; a JSON record missing a non-nullable property such as id fails at
 * build().
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_Document.Builder.class)
public abstract class Document implements Serializable {

  private static final long serialVersionUID = -5636775872861194703L;

  @JsonProperty("id")
  public abstract String id();

  @Nullable
  @JsonProperty("trackerId")
  public abstract String trackerId();

  @JsonProperty("timeReceived")
  public abstract Date timeReceived();

  @JsonProperty("packageName")
  public abstract String packageName();

  @JsonProperty("serviceName")
  public abstract String serviceName();

  /**
   * success, cost and responseTime are primitives, so a Document always has a value for each of
   * them.
   */
  @JsonProperty("success")
  public abstract boolean success();

  @JsonProperty("cost")
  public abstract double cost();

  @Nullable
  @JsonProperty("user")
  public abstract String user();

  @JsonProperty("userGroups")
  public abstract Set<String> userGroups();

  @Nullable
  @JsonProperty("endpointName")
  public abstract String endpointName();

  @Nullable
  @JsonProperty("endpointType")
  public abstract String endpointType();

  @Nullable
  @JsonProperty("url")
  public abstract String url();

  @Nullable
  @JsonProperty("remoteAddress")
  public abstract String remoteAddress();

  @Nullable
  @JsonProperty("country")
  public abstract String country();

  @Nullable
  @JsonProperty("location")
  public abstract String location();

  @JsonProperty("responseTime")
  public abstract long responseTime();

  /**
   * Pre-fills every non-nullable field so build() succeeds when the caller sets only the optional
   * ones. Strings start empty, timeReceived is taken from the current clock, responseTime is 0,
   * success is false, cost is -1, and userGroups is an empty set.
   */
  public static Builder builder() {
    return new AutoValue_Document.Builder()
        .id("")
        .timeReceived(new Date())
        .packageName("")
        .serviceName("")
        .success(false)
        .cost(-1)
        .responseTime(0)
        .userGroups(Collections.emptySet());
  }
  /**
   * Returns a builder holding this record's values, for producing a modified copy.
   */
  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty("id")
    public abstract Builder id(String id);

    @JsonProperty("trackerId")
    public abstract Builder trackerId(String trackerId);

    @JsonProperty("timeReceived")
    public abstract Builder timeReceived(Date timeReceived);

    @JsonProperty("packageName")
    public abstract Builder packageName(String packageName);

    @JsonProperty("serviceName")
    public abstract Builder serviceName(String serviceName);

    @JsonProperty("success")
    public abstract Builder success(boolean success);

    @JsonProperty("cost")
    public abstract Builder cost(double cost);

    @JsonProperty("user")
    public abstract Builder user(String user);

    @JsonProperty("userGroups")
    public abstract Builder userGroups(Set<String> userGroups);

    @JsonProperty("endpointName")
    public abstract Builder endpointName(String endpointName);

    @JsonProperty("endpointType")
    public abstract Builder endpointType(String endpointType);

    @JsonProperty("url")
    public abstract Builder url(String url);

    @JsonProperty("remoteAddress")
    public abstract Builder remoteAddress(String remoteAddress);

    @JsonProperty("country")
    public abstract Builder country(String country);

    @JsonProperty("location")
    public abstract Builder location(String location);

    @JsonProperty("responseTime")
    public abstract Builder responseTime(long responseTime);

    public abstract Document build();

  }

}
