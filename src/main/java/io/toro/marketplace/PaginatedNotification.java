package io.toro.marketplace;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import io.toro.marketplace.core.notification.Notification;
import io.toro.martini.response.Paginated;

import java.util.List;

/**
 * A paginated list of notifications.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_PaginatedNotification.Builder.class)
public abstract class PaginatedNotification extends Paginated<Notification> {

  /**
   * Get the list of items.
   * @return items
   */
  @Override
  @JsonProperty("items")
  public abstract List<Notification> items();

  /**
   * Create a builder instance.
   * @return a builder instance
   */
  public static Builder builder() {
    return new AutoValue_PaginatedNotification.Builder();
  }

  /**
   * Paginated notifications builder.
   */
  @AutoValue.Builder
  public abstract static class Builder extends Paginated.Builder<Builder, Notification, PaginatedNotification> {
    /**
     * The builder is the Jackson deserialization target, so this annotation binds the JSON "items"
     * field to the setter. The getter's annotation names it on output.
     */
    @Override
    @JsonProperty("items")
    public abstract Builder items(List<Notification> items);

    /**
     * Narrows the return type so callers get a PaginatedNotification without casting.
     */
    @Override
    public abstract PaginatedNotification build();
  }
}
