/*
 * Holds one immutable set of validation options: a nullable validator string plus a required
 * validation level and action, exposed to Jackson under matching JSON property names. The nested
 * Builder collects values, optionally copied from an existing ValidationOptions, and its build()
 * is the only route to the private constructor, rejecting a missing level or action. equals and
 * hashCode cover all three values, treating a null validator as equal only to another null.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_ValidationOptions extends ValidationOptions {

  private final String validator;
  private final ValidationOptions.ValidationLevel validationLevel;
  private final ValidationOptions.ValidationAction validationAction;
  private static final long serialVersionUID = 1726741001667035367L;

  private AutoValue_ValidationOptions(
      @Nullable String validator,
      ValidationOptions.ValidationLevel validationLevel,
      ValidationOptions.ValidationAction validationAction) {
    this.validator = validator;
    this.validationLevel = validationLevel;
    this.validationAction = validationAction;
  }

  @Nullable
  @JsonProperty(value = "validator")
  @Override
  public String validator() {
    return validator;
  }

  @JsonProperty(value = "validationLevel")
  @Override
  public ValidationOptions.ValidationLevel validationLevel() {
    return validationLevel;
  }

  @JsonProperty(value = "validationAction")
  @Override
  public ValidationOptions.ValidationAction validationAction() {
    return validationAction;
  }

  @Override
  public String toString() {
    return "ValidationOptions{"
        + "validator=" + validator + ", "
        + "validationLevel=" + validationLevel + ", "
        + "validationAction=" + validationAction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ValidationOptions implementation
    // holding the same three values counts as equal, not just this class.
    if (o instanceof ValidationOptions) {
      ValidationOptions that = (ValidationOptions) o;
      // Level and action are dereferenced without null checks because build() never lets either of
      // them be null.
      return ((this.validator == null) ? (that.validator() == null) : this.validator.equals(that.validator()))
           && this.validationLevel.equals(that.validationLevel())
           && this.validationAction.equals(that.validationAction());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value and XOR-ing the field's hash; with
    // a null validator the first two steps give 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (validator == null) ? 0 : this.validator.hashCode();
    h *= 1000003;
    h ^= this.validationLevel.hashCode();
    h *= 1000003;
    h ^= this.validationAction.hashCode();
    return h;
  }

  static final class Builder extends ValidationOptions.Builder {
    private String validator;
    private ValidationOptions.ValidationLevel validationLevel;
    private ValidationOptions.ValidationAction validationAction;
    Builder() {
    }
    /**
     * Copies all three values from the source, so setter calls on this builder leave the source
     * instance unchanged.
     */
    Builder(ValidationOptions source) {
      this.validator = source.validator();
      this.validationLevel = source.validationLevel();
      this.validationAction = source.validationAction();
    }
    @Override
    public ValidationOptions.Builder validator(@Nullable String validator) {
      this.validator = validator;
      return this;
    }
    @Override
    public ValidationOptions.Builder validationLevel(ValidationOptions.ValidationLevel validationLevel) {
      this.validationLevel = validationLevel;
      return this;
    }
    @Override
    public ValidationOptions.Builder validationAction(ValidationOptions.ValidationAction validationAction) {
      this.validationAction = validationAction;
      return this;
    }
    @Override
    public ValidationOptions build() {
      // Collects the name of every unset required property so one exception reports them all, e.g.
      // neither set gives "Missing required properties: validationLevel validationAction";
      // validator may stay null.
      String missing = "";
      if (this.validationLevel == null) {
        missing += " validationLevel";
      }
      if (this.validationAction == null) {
        missing += " validationAction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ValidationOptions(
          this.validator,
          this.validationLevel,
          this.validationAction);
    }
  }

}
