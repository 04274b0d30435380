/*
 * A mutable bean whose equals and hashCode cover both id and message, with nulls included.
 */
package io.toro.marketplace.core.notification;

import java.util.Objects;

/**
 * Stand-in for the marketplace library's notification, which can't be had here: a bean with an
 * id and a message.
 */
public class Notification {

  private String id;
  private String message;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Notification)) {
      return false;
    }
    Notification that = (Notification) o;
    return Objects.equals(id, that.id) && Objects.equals(message, that.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, message);
  }
}
