/*
 * Reading goes through the builder named in JsonDeserialize. Here type is an ordinary builder
 * property, so build() requires it along with the setters inherited from FileMeta.Builder.
 */
package io.toro.martini.coder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * A file in the coder's tree. FileMetaTypeResolver reads every type other than "directory" as this.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_CoderFile.Builder.class)
public abstract class CoderFile extends FileMeta {

  public static Builder builder() {
    return new AutoValue_CoderFile.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder extends FileMeta.Builder<Builder> {
    public abstract CoderFile build();
  }
}
