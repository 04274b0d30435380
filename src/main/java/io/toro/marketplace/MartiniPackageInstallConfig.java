package io.toro.marketplace;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public abstract class MartiniPackageInstallConfig extends InstallConfig {

  private static final String KEY_INSTALL_DEPENDENCIES = "installDependencies";

  private static final String KEY_REPLACE_EXISTING = "replaceExisting";

  public abstract boolean installDependencies();

  public abstract boolean replaceExisting();

  @Override
  public Map<String, Object> toMap() {
    // Keys match those fromMap reads, so a round trip keeps both flags.
    return ImmutableMap.of(
        KEY_INSTALL_DEPENDENCIES, installDependencies(),
        KEY_REPLACE_EXISTING, replaceExisting()
    );
  }

  /**
   * Create a martini package install instance.
   *
   * @param installDependencies true if dependencies should be installed
   * @param replaceExisting true to force install the package (replace existing)
   * @return the config for martini package installation
   */
  public static MartiniPackageInstallConfig create(
      boolean installDependencies,
      boolean replaceExisting) {
    return new AutoValue_MartiniPackageInstallConfig(installDependencies, replaceExisting);
  }

  /**
   * Load a config instance from the given map.
   *
   * @param map the map
   * @return the config instance with the given map values
   */
  public static MartiniPackageInstallConfig fromMap(Map<String, Object> map) {
    // Appending "" turns a missing or null value into "null" and a Boolean into "true" or "false".
    // Only text equal to "true" in any case sets the flag. For example, Boolean.TRUE or "TRUE"
    // gives true, while "yes", 1 or an absent key gives false.
    String paramInstallDep = map.get(KEY_INSTALL_DEPENDENCIES) + "";
    boolean shouldInstallDeps = "true".equalsIgnoreCase(paramInstallDep);
    String paramReplaceExisting = map.get(KEY_REPLACE_EXISTING) + "";
    boolean shouldReplaceExisting = "true".equalsIgnoreCase(paramReplaceExisting);
    return create(shouldInstallDeps, shouldReplaceExisting);
  }
}
