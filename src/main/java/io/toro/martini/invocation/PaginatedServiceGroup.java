/*
 * Page of ServiceGroup results that Jackson reads through AutoValue_PaginatedServiceGroup.Builder,
 * with the groups under the JSON key "items". The other page fields come from Paginated.
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = AutoValue_PaginatedServiceGroup.Builder.class)
public abstract class PaginatedServiceGroup extends Paginated<ServiceGroup> {

  @Override
  @JsonProperty("items")
  public abstract List<ServiceGroup> items();

  public static Builder builder() {
    // Starts items as an empty list, so a page built without setting it carries zero groups.
    return new AutoValue_PaginatedServiceGroup.Builder()
        .items(Collections.emptyList());
  }

  public abstract static class Builder extends Paginated.Builder<Builder, ServiceGroup, PaginatedServiceGroup> {
    @Override
    @JsonProperty("items")
    public abstract Builder items(List<ServiceGroup> objects);

    @Override
    public abstract PaginatedServiceGroup build();
  }

}
