/*
 * Wraps a nullable database name as a search parameter, with NAME as the key string for it.
 */
package io.toro.martini.database;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
public abstract class DatabaseSearchParam implements Serializable {

  public final static String NAME = "name";

  @Nullable
  public abstract String name();

  public static DatabaseSearchParam create(final String name) {
    return new AutoValue_DatabaseSearchParam(name);
  }
}
