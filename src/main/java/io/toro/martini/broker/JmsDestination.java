/*
 * Queues and topics are named destinations, and Type maps each kind to the lowercase key used as
 * the prefix of qualified names.
 */
package io.toro.martini.broker;

/**
 * A JMS destination: a queue or a topic, by name.
 */
public interface JmsDestination {

  String name();

  Type type();

  enum Type {
    QUEUE("queue"),
    TOPIC("topic"),
    UNRECOGNIZED("unrecognized");

    private final String key;

    Type(String key) {
      this.key = key;
    }

    /**
     * An unknown key or null returns UNRECOGNIZED instead of throwing.
     */
    public static Type fromKey(String key) {
      for (Type type : Type.values()) {
        // Matching is case-sensitive, so "Queue" gives UNRECOGNIZED.
        if (type.key.equals(key)) {
          return type;
        }
      }
      return UNRECOGNIZED;
    }

    public String getKey() {
      return key;
    }
  }
}
