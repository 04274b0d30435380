/*
 * Immutable holder of one destination package name. The constructor rejects a null name, so
 * equals, hashCode and toString use it without checks.
 */
package io.toro.marketplace;

final class AutoValue_ScriptInstallConfig extends ScriptInstallConfig {

  private final String destinationPackage;

  AutoValue_ScriptInstallConfig(
      String destinationPackage) {
    if (destinationPackage == null) {
      throw new NullPointerException("Null destinationPackage");
    }
    this.destinationPackage = destinationPackage;
  }

  @Override
  public String destinationPackage() {
    return destinationPackage;
  }

  @Override
  public String toString() {
    return "ScriptInstallConfig{"
        + "destinationPackage=" + destinationPackage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScriptInstallConfig) {
      ScriptInstallConfig that = (ScriptInstallConfig) o;
      // Equal to any ScriptInstallConfig with an equal destinationPackage, compared
      // case-sensitively by String.equals.
      return this.destinationPackage.equals(that.destinationPackage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash is 1000003 XOR the name's String hash.
    h ^= destinationPackage.hashCode();
    return h;
  }

}
