/*
 * Stores one documentation string and rejects null at construction with a NullPointerException
 * reading "Null content". It bases toString, equals and hashCode on that string alone, and equals
 * accepts any Documentation.
 */
package io.toro.martini.documentation;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Documentation extends Documentation {

  private final String content;

  AutoValue_Documentation(
      String content) {
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "Documentation{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Documentation) {
      Documentation that = (Documentation) o;
      return this.content.equals(that.content());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields (1 * 1000003) ^ content.hashCode(), so any two instances with equal content hash
    // alike.
    int h = 1;
    h *= 1000003;
    h ^= content.hashCode();
    return h;
  }

}
