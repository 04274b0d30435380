/*
 * Holds an immutable set of Redis TLS settings: a provider, optional keystore and truststore paths
 * with their passwords, and a start-TLS flag. Instances come only from the nested Builder, whose
 * build checks that the provider and flag were set before it calls the private constructor.
 * toBuilder goes the other way, seeding a Builder from an existing value so one setting can be
 * changed and a new instance built. equals and hashCode read every field, so two option sets with
 * the same values match and hash alike, whatever their concrete class.
 */
package io.toro.martini.database;

import javax.annotation.Nullable;

final class AutoValue_RedisDatabase_SslOptions extends RedisDatabase.SslOptions {

    /**
     * Never null once built, because build rejects a missing provider and the constructor is
     * private, so equals and hashCode dereference it without a null check.
     */
    private final RedisDatabase.SslOptions.SslProvider sslProvider;
    /**
     * The four store fields may each be null independently; equals and hashCode treat null as
     * matching only null.
     */
    private final String keystoreFile;
    private final String keystorePassword;
    private final String truststoreFile;
    private final String truststorePassword;
    /**
     * Primitive here although the builder keeps a Boolean; build has already refused an unset
     * flag, so the unboxing in the constructor call cannot fail.
     */
    private final boolean startTls;

    /**
     * Only build calls this, after its required-field check, so no validation is repeated here.
     */
    private AutoValue_RedisDatabase_SslOptions(
            RedisDatabase.SslOptions.SslProvider sslProvider,
            @Nullable String keystoreFile,
            @Nullable String keystorePassword,
            @Nullable String truststoreFile,
            @Nullable String truststorePassword,
            boolean startTls) {
        this.sslProvider = sslProvider;
        this.keystoreFile = keystoreFile;
        this.keystorePassword = keystorePassword;
        this.truststoreFile = truststoreFile;
        this.truststorePassword = truststorePassword;
        this.startTls = startTls;
    }

    @Override
    public RedisDatabase.SslOptions.SslProvider sslProvider() {
        return sslProvider;
    }

    @Nullable
    @Override
    public String keystoreFile() {
        return keystoreFile;
    }

    @Nullable
    @Override
    public String keystorePassword() {
        return keystorePassword;
    }

    @Nullable
    @Override
    public String truststoreFile() {
        return truststoreFile;
    }

    @Nullable
    @Override
    public String truststorePassword() {
        return truststorePassword;
    }

    @Override
    public boolean startTls() {
        return startTls;
    }

    @Override
    public String toString() {
        return "SslOptions{"
                + "sslProvider=" + sslProvider + ", "
                + "keystoreFile=" + keystoreFile + ", "
                + "keystorePassword=" + keystorePassword + ", "
                + "truststoreFile=" + truststoreFile + ", "
                + "truststorePassword=" + truststorePassword + ", "
                + "startTls=" + startTls
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SslOptions, not just this class, and reads the other side through its
        // accessors, so an instance of another subclass with the same values counts as equal.
        if (o instanceof RedisDatabase.SslOptions) {
            RedisDatabase.SslOptions that = (RedisDatabase.SslOptions) o;
            // Nullable fields use a null-aware test: both null match, one null does not, otherwise
            // String.equals decides.
            return this.sslProvider.equals(that.sslProvider())
                    && (this.keystoreFile == null ? that.keystoreFile() == null : this.keystoreFile.equals(that.keystoreFile()))
                    && (this.keystorePassword == null ? that.keystorePassword() == null : this.keystorePassword.equals(that.keystorePassword()))
                    && (this.truststoreFile == null ? that.truststoreFile() == null : this.truststoreFile.equals(that.truststoreFile()))
                    && (this.truststorePassword == null ? that.truststorePassword() == null : this.truststorePassword.equals(that.truststorePassword()))
                    && this.startTls == that.startTls();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the running hash by 1000003 before folding in each field with XOR, so field
        // order matters: the same string in keystoreFile instead of truststoreFile gives a
        // different hash. Products overflow int and wrap, which hashing tolerates.
        int h = 1;
        h *= 1000003;
        h ^= this.sslProvider.hashCode();
        h *= 1000003;
        // A null field folds in 0 but still goes through the multiply, so later fields keep their
        // positions in the mix.
        h ^= (keystoreFile == null) ? 0 : this.keystoreFile.hashCode();
        h *= 1000003;
        h ^= (keystorePassword == null) ? 0 : this.keystorePassword.hashCode();
        h *= 1000003;
        h ^= (truststoreFile == null) ? 0 : this.truststoreFile.hashCode();
        h *= 1000003;
        h ^= (truststorePassword == null) ? 0 : this.truststorePassword.hashCode();
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this matches
        // hashing the boxed flag.
        h ^= this.startTls ? 1231 : 1237;
        return h;
    }

    @Override
    public RedisDatabase.SslOptions.Builder toBuilder() {
        // Copies every current value into a fresh Builder; changing it and calling build yields a
        // new instance and leaves this one untouched.
        return new AutoValue_RedisDatabase_SslOptions.Builder(this);
    }

    /**
     * Each setter overwrites one field and returns the same builder for chaining; build can be
     * called more than once, each call making a new instance from the current values.
     */
    static final class Builder extends RedisDatabase.SslOptions.Builder {
        private RedisDatabase.SslOptions.SslProvider sslProvider;
        private String keystoreFile;
        private String keystorePassword;
        private String truststoreFile;
        private String truststorePassword;
        /**
         * Boxed so null can mean never set; a primitive would default to false and build could not
         * tell that the flag was left out.
         */
        private Boolean startTls;
        Builder() {
        }
        /**
         * Seeds every field from source, with startTls autoboxed, so a builder made this way
         * passes build's checks whenever source returns a non-null provider.
         */
        Builder(RedisDatabase.SslOptions source) {
            this.sslProvider = source.sslProvider();
            this.keystoreFile = source.keystoreFile();
            this.keystorePassword = source.keystorePassword();
            this.truststoreFile = source.truststoreFile();
            this.truststorePassword = source.truststorePassword();
            this.startTls = source.startTls();
        }
        @Override
        public RedisDatabase.SslOptions.Builder sslProvider(RedisDatabase.SslOptions.SslProvider sslProvider) {
            this.sslProvider = sslProvider;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions.Builder keystoreFile(@Nullable String keystoreFile) {
            this.keystoreFile = keystoreFile;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions.Builder keystorePassword(@Nullable String keystorePassword) {
            this.keystorePassword = keystorePassword;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions.Builder truststoreFile(@Nullable String truststoreFile) {
            this.truststoreFile = truststoreFile;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions.Builder truststorePassword(@Nullable String truststorePassword) {
            this.truststorePassword = truststorePassword;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions.Builder startTls(boolean startTls) {
            this.startTls = startTls;
            return this;
        }
        @Override
        public RedisDatabase.SslOptions build() {
            // Collects every missing required name before throwing, each with a leading space;
            // with neither provider nor flag set the message reads "Missing required properties:
            // sslProvider startTls". The four store fields are optional and are not checked.
            String missing = "";
            if (this.sslProvider == null) {
                missing += " sslProvider";
            }
            if (this.startTls == null) {
                missing += " startTls";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RedisDatabase_SslOptions(
                    this.sslProvider,
                    this.keystoreFile,
                    this.keystorePassword,
                    this.truststoreFile,
                    this.truststorePassword,
                    this.startTls);
        }
    }

}
