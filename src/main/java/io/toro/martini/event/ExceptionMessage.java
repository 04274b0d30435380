/*
 * Reduces an exception to a serializable message and a list of stack-frame strings, with an
 * optional cap on how many frames are kept.
 */
package io.toro.martini.event;

import java.util.ArrayList;
import java.util.List;

public abstract class ExceptionMessage {

  public abstract String message();

  public abstract List<String> stackTrace();

  public static ExceptionMessage create(String message, List<String> stackTrace) {
    return new AutoValue_ExceptionMessage(message, stackTrace);
  }

  /**
   * Frames are added in order until the list size equals maxStackTrace. With 5 frames and a limit
   * of 2, only the top two are kept; a limit of 0 keeps none.
   */
  public static ExceptionMessage create(Throwable throwable, int maxStackTrace) {
    List<String> stackTrace = new ArrayList<>();
    for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
      if (stackTrace.size() == maxStackTrace) {
        break;
      }

      stackTrace.add(stackTraceElement.toString());
    }

    // getMessage() may return null, and that null is passed on as the message.
    return create(throwable.getMessage(), stackTrace);
  }

  // A negative limit is never reached, so the whole stack trace is kept.
  private ExceptionMessage create(Throwable throwable) {
    return create(throwable, -1);
  }
}
