/*
 * Page of Service results that Jackson reads through AutoValue_PaginatedService.Builder, with the
 * page's list under the JSON key "items". The rest of the page shape comes from Paginated.
 */
package io.toro.martini.invocation;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.response.Paginated;

import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = AutoValue_PaginatedService.Builder.class)
public abstract class PaginatedService extends Paginated<Service> {

  @Override
  @JsonProperty("items")
  public abstract List<Service> items();

  public static Builder builder() {
    // Presets items to an empty list, so a page built without calling items holds no services.
    return new AutoValue_PaginatedService.Builder().items(Collections.emptyList());
  }

  public abstract static class Builder extends Paginated.Builder<Builder, Service, PaginatedService> {

    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Service> services);

    @Override
    public abstract PaginatedService build();
  }
}
