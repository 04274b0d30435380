/*
 * Gathers the settings for creating a collection into an immutable, serializable value that
 * Jackson reads through the builder under the same property names. Sizes and the capped flag are
 * primitives, the storage-engine and index-default options are nullable strings, and validation
 * options and collation are nested value objects. builder() seeds every non-nullable property so a
 * caller can override only what it needs.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
@JsonDeserialize(builder = AutoValue_CreateCollectionOptions.Builder.class)
@SuppressWarnings("CPD-START")
public abstract class CreateCollectionOptions implements Serializable {

  private static final long serialVersionUID = -3713548679576319041L;

  @JsonProperty(value = "maxDocuments")
  public abstract long maxDocuments();

  @JsonProperty(value = "capped")
  public abstract boolean capped();

  @JsonProperty(value = "sizeInBytes")
  public abstract long sizeInBytes();

  @Nullable
  @JsonProperty(value = "storageEngineOptions")
  public abstract String storageEngineOptions();

  @Nullable
  @JsonProperty(value = "indexOptionDefaults")
  public abstract String indexOptionDefaults();

  @JsonProperty(value = "validationOptions")
  public abstract ValidationOptions validationOptions();

  @JsonProperty(value = "collation")
  public abstract Collation collation();

  /**
   * Copies the current values into a new builder for making a modified copy.
   */
  public Builder toBuilder() {
    return new AutoValue_CreateCollectionOptions.Builder(this);
  }

  /**
   * Numeric limits start at 0 and capped at false; validationOptions and collation are built from
   * their own builders on each call, so their defaults apply, and the two nullable strings stay
   * null.
   */
  public static Builder builder() {
    return new AutoValue_CreateCollectionOptions.Builder()
        .maxDocuments(0L)
        .capped(false)
        .sizeInBytes(0L)
        .validationOptions(ValidationOptions.builder().build())
        .collation(Collation.builder().build());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty(value = "maxDocuments")
    public abstract Builder maxDocuments(long maxDocuments);

    @JsonProperty(value = "capped")
    public abstract Builder capped(boolean capped);

    @JsonProperty(value = "sizeInBytes")
    public abstract Builder sizeInBytes(long sizeInBytes);

    @JsonProperty(value = "storageEngineOptions")
    public abstract Builder storageEngineOptions(String storageEngineOptions);

    @JsonProperty(value = "indexOptionDefaults")
    public abstract Builder indexOptionDefaults(String indexOptionDefaults);

    @JsonProperty(value = "validationOptions")
    public abstract Builder validationOptions(ValidationOptions validationOptions);

    @JsonProperty(value = "collation")
    public abstract Builder collation(Collation collation);

    public abstract CreateCollectionOptions build();
  }

}
