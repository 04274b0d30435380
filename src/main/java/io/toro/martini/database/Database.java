/*
 * Base for every database configuration: a name, an auto-start flag, a status and a type, with a
 * builder base that checks the name on every build. Subclasses let AutoValue implement
 * autoBuild(), and the auto-start toggles return copies made through toBuilder(), leaving the
 * original instance unchanged.
 */
package io.toro.martini.database;

import static com.google.common.base.Preconditions.checkArgument;

import java.io.Serializable;

public abstract class Database<T extends Database> implements Serializable {
  private static final long serialVersionUID = 5881155709928605297L;

  public abstract String name();

  public abstract boolean autoStart();

  public abstract Status status();

  public abstract Type type();

  public abstract Builder toBuilder();

  /**
   * Returns this when auto-start is already on; otherwise it rebuilds a copy, which runs build()'s
   * name checks again.
   */
  public T enableAutoStart() {
    if(autoStart()) {
      return (T)this;
    }

    return (T)toBuilder().autoStart(true).build();
  }

  public T disableAutoStart() {
    if(!autoStart()) {
      return (T)this;
    }

    return (T)toBuilder().autoStart(false).build();
  }

  public static abstract class Builder<B extends Builder<B, ?>, T extends Database> {
    public abstract B name(String name);
    public abstract B autoStart(boolean autoStart);
    public abstract B status(Status status);
    public abstract B type(Type type);

    abstract T autoBuild();

    /**
     * Example: "orders_db-1" is 11 allowed characters and passes, "orders db" fails the pattern,
     * and a 31-character name fails the length check; each failure throws
     * IllegalArgumentException.
     */
    public T build() {
      T database = autoBuild();
      int nameLength = database.name().length();
      checkArgument(nameLength >= 1 && nameLength <= 30, "'name' requires a minimum length of 1 and a maximum length of 30, got: %s", nameLength);
      checkArgument(database.name().matches("^[A-Za-z0-9_-]*$"), "'name' only allows alphanumeric, underscore, or hyphen characters");

      return database;
    }
  }

  public enum Status {
    STOPPED, STARTED, ERROR, UNKNOWN
  }

  public enum Type {
    CASSANDRA ("cassandra"),
    JDBC ("jdbc"),
    MONGODB ("mongodb"),
    REDIS ("redis"),
    UNRECOGNIZED ("unrecognized");

    private final String key;

    Type(String key) {
      this.key = key;
    }

    /**
     * Linear scan over the keys; an unmatched or null key returns UNRECOGNIZED.
     */
    public static Type fromKey(String key) {
      for (Type type : Type.values()) {
        if (type.key.equals(key)) {
          return type;
        }
      }

      return UNRECOGNIZED;
    }

    public String getKey() {
      return key;
    }
  }
}
