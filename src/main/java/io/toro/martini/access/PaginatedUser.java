/*
 * Paginated list of User values whose JSON is read through the generated builder, with the items
 * list mapped to and from the "items" key.
 */
package io.toro.martini.access;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedUser.Builder.class)
public abstract class PaginatedUser extends Paginated<User> {

  public static Builder builder() {
    // Presets items to an empty list, so a page built without calling items still holds a list,
    // which is empty.
    return new AutoValue_PaginatedUser.Builder()
        .items(Collections.emptyList());
  }

  @JsonProperty("items")
  @Override
  public abstract List<User> items();

  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder, User, PaginatedUser> {

    @JsonProperty("items")
    @Override
    public abstract Builder items(List<User> value);

    @Override
    public abstract PaginatedUser build();

  }

}
