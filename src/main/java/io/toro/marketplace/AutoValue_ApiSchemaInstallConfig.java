package io.toro.marketplace;

import javax.annotation.Nullable;

/**
 * Immutable value holding the four API schema install settings, built only through its nested
 * Builder because the constructor is private. Equality and hashing cover all four fields and treat
 * a null string as equal only to another null, so two configs built with the same values behave
 * the same as map keys.
 */
final class AutoValue_ApiSchemaInstallConfig extends ApiSchemaInstallConfig {

  private final String destinationPackage;

  private final String destinationPath;

  private final boolean replaceExisting;

  private final String version;

  private AutoValue_ApiSchemaInstallConfig(
      @Nullable String destinationPackage,
      @Nullable String destinationPath,
      boolean replaceExisting,
      @Nullable String version) {
    this.destinationPackage = destinationPackage;
    this.destinationPath = destinationPath;
    this.replaceExisting = replaceExisting;
    this.version = version;
  }

  @Nullable
  @Override
  public String destinationPackage() {
    return destinationPackage;
  }

  @Nullable
  @Override
  public String destinationPath() {
    return destinationPath;
  }

  @Override
  public boolean replaceExisting() {
    return replaceExisting;
  }

  @Nullable
  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "ApiSchemaInstallConfig{"
        + "destinationPackage=" + destinationPackage + ", "
        + "destinationPath=" + destinationPath + ", "
        + "replaceExisting=" + replaceExisting + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ApiSchemaInstallConfig through its accessors rather than its fields, so
    // another subclass holding the same values also counts as equal.
    if (o instanceof ApiSchemaInstallConfig) {
      ApiSchemaInstallConfig that = (ApiSchemaInstallConfig) o;
      return ((this.destinationPackage == null) ? (that.destinationPackage() == null) : this.destinationPackage.equals(that.destinationPackage()))
          && ((this.destinationPath == null) ? (that.destinationPath() == null) : this.destinationPath.equals(that.destinationPath()))
          && (this.replaceExisting == that.replaceExisting())
          && ((this.version == null) ? (that.version() == null) : this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, so field order affects the
    // result; a null field contributes 0, and 1231 or 1237 are the values Boolean.hashCode gives
    // for true and false.
    int h = 1;
    h *= 1000003;
    h ^= (destinationPackage == null) ? 0 : this.destinationPackage.hashCode();
    h *= 1000003;
    h ^= (destinationPath == null) ? 0 : this.destinationPath.hashCode();
    h *= 1000003;
    h ^= this.replaceExisting ? 1231 : 1237;
    h *= 1000003;
    h ^= (version == null) ? 0 : this.version.hashCode();
    return h;
  }

  /**
   * Keeps replaceExisting as a boxed Boolean so that null can mark it as never set, which build()
   * then rejects; the three strings have no such check and may stay null.
   */
  static final class Builder extends ApiSchemaInstallConfig.Builder {
    private String destinationPackage;
    private String destinationPath;
    private Boolean replaceExisting;
    private String version;

    Builder() {
    }

    /**
     * Copies every property from an existing config so a builder can start from its values.
     */
    Builder(ApiSchemaInstallConfig source) {
      this.destinationPackage = source.destinationPackage();
      this.destinationPath = source.destinationPath();
      this.replaceExisting = source.replaceExisting();
      this.version = source.version();
    }

    @Override
    public ApiSchemaInstallConfig.Builder destinationPackage(@Nullable String destinationPackage) {
      this.destinationPackage = destinationPackage;
      return this;
    }

    @Override
    public ApiSchemaInstallConfig.Builder destinationPath(@Nullable String destinationPath) {
      this.destinationPath = destinationPath;
      return this;
    }

    @Override
    public ApiSchemaInstallConfig.Builder replaceExisting(boolean replaceExisting) {
      this.replaceExisting = replaceExisting;
      return this;
    }

    @Override
    public ApiSchemaInstallConfig.Builder version(@Nullable String version) {
      this.version = version;
      return this;
    }

    @Override
    public ApiSchemaInstallConfig build() {
      // Names of unset required properties are appended one by one, and only replaceExisting can
      // be listed here, so a builder that never called replaceExisting fails with "Missing
      // required properties: replaceExisting", while ApiSchemaInstallConfig.builder() always
      // presets it.
      String missing = "";
      if (this.replaceExisting == null) {
        missing += " replaceExisting";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ApiSchemaInstallConfig(
          this.destinationPackage,
          this.destinationPath,
          this.replaceExisting,
          this.version);
    }
  }
}
