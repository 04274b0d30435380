/*
 * Holds an immutable set of collection-creation options: two long settings, a capped flag, two
 * optional strings, a ValidationOptions value and a Collation. The nested Builder gathers the
 * values. Its build step throws unless the three primitives, validationOptions and collation are
 * all set, which lets equals and hashCode dereference those two objects without null checks.
 * Accessors are exposed to Jackson under property names matching the fields. equals and hashCode
 * cover every field, so any two implementations of the options type with equal values are
 * interchangeable in sets and maps.
 */
package io.toro.martini.database.mongodb;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

final class AutoValue_CreateCollectionOptions extends CreateCollectionOptions {

    private final long maxDocuments;
    private final boolean capped;
    private final long sizeInBytes;
    /**
     * This and indexOptionDefaults are the only fields that may be null.
     */
    private final String storageEngineOptions;
    private final String indexOptionDefaults;
    private final ValidationOptions validationOptions;
    /**
     * A nested value whose own equals and hashCode feed into this object's equality and hash.
     */
    private final Collation collation;
    private static final long serialVersionUID = -3713548679576319041L;

    /**
     * Private, so instances come only from Builder.build, after its required-field checks.
     */
    private AutoValue_CreateCollectionOptions(
            long maxDocuments,
            boolean capped,
            long sizeInBytes,
            @Nullable String storageEngineOptions,
            @Nullable String indexOptionDefaults,
            ValidationOptions validationOptions,
            Collation collation) {
        this.maxDocuments = maxDocuments;
        this.capped = capped;
        this.sizeInBytes = sizeInBytes;
        this.storageEngineOptions = storageEngineOptions;
        this.indexOptionDefaults = indexOptionDefaults;
        this.validationOptions = validationOptions;
        this.collation = collation;
    }

    @Override
    @JsonProperty("maxDocuments")
    public long maxDocuments() {
        return maxDocuments;
    }

    @Override
    @JsonProperty("capped")
    public boolean capped() {
        return capped;
    }

    @Override
    @JsonProperty("sizeInBytes")
    public long sizeInBytes() {
        return sizeInBytes;
    }

    @Nullable
    @Override
    @JsonProperty("storageEngineOptions")
    public String storageEngineOptions() {
        return storageEngineOptions;
    }

    @Nullable
    @Override
    @JsonProperty("indexOptionDefaults")
    public String indexOptionDefaults() {
        return indexOptionDefaults;
    }

    @Override
    @JsonProperty("validationOptions")
    public ValidationOptions validationOptions() {
        return validationOptions;
    }

    @Override
    @JsonProperty("collation")
    public Collation collation() {
        return collation;
    }

    @Override
    public String toString() {
        return "CreateCollectionOptions{"
                + "maxDocuments=" + maxDocuments + ", "
                + "capped=" + capped + ", "
                + "sizeInBytes=" + sizeInBytes + ", "
                + "storageEngineOptions=" + storageEngineOptions + ", "
                + "indexOptionDefaults=" + indexOptionDefaults + ", "
                + "validationOptions=" + validationOptions + ", "
                + "collation=" + collation
                + "}";
    }

