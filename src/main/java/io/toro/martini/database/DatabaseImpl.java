/*
 * A plain Database that carries only the base fields, with placeholder defaults.
 */
package io.toro.martini.database;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DatabaseImpl extends Database<DatabaseImpl> {
  private static final long serialVersionUID = -966375136383469134L;

  /**
   * "unknown-database" is 16 allowed characters, so builder().build() passes the name checks
   * without any other calls.
   */
  public static Builder builder() {
    return new AutoValue_DatabaseImpl.Builder()
        .name("unknown-database")
        .type(Type.UNRECOGNIZED)
        .status(Status.UNKNOWN)
        .autoStart(false);
  }

  @Override
  public Builder toBuilder() {
    return new AutoValue_DatabaseImpl.Builder(this);
  }

  @AutoValue.Builder
  public static abstract class Builder extends Database.Builder<Builder, DatabaseImpl> {
  }
}
