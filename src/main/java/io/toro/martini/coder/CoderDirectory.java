/*
 * Jackson fills the builder named in JsonDeserialize when reading a directory, and the shared
 * setters come from FileMeta.Builder. Because the type setter is concrete here,
 * AutoValue_CoderDirectory.Builder neither stores nor requires a type.
 */
package io.toro.martini.coder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * A directory in the coder's tree, read by FileMetaTypeResolver for the type "directory".
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_CoderDirectory.Builder.class)
public abstract class CoderDirectory extends FileMeta {

  /**
   * Always "directory", whatever the builder was given.
   */
  @Override
  public final String type() {
    return "directory";
  }

  public static Builder builder() {
    return new AutoValue_CoderDirectory.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder extends FileMeta.Builder<Builder> {
    /**
     * The type of a directory is fixed, so the given value is dropped.
     */
    @Override
    public Builder type(String type) {
      return this;
    }

    public abstract CoderDirectory build();
  }
}
