/*
 * Holds an immutable compilation event. It has the common type, member and exception fields plus
 * the compiled file, the event kind, and optional warning and error lists, each written to JSON
 * under its own name. Values are made only through the nested Builder, whose build() checks the
 * required fields. toBuilder() reopens a value by copying its fields into a fresh Builder.
 * equals() and hashCode() cover all seven fields and treat null as a value for the optional ones.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;

import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_CompilationEvent extends CompilationEvent {
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;
  private final Path file;
  private final CompilationEvent.Event event;
  /**
   * warnings and errors may be null. equals() and hashCode() treat null as different from an empty
   * list.
   */
  private final List<String> warnings;
  private final List<String> errors;

  private AutoValue_CompilationEvent(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      Path file,
      CompilationEvent.Event event,
      @Nullable List<String> warnings,
      @Nullable List<String> errors) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.file = file;
    this.event = event;
    this.warnings = warnings;
    this.errors = errors;
  }

  @Override
  @JsonProperty("type")
  public Type type() {
    return type;
  }

  @Override
  @Nullable
  @JsonProperty("member")
  @JsonIgnoreProperties({"lastIpAddressLoginFailed", "lastIpAddressLoginSuccess", "marketplacePrefix", "productKey"})
  public Member member() {
    return member;
  }

  @Override
  @Nullable
  @JsonProperty("exception")
  public ExceptionMessage exception() {
    return exception;
  }

  @Override
  @JsonProperty("file")
  public Path file() {
    return file;
  }

  @Override
  @JsonProperty("event")
  public CompilationEvent.Event event() {
    return event;
  }

  @Override
  @Nullable
  @JsonProperty("warnings")
  public List<String> warnings() {
    return warnings;
  }

  @Override
  @Nullable
  @JsonProperty("errors")
  public List<String> errors() {
    return errors;
  }

  @Override
  public String toString() {
    return "CompilationEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "file=" + file + ", "
        + "event=" + event + ", "
        + "warnings=" + warnings + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompilationEvent) {
      CompilationEvent that = (CompilationEvent) o;
      // Accepts any CompilationEvent, not only this class, and reads the other side through its
      // accessors. type, file and event are dereferenced directly because build() never lets them
      // be null.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.file.equals(that.file())
          && this.event.equals(that.event())
          && (this.warnings == null ? that.warnings() == null : this.warnings.equals(that.warnings()))
          && (this.errors == null ? that.errors() == null : this.errors.equals(that.errors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field in declaration order, it multiplies by 1000003 and XORs in the
    // field's hash (0 for null), letting int arithmetic wrap. Equal events therefore get equal
    // hashes, and changing the order of the steps changes every value.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    h *= 1000003;
    h ^= file.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= (warnings == null) ? 0 : warnings.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : errors.hashCode();
    return h;
  }

  @Override
  public CompilationEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends CompilationEvent.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    private Path file;
    private CompilationEvent.Event event;
    private List<String> warnings;
    private List<String> errors;
    Builder() {
    }
    /**
     * Copies references only, so the new Builder and the source share the same warnings and errors
     * list objects.
     */
    Builder(CompilationEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.file = source.file();
      this.event = source.event();
      this.warnings = source.warnings();
      this.errors = source.errors();
    }
    @Override
    public CompilationEvent.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public CompilationEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public CompilationEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public CompilationEvent.Builder file(Path file) {
      this.file = file;
      return this;
    }
    @Override
    public CompilationEvent.Builder event(CompilationEvent.Event event) {
      this.event = event;
      return this;
    }
    @Override
    public CompilationEvent.Builder warnings(@Nullable List<String> warnings) {
      this.warnings = warnings;
      return this;
    }
    @Override
    public CompilationEvent.Builder errors(@Nullable List<String> errors) {
      this.errors = errors;
      return this;
    }
    @Override
    public CompilationEvent build() {
      // Collects every missing required name before failing. For example, with type and event
      // unset the message is "Missing required properties: type event". member, exception,
      // warnings and errors may stay null.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (file == null) {
        missing += " file";
      }
      if (event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CompilationEvent(
          this.type,
          this.member,
          this.exception,
          this.file,
          this.event,
          this.warnings,
          this.errors);
    }
  }

}
