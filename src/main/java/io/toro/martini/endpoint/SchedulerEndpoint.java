/*
 * Describes an endpoint that fires on a timer, either a fixed-interval SimpleRepeating or a Cron,
 * and converts it to and from a flat string property map. The Builder takes the schedule as a
 * compact "type:parameter" string, as separate per-field properties, or as typed values.
 * properties() writes all of these views back, so either reading path can rebuild the schedule.
 * Reading a map applies the compact schedule first, so detailed keys that are present replace it.
 * build() then sets scheduleType from whichever of repeating or cron is present, so any type
 * stored earlier is only provisional.
 */
package io.toro.martini.endpoint;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.time.DayOfWeek;
import java.time.Month;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Immutable value generated by AutoValue; the abstract accessors here and those inherited from
 * Endpoint become its fields.
 */
@AutoValue
public abstract class SchedulerEndpoint extends Endpoint {

  static final String KEY_SCHEDULE = "schedule";
  private static final String KEY_STATEFUL = "stateful";

  private static final String KEY_SCHEDULE_TYPE = "scheduleType";

  // schedule subproperties
  private static final String KEY_SIMPLE_REPEATING = "simpleRepeating";
  private static final String KEY_CRON = "cron";

  /**
   * Starts with scheduler defaults: enabled, modifiable, not stateful and untracked. A repeating
   * or cron must still be supplied, or build() throws.
   */
  public static Builder builder() {
    return new AutoValue_SchedulerEndpoint.Builder()
        .type(Type.SCHEDULER)
        .status(Status.UNRECOGNIZED)
        .modifiable(true)
        .enabled(true)
        .properties(Collections.emptyMap())
        .documentType("Scheduler")
        .stateful(false)
        .track(false);
  }

  /**
   * Returns a builder prefilled with this endpoint's values, so a changed copy can be rebuilt.
   */
  public abstract Builder toBuilder();

  /**
   * Produces the compact form: a repeating of 2 minutes gives "simpleRepeating:120", and a cron
   * gives "cron:" plus its expression. A missing repeating or cron for the declared type raises
   * NullPointerException from checkNotNull; any other type raises UnsupportedOperationException.
   */
  @Deprecated
  public String schedule() {
    if (scheduleType() == ScheduleType.SIMPLE_REPEATING) {

      // The interval is written in seconds, whatever the repeating's own unit.
      return ScheduleType.SIMPLE_REPEATING.getKey() + ":" + Preconditions.checkNotNull(repeating(),
                                                                                       "expecting '" + KEY_SIMPLE_REPEATING + "' to be set for type '%s'", scheduleType())
                                                                       .interval(TimeUnit.SECONDS);
    } else if (scheduleType() == ScheduleType.CRON) {
      return ScheduleType.CRON.getKey() + ":" + Preconditions.checkNotNull(cron(),
                                                                           "expecting '" + KEY_CRON + "' to be set for type '%s'", scheduleType())
                                                            .toExpression();
    } else {
      throw new UnsupportedOperationException("Don't know how to construct schedule type: " + scheduleType());
    }
  }

  public abstract boolean stateful();

  /**
   * Set by build() from whichever schedule is present, so on a built endpoint it is
   * SIMPLE_REPEATING or CRON.
   */
  public abstract ScheduleType scheduleType();

  /**
   * Currently, the {@link Cron} expression uses seconds granularity.
   */
  @Nullable
  public abstract Cron cron();

  /**
   * Default is in seconds.
   */
  @Nullable
  @Deprecated
  public Long simpleRepeating() {

    // Null when no repeating is set; otherwise the interval in seconds, truncated by TimeUnit
    // conversion, e.g. 1500 MILLISECONDS gives 1.
    if (repeating() != null) {
      return repeating().interval(TimeUnit.SECONDS);
    } else {
      return null;
    }
  }

  @Deprecated
  public Long simpleRepeating(TimeUnit unit) {

    if (repeating() != null) {
      // Converts from the repeating's own unit; converting to a coarser unit truncates, e.g. 90
      // SECONDS read as MINUTES gives 1.
      return unit.convert(repeating().interval(), repeating().timeUnit());
    } else {
      return null;
    }
  }

  @Nullable
  public abstract SimpleRepeating repeating();

