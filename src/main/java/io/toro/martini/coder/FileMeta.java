/*
 * Describes a file-system entry (name, location, namespace, type, modification time, size and
 * read-only flag) as an abstract JSON-mapped value that Jackson reads and writes polymorphically.
 * The "type" property doubles as the type id: when writing, the nested resolver takes the id from
 * the value's own type(), and when reading it maps the id to a concrete class. The self-typed
 * Builder parameter B lets chained setters return the concrete builder type.
 */
package io.toro.martini.coder;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.TypeIdResolverBase;

import io.toro.martini.jackson.ToStringUnixPathSeparatorSerializer;

import java.io.Serializable;

/**
 * EXISTING_PROPERTY means no extra type field is written, because the value of type() is itself
 * the id. visible = true keeps "type" in the input, so the builder's type setter still receives
 * it.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.CUSTOM,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  property = "type",
  visible = true
)
@JsonTypeIdResolver(FileMeta.FileMetaTypeResolver.class)
public abstract class FileMeta implements Serializable {
  @JsonProperty("name")
  public abstract String name();

  @JsonSerialize(using = ToStringUnixPathSeparatorSerializer.class)
  @JsonProperty("location")
  public abstract String location();

  @JsonProperty("namespace")
  public abstract String namespace();

  @JsonProperty("type")
  public abstract String type();

  @JsonProperty("lastModified")
  public abstract long lastModified();

  @JsonProperty("size")
  public abstract long size();

  @JsonProperty("readOnly")
  public abstract boolean readOnly();

  /**
   * Unknown JSON fields are skipped instead of failing deserialization.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  protected static abstract class Builder<B extends Builder<B>> {
    @JsonProperty("name")
    public abstract B name(final String name);

    @JsonProperty("location")
    public abstract B location(final String location);

    @JsonProperty("namespace")
    public abstract B namespace(final String namespace);

    @JsonProperty("type")
    public abstract B type(final String type);

    @JsonProperty("lastModified")
    public abstract B lastModified(final long lastModified);

    @JsonProperty("size")
    public abstract B size(final long size);

    @JsonProperty("readOnly")
    public abstract B readOnly(final boolean readOnly);
  }

  static final class FileMetaTypeResolver
      extends TypeIdResolverBase {
    @Override
    public String idFromValue(final Object value) {
      return idFromValueAndType(value, value.getClass());
    }

    @Override
    public String idFromValueAndType(final Object value, final Class<?> suggestedType) {
      // Values that are not FileMeta get an empty id.
      return value instanceof FileMeta ? ((FileMeta) value).type() : "";
    }

    @Override
    public JavaType typeFromId(final DatabindContext context, final String id) {
      // Only the exact, case-sensitive id "directory" yields CoderDirectory; every other id,
      // including unrecognized ones, falls back to CoderFile.
      Class<?> type = id.equals("directory")
          ? CoderDirectory.class
          : CoderFile.class;

      return context.constructType(type);
    }

    @Override
    public JsonTypeInfo.Id getMechanism() {
      return JsonTypeInfo.Id.CUSTOM;
    }
  }
}
