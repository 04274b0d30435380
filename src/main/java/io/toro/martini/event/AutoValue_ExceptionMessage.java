/*
 * Holds an immutable pair made of an optional exception message and a required list of stack trace
 * lines. Both fields take part in equals(), hashCode() and toString().
 */
package io.toro.martini.event;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_ExceptionMessage extends ExceptionMessage {

  private final String message;

  private final List<String> stackTrace;

  AutoValue_ExceptionMessage(
      @Nullable String message,
      List<String> stackTrace) {
    this.message = message;
    // Checked here because values are made through this package-private constructor with no
    // builder. A null message is kept as is and compared null-safely later.
    if (stackTrace == null) {
      throw new NullPointerException("Null stackTrace");
    }
    this.stackTrace = stackTrace;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public List<String> stackTrace() {
    return stackTrace;
  }

  @Override
  public String toString() {
    return "ExceptionMessage{"
        + "message=" + message + ", "
        + "stackTrace=" + stackTrace
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExceptionMessage) {
      ExceptionMessage that = (ExceptionMessage) o;
      return ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && this.stackTrace.equals(that.stackTrace());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= stackTrace.hashCode();
    return h;
  }

}
