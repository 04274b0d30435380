/*
 * Describes a string-collation setting as an immutable, serializable value with a nullable locale,
 * four boolean flags and four enum-valued options, read from JSON under matching property names.
 * Instances come only from the Builder: builder() pre-fills every non-locale property so callers
 * supply only what differs, and toBuilder() starts from an existing instance. The nested enums
 * carry the wire form of each option as a string or integer and map it back with a lookup that
 * throws on any unknown value.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import javax.annotation.Nullable;

@AutoValue
@JsonDeserialize(builder = AutoValue_Collation.Builder.class)
@SuppressWarnings("CPD-START")
public abstract class Collation implements Serializable {

  /**
   * Locale used by simple(); builder() leaves locale unset, so its default is null rather than
   * this value.
   */
  public static final String SIMPLE_LOCALE = "simple";
  private static final long serialVersionUID = -2404505353515430183L;

  @Nullable
  @JsonProperty(value = "locale")
  public abstract String locale();

  @JsonProperty(value = "caseLevel")
  public abstract boolean caseLevel();

  @JsonProperty(value = "caseFirst")
  public abstract CaseFirst caseFirst();

  @JsonProperty(value = "strength")
  public abstract Strength strength();

  @JsonProperty(value = "numericOrdering")
  public abstract boolean numericOrdering();

  @JsonProperty(value = "alternate")
  public abstract Alternate alternate();

  @JsonProperty(value = "maxVariable")
  public abstract MaxVariable maxVariable();

  @JsonProperty(value = "normalization")
  public abstract boolean normalization();

  @JsonProperty(value = "backwards")
  public abstract boolean backwards();

  /**
   * Starts a builder holding this instance's values; later setter calls on it do not alter this
   * instance.
   */
  public Builder toBuilder() {
    return new AutoValue_Collation.Builder(this);
  }

  /**
   * Every property except the nullable locale is given a default here, so callers only set what
   * differs; setters called afterwards override these values.
   */
  public static Builder builder() {
    return new AutoValue_Collation.Builder()
        .alternate(Alternate.NON_IGNORABLE)
        .strength(Strength.TERTIARY)
        .backwards(false)
        .caseFirst(CaseFirst.OFF)
        .maxVariable(MaxVariable.PUNCT)
        .normalization(false)
        .numericOrdering(false)
        .caseLevel(false);
  }

  /**
   * Differs from the builder() defaults only in locale.
   */
  public static Collation simple() {
    return builder().locale(SIMPLE_LOCALE).build();
  }

  /**
   * Each constant keeps its lowercase wire string, returned by getValue() and matched by
   * fromString().
   */
  public enum CaseFirst {
    UPPER("upper"),
    LOWER("lower"),
    OFF("off");

    private final String value;

    CaseFirst(final String caseFirst) {
      value = caseFirst;
    }

    public String getValue() {
      return value;
    }

    /**
     * Gets the collationCaseFirst.
     *
     * @param collationCaseFirst The collationCaseFirst.
     * @return The CaseFirst instance with the collationCaseFirst.
     */
    public static CaseFirst fromString(final String collationCaseFirst) {
      // Matching is exact and case-sensitive against the stored value, so "Upper" or a null
      // argument falls through to the exception instead of returning a constant.
      if (collationCaseFirst != null) {
        for (final CaseFirst caseFirst : values()) {
          if (collationCaseFirst.equals(caseFirst.value)) {
            return caseFirst;
          }
        }
      }
      throw new IllegalArgumentException(String.format("'%s' is not a valid collationCaseFirst", collationCaseFirst));
    }
  }

  /**
   * Each strength is paired with its integer form, 1 for PRIMARY up to 5 for IDENTICAL, returned
   * by getIntRepresentation().
   */
  public enum Strength {
    PRIMARY(1),
    SECONDARY(2),
    TERTIARY(3),
    QUATERNARY(4),
    IDENTICAL(5);

    private final int intRepresentation;

    Strength(final int intRepresentation) {
      this.intRepresentation = intRepresentation;
    }

    public int getIntRepresentation() {
      return intRepresentation;
    }

    /**
     * Gets the integer representation.
     *
     * @param intRepresentation The integer representation of the collation strength.
     * @return The Strength instance with the intRepresentation.
     */
    public static Strength fromInt(final int intRepresentation) {
      // Maps the integer form back through explicit cases; anything outside 1 to 5, such as 0 or
      // 6, throws IllegalArgumentException.
      switch (intRepresentation) {
        case 1:
          return PRIMARY;
        case 2:
          return SECONDARY;
        case 3:
          return TERTIARY;
        case 4:
          return QUATERNARY;
        case 5:
          return IDENTICAL;
        default:
          throw new IllegalArgumentException(intRepresentation + " is not a valid collation strength");
      }
    }
  }

  public enum Alternate {
    NON_IGNORABLE("non-ignorable"),
    SHIFTED("shifted");

    private final String value;

    Alternate(final String alternate) {
      value = alternate;
    }

    public String getValue() {
      return value;
    }

    /**
     * Gets the collationAlternate.
     *
     * @param collationAlternate The collationAlternate.
     * @return The Alternate instance with the collationAlternate.
     */
    public static Alternate fromString(final String collationAlternate) {
      // Same exact-match lookup as CaseFirst.fromString: "non-ignorable" gives NON_IGNORABLE,
      // while "NON_IGNORABLE" or null throws.
      if (collationAlternate != null) {
        for (final Alternate alternate : values()) {
          if (collationAlternate.equals(alternate.value)) {
            return alternate;
          }
        }
      }
      throw new IllegalArgumentException(String.format("'%s' is not a valid collationAlternate", collationAlternate));
    }
  }

  public enum MaxVariable {
    PUNCT("punct"),
    SPACE("space");

    private final String value;

    MaxVariable(final String maxVariable) {
      value = maxVariable;
    }

    public String getValue() {
      return value;
    }

    /**
     * Gets the collationMaxVariable.
     *
     * @param collationMaxVariable The collationMaxVariable.
     * @return The MaxVariable instance with the collationMaxVariable.
     */
    public static MaxVariable fromString(final String collationMaxVariable) {
      // "punct" and "space" are the only accepted inputs; any other text, including null, ends in
      // IllegalArgumentException.
      if (collationMaxVariable != null) {
        for (final MaxVariable maxVariable : values()) {
          if (collationMaxVariable.equals(maxVariable.value)) {
            return maxVariable;
          }
        }
      }
      throw new IllegalArgumentException(String.format("'%s' is not a valid collationMaxVariable", collationMaxVariable));
    }
  }

  /**
   * Jackson deserializes Collation through the concrete subclass of this builder, calling these
   * setters by their annotated property names.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    @JsonProperty(value = "locale")
    public abstract Builder locale(String locale);

    @JsonProperty(value = "caseLevel")
    public abstract Builder caseLevel(boolean caseLevel);

    @JsonProperty(value = "caseFirst")
    public abstract Builder caseFirst(CaseFirst caseFirst);

    @JsonProperty(value = "strength")
    public abstract Builder strength(Strength strength);

    @JsonProperty(value = "numericOrdering")
    public abstract Builder numericOrdering(boolean numericOrdering);

    @JsonProperty(value = "alternate")
    public abstract Builder alternate(Alternate alternate);

    @JsonProperty(value = "maxVariable")
    public abstract Builder maxVariable(MaxVariable maxVariable);

    @JsonProperty(value = "normalization")
    public abstract Builder normalization(boolean normalization);

    @JsonProperty(value = "backwards")
    public abstract Builder backwards(boolean backwards);

    public abstract Collation build();
  }

}
