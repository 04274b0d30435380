/*
 * A page of sessions that Jackson reads by filling the builder named in JsonDeserialize and then
 * calling build. items() and the builder's items setter both carry the JSON name items, so writing
 * and reading use the same key. The other paging properties and setters come from Paginated and
 * Paginated.Builder.
 */
package io.toro.martini.auth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedSession.Builder.class)
public abstract class PaginatedSession extends Paginated<Session> {

  /**
   * Starts with an empty items list so build works without items being set.
   */
  public static Builder builder() {
    return new AutoValue_PaginatedSession.Builder()
        .items(Collections.emptyList());
  }

  @JsonProperty(value = "items")
  @Override
  public abstract List<Session> items();

  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder, Session, PaginatedSession> {

    @JsonProperty(value = "items")
    @Override
    public abstract Builder items(List<Session> value);

    @Override
    public abstract PaginatedSession build();

  }

}
