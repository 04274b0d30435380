/*
 * Holds an immutable file event: the common type, member and exception fields plus the files
 * affected and the action taken, each written to JSON under its own name. The nested Builder
 * creates values, and its build() requires type, files and action. toBuilder() reopens a value for
 * changes. equals() and hashCode() use all five fields, and only member and exception may be null.
 */
package io.toro.martini.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.marketplace.core.member.Member;
import io.toro.martini.fs.FileInfo;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_FileEvent extends FileEvent {
  private final Type type;
  private final Member member;
  private final ExceptionMessage exception;
  /**
   * Required, but build() checks only for null, so an empty list is accepted.
   */
  private final List<FileInfo> files;
  private final FileEvent.Action action;

  private AutoValue_FileEvent(
      Type type,
      @Nullable Member member,
      @Nullable ExceptionMessage exception,
      List<FileInfo> files,
      FileEvent.Action action) {
    this.type = type;
    this.member = member;
    this.exception = exception;
    this.files = files;
    this.action = action;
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
  @JsonProperty("files")
  public List<FileInfo> files() {
    return files;
  }

  @Override
  @JsonProperty("action")
  public FileEvent.Action action() {
    return action;
  }

  @Override
  public String toString() {
    return "FileEvent{"
        + "type=" + type + ", "
        + "member=" + member + ", "
        + "exception=" + exception + ", "
        + "files=" + files + ", "
        + "action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileEvent) {
      FileEvent that = (FileEvent) o;
      // Compares with any FileEvent through its accessors. The files lists are compared with
      // List.equals, so order and each FileInfo's equals decide the result.
      return this.type.equals(that.type())
          && (this.member == null ? that.member() == null : this.member.equals(that.member()))
          && (this.exception == null ? that.exception() == null : this.exception.equals(that.exception()))
          && this.files.equals(that.files())
          && this.action.equals(that.action());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, each as h *= 1000003 then h ^= field hash, with 0 for
    // a null member or exception. The files part uses List.hashCode, so it depends on the element
    // order just as equals() does.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (member == null) ? 0 : member.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    h *= 1000003;
    h ^= files.hashCode();
    h *= 1000003;
    h ^= action.hashCode();
    return h;
  }

  @Override
  public FileEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends FileEvent.Builder {
    private Type type;
    private Member member;
    private ExceptionMessage exception;
    private List<FileInfo> files;
    private FileEvent.Action action;
    Builder() {
    }
    /**
     * Shares the source's files list rather than copying it.
     */
    Builder(FileEvent source) {
      this.type = source.type();
      this.member = source.member();
      this.exception = source.exception();
      this.files = source.files();
      this.action = source.action();
    }
    @Override
    public FileEvent.Builder type(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public FileEvent.Builder member(@Nullable Member member) {
      this.member = member;
      return this;
    }
    @Override
    public FileEvent.Builder exception(@Nullable ExceptionMessage exception) {
      this.exception = exception;
      return this;
    }
    @Override
    public FileEvent.Builder files(List<FileInfo> files) {
      this.files = files;
      return this;
    }
    @Override
    public FileEvent.Builder action(FileEvent.Action action) {
      this.action = action;
      return this;
    }
    @Override
    public FileEvent build() {
      // Lists every missing required field in one message, e.g. " type files action" for a fresh
      // Builder. Nothing else is validated.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (files == null) {
        missing += " files";
      }
      if (action == null) {
        missing += " action";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FileEvent(
          this.type,
          this.member,
          this.exception,
          this.files,
          this.action);
    }
  }

}
