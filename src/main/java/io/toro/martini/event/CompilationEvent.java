/*
 * Describes the outcome of compiling one file: the file path, a success or error result, and
 * optional warning and error lists. builder() presets the type to COMPILATION, and the two
 * create() helpers fill in the rest. Jackson deserializes through Builder, starting from the same
 * preset builder, so JSON without a type still produces a COMPILATION event.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

@JsonDeserialize(builder = CompilationEvent.Builder.class)
public abstract class CompilationEvent extends MartiniEvent {

  /**
   * Every builder starts with type set to COMPILATION, which also serves as the subtype
   * discriminator when the event is serialized.
   */
  public static CompilationEvent.Builder builder() {
    return new AutoValue_CompilationEvent.Builder()
      .type(Type.COMPILATION);
  }

  @JsonProperty("file")
  public abstract Path file();

  @JsonProperty("event")
  public abstract Event event();

  @Nullable
  @JsonProperty("warnings")
  public abstract List<String> warnings();

  @Nullable
  @JsonProperty("errors")
  public abstract List<String> errors();

  public abstract CompilationEvent.Builder toBuilder();

  public static CompilationEvent create(Path file, Event event, List<String> warnings, List<String> errors) {
    return CompilationEvent.builder()
      .file(file)
      .event(event)
      .warnings(warnings)
      .errors(errors)
      .build();
  }

  /**
   * Leaves warnings and errors unset, and both accessors are marked nullable.
   */
  public static CompilationEvent create(Path file, Event event) {
    return CompilationEvent.builder()
      .file(file)
      .event(event)
      .build();
  }

  public abstract static class Builder extends MartiniEvent.Builder<CompilationEvent.Builder> {

    /**
     * Jackson calls this private factory to start deserialization, so the builder carries the
     * COMPILATION type before any JSON property is applied. A type property in the JSON then
     * overwrites it through the type() setter.
     */
    @JsonCreator
    private static CompilationEvent.Builder create() {
      return CompilationEvent.builder();
    }

    @JsonProperty("file")
    public abstract CompilationEvent.Builder file(Path file);

    @JsonProperty("event")
    public abstract CompilationEvent.Builder event(Event event);

    @JsonProperty("warnings")
    public abstract CompilationEvent.Builder warnings(List<String> warnings);

    @JsonProperty("errors")
    public abstract CompilationEvent.Builder errors(List<String> errors);

    public abstract CompilationEvent build();
  }

  /**
   * SUCCESS and ERROR are the only results. The errors list is independent of this value and
   * nullable in either case.
   */
  public enum Event {
    SUCCESS, ERROR
  }

}