    /**
     * Primitive fields compare with ==, and the two optional strings with a check where null
     * matches only null. validationOptions and collation compare through their own equals, which
     * build guarantees is called on non-null values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateCollectionOptions) {
            CreateCollectionOptions that = (CreateCollectionOptions) o;
            return this.maxDocuments == that.maxDocuments()
                    && this.capped == that.capped()
                    && this.sizeInBytes == that.sizeInBytes()
                    && ((this.storageEngineOptions == null) ?
                    (that.storageEngineOptions() == null) : this.storageEngineOptions.equals(that.storageEngineOptions()))
                    && ((this.indexOptionDefaults == null) ?
                    (that.indexOptionDefaults() == null) : this.indexOptionDefaults.equals(that.indexOptionDefaults()))
                    && this.validationOptions.equals(that.validationOptions())
                    && this.collation.equals(that.collation());
        }
        return false;
    }

    /**
     * Long fields are folded to 32 bits by XORing their high half into the low half, and the
     * compound ^= then narrows the result to int, matching Long.hashCode. For example,
     * maxDocuments 0x100000005 gives 1 ^ 0x100000005 = 0x100000004, whose low 32 bits are 4. Null
     * strings contribute 0, and capped contributes 1231 or 1237.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (maxDocuments >>> 32) ^ maxDocuments;
        h *= 1000003;
        h ^= capped ? 1231 : 1237;
        h *= 1000003;
        h ^= (sizeInBytes >>> 32) ^ sizeInBytes;
        h *= 1000003;
        h ^= (storageEngineOptions == null) ? 0 : this.storageEngineOptions.hashCode();
        h *= 1000003;
        h ^= (indexOptionDefaults == null) ? 0 : this.indexOptionDefaults.hashCode();
        h *= 1000003;
        h ^= this.validationOptions.hashCode();
        h *= 1000003;
        h ^= this.collation.hashCode();
        return h;
    }

    /**
     * The boxed Long and Boolean fields start as null, so build can tell a value never set from an
     * explicit 0 or false.
     */
    static final class Builder extends CreateCollectionOptions.Builder {
        private Long maxDocuments;
        private Boolean capped;
        private Long sizeInBytes;
        private String storageEngineOptions;
        private String indexOptionDefaults;
        private ValidationOptions validationOptions;
        private Collation collation;

        Builder() {
        }

        /**
         * Copies all seven values; the two nullable strings carry over as null if the source has
         * none. The copy can be adjusted with setters before building a new instance.
         */
        Builder(CreateCollectionOptions source) {
            this.maxDocuments = source.maxDocuments();
            this.capped = source.capped();
            this.sizeInBytes = source.sizeInBytes();
            this.storageEngineOptions = source.storageEngineOptions();
            this.indexOptionDefaults = source.indexOptionDefaults();
            this.validationOptions = source.validationOptions();
            this.collation = source.collation();
        }

        /**
         * Any value, including 0 or a negative number, counts as set; build fails only if this
         * setter is never called.
         */
        @Override
        public CreateCollectionOptions.Builder maxDocuments(long maxDocuments) {
            this.maxDocuments = maxDocuments;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder capped(boolean capped) {
            this.capped = capped;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder sizeInBytes(long sizeInBytes) {
            this.sizeInBytes = sizeInBytes;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder storageEngineOptions(@Nullable String storageEngineOptions) {
            this.storageEngineOptions = storageEngineOptions;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder indexOptionDefaults(@Nullable String indexOptionDefaults) {
            this.indexOptionDefaults = indexOptionDefaults;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder validationOptions(ValidationOptions validationOptions) {
            this.validationOptions = validationOptions;
            return this;
        }

        @Override
        public CreateCollectionOptions.Builder collation(Collation collation) {
            this.collation = collation;
            return this;
        }

        /**
         * Only five of the seven fields are required. storageEngineOptions and indexOptionDefaults
         * are not checked, so a builder that never sets them still builds, with those fields null.
         * If collation is the only gap, the message is "Missing required properties: collation".
         */
        @Override
        public CreateCollectionOptions build() {
            String missing = "";
            if (this.maxDocuments == null) {
                missing += " maxDocuments";
            }
            if (this.capped == null) {
                missing += " capped";
            }
            if (this.sizeInBytes == null) {
                missing += " sizeInBytes";
            }
            if (this.validationOptions == null) {
                missing += " validationOptions";
            }
            if (this.collation == null) {
                missing += " collation";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the Long and Boolean fields, which the checks above have ensured are
            // non-null.
            return new AutoValue_CreateCollectionOptions(
                    this.maxDocuments,
                    this.capped,
                    this.sizeInBytes,
                    this.storageEngineOptions,
                    this.indexOptionDefaults,
                    this.validationOptions,
                    this.collation);
        }
    }

}
