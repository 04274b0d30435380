/*
 * Serializable search criterion for groups holding a single optional name, built through an
 * AutoValue builder.
 */
package io.toro.martini.access;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
public abstract class GroupSearchParam implements Serializable {

  private static final long serialVersionUID = -4510213937503176644L;

  public static final String NAME = "name";

  @Nullable
  public abstract String name();

  /**
   * Builds with name left unset, so name() returns null and the criterion carries no name filter.
   */
  public static GroupSearchParam none() {
    return builder().build();
  }

  public static GroupSearchParam create(String name) {
    return builder().name(name).build();
  }

  public static Builder builder() {
    return new AutoValue_GroupSearchParam.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder name(String value);

    public abstract GroupSearchParam build();

  }

}
