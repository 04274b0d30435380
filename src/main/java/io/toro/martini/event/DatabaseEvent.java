/*
 * Records a change to a Database: the database concerned and one of six event kinds, such as save,
 * delete, start or stop. builder() presets the type to DATABASE, and Jackson builds instances
 * through the private create() factory, which goes through that same preset builder.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.toro.martini.database.Database;

@JsonDeserialize(builder = DatabaseEvent.Builder.class)
public abstract class DatabaseEvent extends MartiniEvent {

  /**
   * Presets type to DATABASE so callers only supply database, event and the optional member or
   * exception.
   */
  public static Builder builder() {
    return new AutoValue_DatabaseEvent.Builder()
      .type(Type.DATABASE);
  }

  public abstract Builder toBuilder();

  @JsonProperty("database")
  public abstract Database database();

  @JsonProperty("event")
  public abstract Event event();

  public abstract static class Builder extends MartiniEvent.Builder<Builder> {

    /**
     * Jackson's entry point for deserialization. Routing it through builder() keeps the DATABASE
     * type preset on JSON input too.
     */
    @JsonCreator
    private static Builder create() {
      return DatabaseEvent.builder();
    }

    @JsonProperty("database")
    public abstract Builder database(Database database);

    @JsonProperty("event")
    public abstract Builder event(Event event);

    public abstract DatabaseEvent build();
  }

  public enum Event {
    SAVED, DELETED, STARTED, STOPPED, ENABLED, DISABLED
  }

}
