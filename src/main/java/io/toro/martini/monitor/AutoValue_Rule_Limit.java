/*
 * Holds the rate limits of a rule as an immutable, serializable value: an optional DateType and
 * optional counts per month, week, hour, day and minute. Every property may be null, and the
 * nested Builder's build method passes whatever was set straight to the private constructor
 * without checking anything, so an empty Limit is valid. The accessors carry snake_case
 * JsonProperty names such as per_month and date_type for Jackson serialization. equals and
 * hashCode check each property for null before comparing or hashing it, so two Limits with the
 * same set of null and non-null values can be equal.
 */
package io.toro.martini.monitor;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Rule_Limit extends Rule.Limit {

  private final DateType dateType;
  /**
   * Boxed Integer keeps null, meaning no value set, apart from an explicit count of 0.
   */
  private final Integer perMonth;
  private final Integer perWeek;
  private final Integer perHour;
  private final Integer perDay;
  private final Integer perMinute;
  /**
   * Fixed serialization version, so serialized Limits stay readable as long as this value is
   * unchanged.
   */
  private static final long serialVersionUID = -2993735266194460923L;

  private AutoValue_Rule_Limit(
      @Nullable DateType dateType,
      @Nullable Integer perMonth,
      @Nullable Integer perWeek,
      @Nullable Integer perHour,
      @Nullable Integer perDay,
      @Nullable Integer perMinute) {
    this.dateType = dateType;
    this.perMonth = perMonth;
    this.perWeek = perWeek;
    this.perHour = perHour;
    this.perDay = perDay;
    this.perMinute = perMinute;
  }

  /**
   * JSON names use snake_case, such as date_type and per_minute, and differ from the Java accessor
   * names.
   */
  @Nullable
  @JsonProperty("date_type")
  @Override
  public DateType dateType() {
    return dateType;
  }

  @JsonProperty("per_month")
  @Nullable
  @Override
  public Integer perMonth() {
    return perMonth;
  }

  @JsonProperty("per_week")
  @Nullable
  @Override
  public Integer perWeek() {
    return perWeek;
  }

  @JsonProperty("per_hour")
  @Nullable
  @Override
  public Integer perHour() {
    return perHour;
  }

  @JsonProperty("per_day")
  @Nullable
  @Override
  public Integer perDay() {
    return perDay;
  }

  @JsonProperty("per_minute")
  @Nullable
  @Override
  public Integer perMinute() {
    return perMinute;
  }

  @Override
  public String toString() {
    return "Limit{"
        + "dateType=" + dateType + ", "
        + "perMonth=" + perMonth + ", "
        + "perWeek=" + perWeek + ", "
        + "perHour=" + perHour + ", "
        + "perDay=" + perDay + ", "
        + "perMinute=" + perMinute
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Rule.Limit; each property is compared null-safely, so a null count equals only
    // another null count.
    if (o instanceof Rule.Limit) {
      Rule.Limit that = (Rule.Limit) o;
      return (this.dateType == null ? that.dateType() == null : this.dateType.equals(that.dateType()))
          && (this.perMonth == null ? that.perMonth() == null : this.perMonth.equals(that.perMonth()))
          && (this.perWeek == null ? that.perWeek() == null : this.perWeek.equals(that.perWeek()))
          && (this.perHour == null ? that.perHour() == null : this.perHour.equals(that.perHour()))
          && (this.perDay == null ? that.perDay() == null : this.perDay.equals(that.perDay()))
          && (this.perMinute == null ? that.perMinute() == null : this.perMinute.equals(that.perMinute()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null properties add 0 after the multiply, so a Limit with every property null always hashes
    // to the same value.
    int h$ = 1;
    h$ *= 1000003;
    // DateType is hashed through its own hashCode, so equal DateType values give equal Limit
    // hashes only if DateType keeps equals and hashCode consistent.
    h$ ^= (dateType == null) ? 0 : dateType.hashCode();
    h$ *= 1000003;
    h$ ^= (perMonth == null) ? 0 : perMonth.hashCode();
    h$ *= 1000003;
    h$ ^= (perWeek == null) ? 0 : perWeek.hashCode();
    h$ *= 1000003;
    h$ ^= (perHour == null) ? 0 : perHour.hashCode();
    h$ *= 1000003;
    h$ ^= (perDay == null) ? 0 : perDay.hashCode();
    h$ *= 1000003;
    h$ ^= (perMinute == null) ? 0 : perMinute.hashCode();
    return h$;
  }

  /**
   * Every field starts as null and may stay null, so a new Builder with no setter calls builds a
   * Limit with no values.
   */
  static final class Builder extends Rule.Limit.Builder {
    private DateType dateType;
    private Integer perMonth;
    private Integer perWeek;
    private Integer perHour;
    private Integer perDay;
    private Integer perMinute;
    Builder() {
    }
    /**
     * Copies all six properties from an existing Limit, nulls included, so a modified copy can be
     * built.
     */
    Builder(Rule.Limit source) {
      this.dateType = source.dateType();
      this.perMonth = source.perMonth();
      this.perWeek = source.perWeek();
      this.perHour = source.perHour();
      this.perDay = source.perDay();
      this.perMinute = source.perMinute();
    }
    /**
     * All setters accept null, which clears a value set earlier on this builder.
     */
    @Override
    public Rule.Limit.Builder dateType(@Nullable DateType dateType) {
      this.dateType = dateType;
      return this;
    }
    @Override
    public Rule.Limit.Builder perMonth(@Nullable Integer perMonth) {
      this.perMonth = perMonth;
      return this;
    }
    @Override
    public Rule.Limit.Builder perWeek(@Nullable Integer perWeek) {
      this.perWeek = perWeek;
      return this;
    }
    @Override
    public Rule.Limit.Builder perHour(@Nullable Integer perHour) {
      this.perHour = perHour;
      return this;
    }
    @Override
    public Rule.Limit.Builder perDay(@Nullable Integer perDay) {
      this.perDay = perDay;
      return this;
    }
    @Override
    public Rule.Limit.Builder perMinute(@Nullable Integer perMinute) {
      this.perMinute = perMinute;
      return this;
    }
    /**
     * Unlike the other builders here, no required-property check is made, so build() never throws
     * for missing values.
     */
    @Override
    public Rule.Limit build() {
      return new AutoValue_Rule_Limit(
          this.dateType,
          this.perMonth,
          this.perWeek,
          this.perHour,
          this.perDay,
          this.perMinute);
    }
  }

}