  @Override
  public Map<String, String> properties() {
    // Starts from a mutable copy of the base endpoint's properties, then overlays the scheduler
    // keys.
    Map<String, String> props = new HashMap<>(super.properties());

    // schedule() throws for any type other than SIMPLE_REPEATING or CRON, so that case fails here,
    // before the else branch below.
    props.put(KEY_SCHEDULE, schedule());
    props.put(KEY_STATEFUL, String.valueOf(stateful()));
    props.put(KEY_SCHEDULE_TYPE, scheduleType().getKey());

    if (scheduleType() == ScheduleType.SIMPLE_REPEATING) {
      // interval, delay and timeUnit are written in the repeating's own unit, while
      // simpleRepeating is always in seconds: interval 2 with MINUTES writes "2", "MINUTES" and
      // "120".
      props.put(SimpleRepeating.KEY_INTERVAL, String.valueOf(repeating().interval()));
      props.put(SimpleRepeating.KEY_DELAY, String.valueOf(repeating().delay()));
      props.put(SimpleRepeating.KEY_TIME_UNIT, String.valueOf(repeating().timeUnit()));
      props.put(KEY_SIMPLE_REPEATING, String.valueOf(simpleRepeating()));
    } else if (scheduleType() == ScheduleType.CRON) {

      Cron cron = cron();
      if (cron != null) {

        // cronDayType is written only when set; the per-field expressions let properties(Map)
        // rebuild the cron when the full expression is absent.
        Cron.DayType dayType = cron.dayType();
        if (dayType != null) {
          props.put("cronDayType", dayType.getKey());
        }
        props.put("days", cron.dayOfMonthExpression());
        props.put("weekdays", cron.dayOfWeekExpression());
        props.put("months", cron.monthExpression());
        props.put("hours", cron.hourExpression());
        props.put("minutes", cron.minuteExpression());
        props.put("seconds", cron.secondExpression());
        props.put(KEY_CRON, cron.toExpression());
      }
    } else {
      throw new UnsupportedOperationException("Cannot serialize unknown type: " + scheduleType());
    }

    // Wrapped read-only so callers cannot alter the derived view.
    return Collections.unmodifiableMap(props);
  }


  /**
   * Setters only record values; build() reconciles them and overwrites any scheduleType given
   * directly.
   */
  @AutoValue.Builder
  public static abstract class Builder extends Endpoint.Builder<Builder, SchedulerEndpoint> {

    /**
     * Accepts schedules of the compressed expression format:
     * <ul>
     * <li>{@code "simpleRepeating:time_in_seconds"}, e.g. for every 120s: {@code "simpleRepeating:120"}</li>
     * <li>{@code "cron:cron_expression"}, e.g. for every day at 15:00: {@code "cron:0 0 15 * * ?"}</li>
     * </ul>
     */
    @Deprecated
    public Builder schedule(String expr) {
      // Only the first two ':'-separated tokens are used; e.g. "cron:0 0 15 * * ?" gives "cron"
      // and "0 0 15 * * ?". Fewer than two tokens raises IllegalArgumentException.
      String[] tokens = expr.split(":");
      Preconditions.checkArgument(tokens.length >= 2, "Expected at least 2 tokens from '%s', delimited by ':'", expr);
      // fromKey matches when a type's key contains the token, ignoring case, so "CRON" or "repeat"
      // also match.
      ScheduleType type = ScheduleType.fromKey(tokens[0]);
      // Clears both schedules so that only the one parsed below remains and build() cannot pick up
      // a stale one.
      scheduleType(type).cron(null).repeating(null);

      if (type == ScheduleType.SIMPLE_REPEATING) {
        // Read as seconds with zero delay; a non-numeric value raises NumberFormatException.
        return simpleRepeating(Long.parseLong(tokens[1]));
      } else if (type == ScheduleType.CRON) {
        return cron(Cron.fromExpression(tokens[1]));
      } else {
        throw new UnsupportedOperationException("Don't know how to deconstruct schedule type: " + type);
      }
    }

    public abstract Builder stateful(boolean stateful);

    public abstract Builder scheduleType(ScheduleType scheduleType);

    public abstract Builder cron(Cron cron);

    abstract Optional<Cron> cron();

    @Deprecated
    public Builder simpleRepeating(Long interval) {
      // A null interval leaves the current repeating untouched.
      if (interval != null) {
        return repeating(SimpleRepeating.withInterval(interval));
      } else {
        return this;
      }
    }

    @Deprecated
    public Builder simpleRepeating(long interval, TimeUnit unit) {
      // SimpleRepeating.withInterval normalises the interval to seconds.
      return repeating(SimpleRepeating.withInterval(interval, unit));
    }


    public abstract Builder repeating(SimpleRepeating repeating);

    abstract Optional<SimpleRepeating> repeating();

