/*
 * Immutable pair of install flags for MartiniPackageInstallConfig, created through its create
 * method, with equality and hashing based on both flags.
 */
package io.toro.marketplace;

final class AutoValue_MartiniPackageInstallConfig extends MartiniPackageInstallConfig {

  private final boolean installDependencies;

  private final boolean replaceExisting;

  AutoValue_MartiniPackageInstallConfig(
      boolean installDependencies,
      boolean replaceExisting) {
    this.installDependencies = installDependencies;
    this.replaceExisting = replaceExisting;
  }

  @Override
  public boolean installDependencies() {
    return installDependencies;
  }

  @Override
  public boolean replaceExisting() {
    return replaceExisting;
  }

  @Override
  public String toString() {
    return "MartiniPackageInstallConfig{"
        + "installDependencies=" + installDependencies + ", "
        + "replaceExisting=" + replaceExisting
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MartiniPackageInstallConfig with the same two flag values is equal, read through its
    // accessors.
    if (o instanceof MartiniPackageInstallConfig) {
      MartiniPackageInstallConfig that = (MartiniPackageInstallConfig) o;
      return (this.installDependencies == that.installDependencies())
          && (this.replaceExisting == that.replaceExisting());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag adds 1231 for true or 1237 for false, the Boolean.hashCode values, after
    // multiplying by 1000003, so swapping the two flags changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.installDependencies ? 1231 : 1237;
    h *= 1000003;
    h ^= this.replaceExisting ? 1231 : 1237;
    return h;
  }

}
