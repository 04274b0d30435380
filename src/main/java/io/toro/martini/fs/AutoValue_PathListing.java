/*
 * Concrete immutable PathListing with a nullable current string, a nullable parent string and a
 * required list of children, compared by value. Its Builder accepts null for current and parent.
 * build() throws IllegalStateException when children was never set. The no-argument Builder leaves
 * children null, while PathListing.builder() fills it with an empty list first.
 */
package io.toro.martini.fs;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_PathListing extends PathListing {

  /**
   * Kept equal to the serialVersionUID declared on PathListing.
   */
  private static final long serialVersionUID = -4576057309730910933L;

  private final String current;

  private final String parent;

  private final List<String> children;

  private AutoValue_PathListing(
      @Nullable String current,
      @Nullable String parent,
      List<String> children) {
    this.current = current;
    this.parent = parent;
    this.children = children;
  }

  @Nullable
  @JsonProperty("current")
  @Override
  public String current() {
    return current;
  }

  @Nullable
  @JsonProperty("parent")
  @Override
  public String parent() {
    return parent;
  }

  @JsonProperty("children")
  @Override
  public List<String> children() {
    return children;
  }

  @Override
  public String toString() {
    return "PathListing{"
        + "current=" + current + ", "
        + "parent=" + parent + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PathListing) {
      PathListing that = (PathListing) o;
      // Uses null-safe checks for current and parent because either may be null. children needs no
      // check since build() rejects a null list.
      return ((this.current == null) ? (that.current() == null) : this.current.equals(that.current()))
          && ((this.parent == null) ? (that.parent() == null) : this.parent.equals(that.parent()))
          && this.children.equals(that.children());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null current or parent contributes 0, which keeps hashCode consistent with equals treating
    // two nulls as equal.
    h$ ^= (current == null) ? 0 : this.current.hashCode();
    h$ *= 1000003;
    h$ ^= (parent == null) ? 0 : this.parent.hashCode();
    h$ *= 1000003;
    h$ ^= children.hashCode();
    return h$;
  }

  static final class Builder extends PathListing.Builder {
    private String current;
    private String parent;
    private List<String> children;
    Builder() {
    }
    Builder(PathListing source) {
      this.current = source.current();
      this.parent = source.parent();
      // Takes whatever list source.children() returns, without copying it here.
      this.children = source.children();
    }
    @Override
    public PathListing.Builder current(@Nullable String current) {
      this.current = current;
      return this;
    }
    @Override
    public PathListing.Builder parent(@Nullable String parent) {
      this.parent = parent;
      return this;
    }
    @Override
    public PathListing.Builder children(List<String> children) {
      this.children = children;
      return this;
    }
    @Override
    public PathListing build() {
      // Only children is required; current and parent may stay null.
      String missing = "";
      if (this.children == null) {
        missing += " children";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PathListing(
          this.current,
          this.parent,
          this.children);
    }
  }

}
