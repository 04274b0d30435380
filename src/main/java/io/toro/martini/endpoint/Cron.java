/*
 * Models a six-field cron schedule (second, minute, hour, day of month, month, day of week) as
 * sets of values, where an empty set means every value and is written as *. toExpression and
 * fromExpression convert between this form and the space-separated text form. Only one of the two
 * day fields is active: dayType picks which one is written, and the other is written as ?. When
 * dayType is left UNSPECIFIED, the builder infers it from which day set is non-empty.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.time.DayOfWeek;
import java.time.Month;
import java.util.Collections;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Cron expression options
 */
@AutoValue
public abstract class Cron {

  static final String KEY_DAY_TYPE = "cronDayType";
  static final String KEY_SECONDS = "seconds";
  static final String KEY_MINUTES = "minutes";
  static final String KEY_HOURS = "hours";
  static final String KEY_MONTHS = "months";
  static final String KEY_WEEKDAY = "weekdays";
  static final String KEY_MONTH_DAY = "days";
  private static final Joiner COMMA = Joiner.on(',');

  /**
   * Starts with every set empty and dayType UNSPECIFIED, so build fails unless exactly one day set
   * is filled or dayType is set explicitly.
   */
  public static Cron.Builder builder() {
    return new AutoValue_Cron.Builder()
        .dayType(DayType.UNSPECIFIED)
        .month(Collections.emptySet())
        .dayOfMonth(Collections.emptySet())
        .dayOfWeek(Collections.emptySet())
        .hour(Collections.emptySet())
        .minute(Collections.emptySet())
        .second(Collections.emptySet());
  }

  public abstract Cron.Builder toBuilder();

  /**
   * Example: seconds {0}, minutes {30}, hours {9}, empty months and dayOfWeek {MONDAY} with
   * dayType WEEK give "0 30 9 ? * 1".
   */
  public String toExpression() {
    StringBuilder sb = new StringBuilder();
    sb.append(secondExpression())
        .append(" ")
        .append(minuteExpression())
        .append(" ")
        .append(hourExpression())
        .append(" ")
        .append(dayOfMonthExpression())
        .append(" ")
        .append(monthExpression())
        .append(" ")
        .append(dayOfWeekExpression());
    return sb.toString();
  }

  /**
   * Creates a cron structure from textual cron expression.
   *
   * @param expr expression of 6 tokens plus ?;
   */
  public static Cron fromExpression(String expr) {
    Preconditions.checkArgument(expr != null, "null cron expression");
    // After the loop, i is the index of the first ? token, or the token count when there is no ?.
    String[] terms = expr.split(" ");
    int i = 0;
    for (String term : terms) {
      if (term.equals("?")) {
        break;
      }
      i++;
    }
    // Fewer than six space-separated tokens throw ArrayIndexOutOfBoundsException; a non-numeric
    // value makes Integer.valueOf throw NumberFormatException.
    Set<Integer> seconds = parseToken(terms[0], Integer::valueOf);
    Set<Integer> minutes = parseToken(terms[1], Integer::valueOf);
    Set<Integer> hours = parseToken(terms[2], Integer::valueOf);
    Set<Integer> days = parseToken(terms[3], Integer::valueOf);
    Set<Month> months = parseToken(terms[4], m -> Month.of(Integer.valueOf(m)));
    Set<DayOfWeek> weekdays = parseToken(terms[5], w -> DayOfWeek.of(Integer.valueOf(w)));

    // With six tokens, a ? at index 5 gives 6-1-5=0 and so MONTH; a ? at index 3 gives 2 and so
    // WEEK; no ? gives 6-1-6=-1, also MONTH.
    DayType dayType = (terms.length - 1 - i <= 1) ? DayType.MONTH : DayType.WEEK;
    return Cron.builder()
        .second(seconds)
        .minute(minutes)
        .hour(hours)
        .dayOfMonth(days)
        .month(months)
        .dayOfWeek(weekdays)
        .dayType(dayType)
        .build();
  }

  /**
   * Splits on commas and drops * and ?, so a wildcard yields an empty set that the expression
   * methods write back as *. For example, "1,15" gives {1, 15} and "*" gives {}. Duplicates
   * collapse, and ranges such as 1-5 reach the mapper unchanged, where Integer.valueOf rejects
   * them.
   */
  public static <T> Set<T> parseToken(String expr, Function<String, T> mapper) {
    return Splitter.on(",")
        .splitToList(expr)
        .stream()
        .filter(token -> !(token.equals("*") || token.equals("?")))
        .map(mapper)
        .collect(Collectors.toSet());
  }

