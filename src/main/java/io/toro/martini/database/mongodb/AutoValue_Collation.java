/*
 * Holds an immutable set of nine collation settings and exposes each through an accessor that
 * Jackson maps to a JSON property of the same name. Instances come only from the nested Builder.
 * Its build step refuses to create one unless every setting except locale has been given, so the
 * constructor, equals, hashCode and toString can use those eight values without null checks.
 * equals and hashCode agree field by field, so instances can serve as map keys and compare equal
 * to any other Collation with the same settings.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_Collation extends Collation {

    /**
     * The only field allowed to be null; equals, hashCode and toString each handle null as a
     * distinct value.
     */
    private final String locale;
    private final boolean caseLevel;
    private final CaseFirst caseFirst;
    private final Strength strength;
    private final boolean numericOrdering;
    private final Alternate alternate;
    private final MaxVariable maxVariable;
    private final boolean normalization;
    private final boolean backwards;
    /**
     * Fixed serialization identity for this class; changing it makes instances serialized before
     * the change unreadable.
     */
    private static final long serialVersionUID = -2404505353515430183L;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the eight
     * non-locale values are set.
     */
    private AutoValue_Collation(
            @Nullable String locale,
            boolean caseLevel,
            CaseFirst caseFirst,
            Strength strength,
            boolean numericOrdering,
            Alternate alternate,
            MaxVariable maxVariable,
            boolean normalization,
            boolean backwards) {
        this.locale = locale;
        this.caseLevel = caseLevel;
        this.caseFirst = caseFirst;
        this.strength = strength;
        this.numericOrdering = numericOrdering;
        this.alternate = alternate;
        this.maxVariable = maxVariable;
        this.normalization = normalization;
        this.backwards = backwards;
    }

    @Nullable
    @Override
    @JsonProperty("locale")
    public String locale() {
        return locale;
    }

    @Override
    @JsonProperty("caseLevel")
    public boolean caseLevel() {
        return caseLevel;
    }

    @Override
    @JsonProperty("caseFirst")
    public CaseFirst caseFirst() {
        return caseFirst;
    }

    @Override
    @JsonProperty("strength")
    public Strength strength() {
        return strength;
    }

    @Override
    @JsonProperty("numericOrdering")
    public boolean numericOrdering() {
        return numericOrdering;
    }

    @Override
    @JsonProperty("alternate")
    public Alternate alternate() {
        return alternate;
    }

    @Override
    @JsonProperty("maxVariable")
    public MaxVariable maxVariable() {
        return maxVariable;
    }

    @Override
    @JsonProperty("normalization")
    public boolean normalization() {
        return normalization;
    }

    @Override
    @JsonProperty("backwards")
    public boolean backwards() {
        return backwards;
    }

    @Override
    public String toString() {
        return "Collation{"
                + "locale=" + locale + ", "
                + "caseLevel=" + caseLevel + ", "
                + "caseFirst=" + caseFirst + ", "
                + "strength=" + strength + ", "
                + "numericOrdering=" + numericOrdering + ", "
                + "alternate=" + alternate + ", "
                + "maxVariable=" + maxVariable + ", "
                + "normalization=" + normalization + ", "
                + "backwards=" + backwards
                + "}";
    }

    /**
     * Accepts any Collation, not just this class, and reads the other side through its accessors,
     * so two implementations with equal settings compare equal. Only locale gets a null-aware
     * comparison. The other reference fields are dereferenced directly because build rejects null
     * for them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Collation) {
            Collation that = (Collation) o;
            return ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
                    && this.caseLevel == that.caseLevel()
                    && this.caseFirst.equals(that.caseFirst())
                    && this.strength.equals(that.strength())
                    && this.numericOrdering == that.numericOrdering()
                    && this.alternate.equals(that.alternate())
                    && this.maxVariable.equals(that.maxVariable())
                    && this.normalization == that.normalization()
                    && this.backwards == that.backwards();
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by the prime 1000003 and
     * XORs in that field's hash, so both the order and each value shape the result, and int
     * overflow simply wraps. The first step gives 1 * 1000003 = 1000003, which is then XORed with
     * the locale hash, or with 0 when locale is null. Booleans contribute 1231 for true and 1237
     * for false, the same values Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (locale == null) ? 0 : this.locale.hashCode();
        h *= 1000003;
        h ^= caseLevel ? 1231 : 1237;
        h *= 1000003;
        h ^= this.caseFirst.hashCode();
        h *= 1000003;
        h ^= this.strength.hashCode();
        h *= 1000003;
        h ^= numericOrdering ? 1231 : 1237;
        h *= 1000003;
        h ^= this.alternate.hashCode();
        h *= 1000003;
        h ^= this.maxVariable.hashCode();
        h *= 1000003;
        h ^= normalization ? 1231 : 1237;
        h *= 1000003;
        h ^= backwards ? 1231 : 1237;
        return h;
    }

    /**
     * Collects settings one at a time in mutable fields. The boxed Boolean types let null mean
     * "never set", which a primitive boolean could not express.
     */
    static final class Builder extends Collation.Builder {
        private String locale;
        private Boolean caseLevel;
        private CaseFirst caseFirst;
        private Strength strength;
        private Boolean numericOrdering;
        private Alternate alternate;
        private MaxVariable maxVariable;
        private Boolean normalization;
        private Boolean backwards;

        Builder() {
        }

        /**
         * Copies every setting from an existing Collation, so build succeeds straight away unless
         * the source returns null for a required setting. Any setter can then change one value to
         * derive a modified copy.
         */
        Builder(Collation source) {
            this.locale = source.locale();
            this.caseLevel = source.caseLevel();
            this.caseFirst = source.caseFirst();
            this.strength = source.strength();
            this.numericOrdering = source.numericOrdering();
            this.alternate = source.alternate();
            this.maxVariable = source.maxVariable();
            this.normalization = source.normalization();
            this.backwards = source.backwards();
        }

        /**
         * Each setter overwrites the previous value and returns the same builder for chaining;
         * calling one twice keeps the last value. Passing null here is accepted because locale is
         * never checked by build.
         */
        @Override
        public Collation.Builder locale(@Nullable String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public Collation.Builder caseLevel(boolean caseLevel) {
            this.caseLevel = caseLevel;
            return this;
        }

        @Override
        public Collation.Builder caseFirst(CaseFirst caseFirst) {
            this.caseFirst = caseFirst;
            return this;
        }

        @Override
        public Collation.Builder strength(Strength strength) {
            this.strength = strength;
            return this;
        }

        @Override
        public Collation.Builder numericOrdering(boolean numericOrdering) {
            this.numericOrdering = numericOrdering;
            return this;
        }

        @Override
        public Collation.Builder alternate(Alternate alternate) {
            this.alternate = alternate;
            return this;
        }

        @Override
        public Collation.Builder maxVariable(MaxVariable maxVariable) {
            this.maxVariable = maxVariable;
            return this;
        }

        @Override
        public Collation.Builder normalization(boolean normalization) {
            this.normalization = normalization;
            return this;
        }

        @Override
        public Collation.Builder backwards(boolean backwards) {
            this.backwards = backwards;
            return this;
        }

        /**
         * Checks the eight required settings in declaration order and appends each missing name to
         * one string, so a single exception reports every gap. For example, with only locale and
         * caseLevel set, the message reads "Missing required properties: caseFirst strength
         * numericOrdering alternate maxVariable normalization backwards". The builder's fields are
         * not reset, so calling build again returns an equal but distinct instance.
         */
        @Override
        public Collation build() {
            String missing = "";
            if (this.caseLevel == null) {
                missing += " caseLevel";
            }
            if (this.caseFirst == null) {
                missing += " caseFirst";
            }
            if (this.strength == null) {
                missing += " strength";
            }
            if (this.numericOrdering == null) {
                missing += " numericOrdering";
            }
            if (this.alternate == null) {
                missing += " alternate";
            }
            if (this.maxVariable == null) {
                missing += " maxVariable";
            }
            if (this.normalization == null) {
                missing += " normalization";
            }
            if (this.backwards == null) {
                missing += " backwards";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Boolean fields here cannot throw, because the checks above have ruled
            // out null.
            return new AutoValue_Collation(
                    this.locale,
                    this.caseLevel,
                    this.caseFirst,
                    this.strength,
                    this.numericOrdering,
                    this.alternate,
                    this.maxVariable,
                    this.normalization,
                    this.backwards);
        }
    }

}
