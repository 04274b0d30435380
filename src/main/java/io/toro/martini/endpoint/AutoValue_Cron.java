/*
 * Immutable Cron value made of month, day type, day-of-week, day-of-month, hour, minute and second
 * fields, plus a mutable Builder that gathers them. The constructor is private, so instances come
 * only from Builder.autoBuild. autoBuild refuses to create one while any of the seven fields is
 * unset. toBuilder seeds a new Builder from an existing value, so a copy can be changed field by
 * field and rebuilt, and equals and hashCode cover all seven fields.
 */
package io.toro.martini.endpoint;

import java.time.DayOfWeek;
import java.time.Month;
import java.util.Set;

final class AutoValue_Cron extends Cron {
    private final Set<Month> month;
    private final Cron.DayType dayType;
    private final Set<DayOfWeek> dayOfWeek;
    private final Set<Integer> dayOfMonth;
    private final Set<Integer> hour;
    private final Set<Integer> minute;
    private final Set<Integer> second;

    /**
     * The constructor does no null checks; it relies on autoBuild having already rejected every
     * null.
     */
    private AutoValue_Cron(
            Set<Month> month,
            Cron.DayType dayType,
            Set<DayOfWeek> dayOfWeek,
            Set<Integer> dayOfMonth,
            Set<Integer> hour,
            Set<Integer> minute,
            Set<Integer> second) {
        this.month = month;
        this.dayType = dayType;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override public Set<Month> month() {
        return month;
    }

    @Override public Cron.DayType dayType() {
        return dayType;
    }

    @Override public Set<DayOfWeek> dayOfWeek() {
        return dayOfWeek;
    }

    @Override public Set<Integer> dayOfMonth() {
        return dayOfMonth;
    }

    @Override public Set<Integer> hour() {
        return hour;
    }

    @Override public Set<Integer> minute() {
        return minute;
    }

    @Override public Set<Integer> second() {
        return second;
    }

    @Override public String toString() {
        return "Cron{"
                + "month=" + month + ", "
                + "dayType=" + dayType + ", "
                + "dayOfWeek=" + dayOfWeek + ", "
                + "dayOfMonth=" + dayOfMonth + ", "
                + "hour=" + hour + ", "
                + "minute=" + minute + ", "
                + "second=" + second
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Cron implementation with the same seven accessor values compares equal, and each Set
        // field compares by its contents, as Set.equals requires.
        if (o instanceof Cron) {
            Cron that = (Cron) o;
            return month.equals(that.month())
                    && dayType.equals(that.dayType())
                    && dayOfWeek.equals(that.dayOfWeek())
                    && dayOfMonth.equals(that.dayOfMonth())
                    && hour.equals(that.hour())
                    && minute.equals(that.minute())
                    && second.equals(that.second());
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and then XORs each field hash in turn. A Set's hash is the sum of its
     * element hashes, so element order inside a set never changes the result.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= month.hashCode();
        h *= 1000003;
        h ^= dayType.hashCode();
        h *= 1000003;
        h ^= dayOfWeek.hashCode();
        h *= 1000003;
        h ^= dayOfMonth.hashCode();
        h *= 1000003;
        h ^= hour.hashCode();
        h *= 1000003;
        h ^= minute.hashCode();
        h *= 1000003;
        h ^= second.hashCode();
        return h;
    }

    /**
     * The new Builder starts with every field taken from this value, so calling autoBuild on it
     * without changes succeeds.
     */
    @Override public Cron.Builder toBuilder() {
        return new AutoValue_Cron.Builder(this);
    }

    static final class Builder extends Cron.Builder {
        Builder() {
        }

        /**
         * Copies references, not contents: the new builder shares the same Set objects as the
         * source until a setter replaces them.
         */
        Builder(Cron source) {
            super();
            month = source.month();
            dayType = source.dayType();
            dayOfWeek = source.dayOfWeek();
            dayOfMonth = source.dayOfMonth();
            hour = source.hour();
            minute = source.minute();
            second = source.second();
        }

        @Override public Cron.Builder month(Set<Month> month) {
            this.month = month;
            return this;
        }

        private Set<Month> month;

        @Override public Cron.Builder dayType(Cron.DayType dayType) {
            this.dayType = dayType;
            return this;
        }

        /**
         * Unlike the other properties, dayType, dayOfWeek and dayOfMonth have builder-side
         * getters. These throw IllegalStateException when read before being set, rather than
         * returning null.
         */
        @Override public Cron.DayType dayType() {
            if (dayType == null) {
                throw new IllegalStateException("Property \"dayType\" has not been set");
            }
            return dayType;
        }

        private Cron.DayType dayType;

        @Override public Cron.Builder dayOfWeek(Set<DayOfWeek> dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
            return this;
        }

        @Override public Set<DayOfWeek> dayOfWeek() {
            if (dayOfWeek == null) {
                throw new IllegalStateException("Property \"dayOfWeek\" has not been set");
            }
            return dayOfWeek;
        }

        private Set<DayOfWeek> dayOfWeek;

        @Override public Cron.Builder dayOfMonth(Set<Integer> dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
            return this;
        }

        @Override public Set<Integer> dayOfMonth() {
            if (dayOfMonth == null) {
                throw new IllegalStateException("Property \"dayOfMonth\" has not been set");
            }
            return dayOfMonth;
        }

        private Set<Integer> dayOfMonth;

        @Override public Cron.Builder hour(Set<Integer> hour) {
            this.hour = hour;
            return this;
        }

        private Set<Integer> hour;

        @Override public Cron.Builder minute(Set<Integer> minute) {
            this.minute = minute;
            return this;
        }

        private Set<Integer> minute;

        @Override public Cron.Builder second(Set<Integer> second) {
            this.second = second;
            return this;
        }

        private Set<Integer> second;

        /**
         * Collects every unset field before failing, so one exception names all of them. With only
         * month and hour unset, the message reads "Missing required properties: month hour".
         */
        @Override
        public Cron autoBuild() {
            // An empty string means nothing is missing, and each absent field appends a space and
            // its name.
            String missing = "";
            if (month == null) {
                missing += " month";
            }
            if (dayType == null) {
                missing += " dayType";
            }
            if (dayOfWeek == null) {
                missing += " dayOfWeek";
            }
            if (dayOfMonth == null) {
                missing += " dayOfMonth";
            }
            if (hour == null) {
                missing += " hour";
            }
            if (minute == null) {
                missing += " minute";
            }
            if (second == null) {
                missing += " second";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder's references straight through, so the built Cron and this builder
            // share the same Set objects.
            return new AutoValue_Cron(
                    month,
                    dayType,
                    dayOfWeek,
                    dayOfMonth,
                    hour,
                    minute,
                    second);
        }
    }

}