  /** Months of year */
  public abstract Set<Month> month();

  /** Comma-separated set of months */
  public String monthExpression() {
    // Months are written by number, so JANUARY is written as 1.
    return month().isEmpty()
        ? "*"
        : month().stream().map(m -> m.getValue() + "").collect(Collectors.joining(","));
  }

  /** Whether days are specified by month or by week */
  public abstract DayType dayType();

  /** Days of week */
  public abstract Set<DayOfWeek> dayOfWeek();

  /** Comma-separated set of days of week */
  public String dayOfWeekExpression() {
    // In MONTH mode the weekday field is always ?, even when dayOfWeek holds values.
    if (dayType() == DayType.MONTH) {
      return "?";
    }
    return dayOfWeek().isEmpty()
        ? "*"
        : dayOfWeek().stream().map(d -> d.getValue() + "").collect(Collectors.joining(","));
  }

  /** Days of month */
  public abstract Set<Integer> dayOfMonth();

  /** Comma-separated set of days of month */
  public String dayOfMonthExpression() {
    if (dayType() == DayType.WEEK) {
      return "?";
    }
    return dayOfMonth().isEmpty() ? "*" : COMMA.join(dayOfMonth());
  }

  /** Hours of day (0 midnight, 23 last hour of day) */
  public abstract Set<Integer> hour();

  /** Comma-separated set of hours */
  public String hourExpression() {
    return hour().isEmpty() ? "*" : COMMA.join(hour());
  }

  /** Minutes of hour */
  public abstract Set<Integer> minute();

  /** Comma-separated set of minutes of hour */
  public String minuteExpression() {
    return minute().isEmpty() ? "*" : COMMA.join(minute());
  }

  /** Seconds of minute */
  public abstract Set<Integer> second();

  /** Comma-separated set of seconds of minute */
  public String secondExpression() {
    return second().isEmpty() ? "*" : COMMA.join(second());
  }

  public enum DayType {
    UNSPECIFIED("unspecified"),

    /** Expression contains days of month */
    MONTH("monthday"),

    /** Expression contains days of week */
    WEEK("weekday");

    private final String key;

    DayType(String key) {
      this.key = key;
    }

    /**
     * Matches by case-insensitive substring in declaration order, so "week" gives WEEK, and "day"
     * gives MONTH because "monthday" is checked first. A null or empty key, or one with no match,
     * returns UNSPECIFIED.
     */
    public static DayType fromKey(String key) {
      for (DayType type : DayType.values()) {
        if (Strings.isNullOrEmpty(key)) {
          break;
        }
        if (type.key.toLowerCase().contains(key.toLowerCase())) {
          return type;
        }
      }
      return UNSPECIFIED;
    }

    public String getKey() {
      return key;
    }
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder month(Set<Month> month);

    public abstract Builder dayType(DayType dayType);

    abstract DayType dayType();

    public abstract Builder dayOfWeek(Set<DayOfWeek> dayOfWeek);

    abstract Set<DayOfWeek> dayOfWeek();

    public abstract Builder dayOfMonth(Set<Integer> dayOfMonth);

    abstract Set<Integer> dayOfMonth();

    public abstract Builder hour(Set<Integer> hour);

    public abstract Builder minute(Set<Integer> minute);

    public abstract Builder second(Set<Integer> second);

    public abstract Cron autoBuild();

    /**
     * Inference runs before autoBuild so that the chosen dayType is captured. A non-empty
     * dayOfWeek sets WEEK even when dayType was set to MONTH, and dayOfMonth decides only when
     * dayOfWeek is empty. Only day of month is range-checked, to 1 through 31, and only after
     * autoBuild has run.
     */
    public Cron build() {
      if ((dayType() == DayType.UNSPECIFIED)
          && ((!dayOfWeek().isEmpty() && !dayOfMonth().isEmpty())
              || (dayOfWeek().isEmpty() && dayOfMonth().isEmpty()))) {
        throw new IllegalStateException("Cannot infer 'dayType'; must be set explicitly");
      } else if (!dayOfWeek().isEmpty()) {
        dayType(DayType.WEEK);
      } else if (!dayOfMonth().isEmpty()) {
        dayType(DayType.MONTH);
      }
      Cron cron = autoBuild();
      if (!dayOfMonth().stream().allMatch(day -> day >= 1 && day <= 31)) {
        throw new IllegalStateException("Days of month must be numbers from 1-31 only");
      }
      return cron;
    }
  }
}