    @Override
    public Builder properties(Map<String, String> props) {
      String schedule = props.get(KEY_SCHEDULE);
      String stateful = props.get(KEY_STATEFUL);
      String scheduleType = props.get(KEY_SCHEDULE_TYPE);

      // The compact schedule is applied first, so the detailed keys below replace what it produced
      // whenever they are present.
      if (schedule != null) {
        schedule(schedule);
      }
      if (stateful != null) {
        stateful(Boolean.parseBoolean(stateful));
      }

      if (scheduleType != null) {

        ScheduleType st = ScheduleType.fromKey(scheduleType);

        if (st == ScheduleType.SIMPLE_REPEATING) {

          String interval = props.get(SimpleRepeating.KEY_INTERVAL);
          String delay = props.get(SimpleRepeating.KEY_DELAY);
          String timeUnit = props.get(SimpleRepeating.KEY_TIME_UNIT);
          String simpleRepeating = props.get(KEY_SIMPLE_REPEATING);

          // The detailed form wins over the seconds-only simpleRepeating key. A missing delay
          // defaults to 0, and the unit is kept as given rather than converted.
          if (interval != null) {
            repeating(SimpleRepeating.create(Long.parseLong(interval), delay == null ? 0 : Long.parseLong(delay), TimeUnit.valueOf(timeUnit)));
          } else if (simpleRepeating != null) {
            simpleRepeating(Long.parseLong(simpleRepeating));
          }

        } else if (st == ScheduleType.CRON) {

          // A full cron expression takes precedence; the per-field keys are read only when it is
          // null or empty.
          String cron = props.get(KEY_CRON);
          if (!Strings.isNullOrEmpty(cron)) {
            cron(Cron.fromExpression(cron));
          } else {

            String dayType = props.get("cronDayType");
            String days = props.get("days");
            String weekdays = props.get("weekdays");
            String months = props.get("months");
            String hours = props.get("hours");
            String minutes = props.get("minutes");
            String seconds = props.get("seconds");

            Cron.Builder builder = Cron.builder();

            builder.dayType(Cron.DayType.fromKey(dayType));

            if (!Strings.isNullOrEmpty(days)) {
              Set<Integer> dom = Cron.parseToken(days, Integer::parseInt);
              builder.dayOfMonth(dom);
            }
            if (!Strings.isNullOrEmpty(weekdays)) {
              // Weekdays and months are numeric: DayOfWeek.of takes 1 for Monday through 7 for
              // Sunday, Month.of takes 1 to 12, and out-of-range numbers throw DateTimeException.
              Set<DayOfWeek> dow = Cron.parseToken(weekdays, w -> DayOfWeek.of(Integer.valueOf(w)));
              builder.dayOfWeek(dow);
            }
            if (!Strings.isNullOrEmpty(months)) {
              Set<Month> mo = Cron.parseToken(months, m -> Month.of(Integer.valueOf(m)));
              builder.month(mo);
            }
            if (!Strings.isNullOrEmpty(hours)) {
              Set<Integer> hh = Cron.parseToken(hours, Integer::parseInt);
              builder.hour(hh);
            }
            if (!Strings.isNullOrEmpty(minutes)) {
              Set<Integer> mm = Cron.parseToken(minutes, Integer::parseInt);
              builder.minute(mm);
            }
            if (!Strings.isNullOrEmpty(seconds)) {
              Set<Integer> ss = Cron.parseToken(seconds, Integer::parseInt);
              builder.second(ss);
            }

            cron(builder.build());
          }
        }

        // Provisional only; build() resets the type according to which schedule is present.
        scheduleType(st);
      }
      // The base Endpoint keys are applied last, after the scheduler keys above.
      return super.properties(props);
    }

    @Override
    abstract SchedulerEndpoint autoBuild();

    @Override
    public SchedulerEndpoint build() {

      // Repeating is checked first, so if both are set the endpoint becomes SIMPLE_REPEATING. For
      // example, a compact cron string followed by simpleRepeating detail keys leaves both set.
      if (repeating().isPresent()) {
        scheduleType(ScheduleType.SIMPLE_REPEATING);
      } else if (cron().isPresent()) {
        scheduleType(ScheduleType.CRON);
      } else {
        // Having neither schedule set is rejected here, before autoBuild runs.
        throw new UnsupportedOperationException("Either 'pollInterval' or '" + KEY_CRON + "' must be set");
      }

      SchedulerEndpoint endpoint = autoBuild();
      // Rejects an endpoint whose type was changed away from SCHEDULER through the builder.
      Preconditions.checkArgument(endpoint.type() == Type.SCHEDULER, "expecting type scheduler");
      return endpoint;
    }
  }
}
