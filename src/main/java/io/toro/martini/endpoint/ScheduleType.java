package io.toro.martini.endpoint;

import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

/**
 * A list of known schedule types.
 */
public enum ScheduleType {

  /**
   * Keys are matched by substring in declaration order, so a fragment such as "r" resolves to
   * SIMPLE_REPEATING before CRON is tried.
   */
  SIMPLE_REPEATING("simpleRepeating"),
  CRON("cron"),
  UNRECOGNIZED("unrecognized");

  private final String key;

  ScheduleType(String key) {
    this.key = key;
  }


  public static <B extends SchedulerEndpoint.Builder> B simpleRepeating(B builder, SimpleRepeating simpleRepeating) {

    builder.repeating(simpleRepeating);
    return builder;
  }

  public static <B extends SchedulerEndpoint.Builder> B simpleRepeating(B builder, long interval, TimeUnit unit) {

    long intervalInSeconds = TimeUnit.SECONDS.convert(interval, unit);
    // TimeUnit.convert truncates, so 1500 ms becomes "simpleRepeating:1" and 999 ms becomes
    // "simpleRepeating:0".
    builder.schedule(SIMPLE_REPEATING.key.concat(":").concat(String.valueOf(intervalInSeconds)));

    return builder;
  }

  public static <B extends SchedulerEndpoint.Builder> B cron(B builder, Cron cron) {

    builder.schedule(CRON.key.concat(":").concat(cron.toExpression()));
    return builder;
  }

  /**
   * Finds the schedule type whose key contains the given key (case-insensitive). An ':' and everything after is typically
   * used to separate and represent the parameters of the schedule itself, so only the part before it should be passed here.
   */
  public static ScheduleType fromKey(String key) {
    for (ScheduleType type : values()) {

      // A null or empty key never matches and yields UNRECOGNIZED; matching ignores case, so
      // "CRON" and "cron" both give CRON.
      if (!Strings.isNullOrEmpty(key) && type.key.toLowerCase().contains(key.toLowerCase())) {
        return type;
      }
    }

    return UNRECOGNIZED;
  }

  public String getKey() {
    return key;
  }

}
