package io.toro.marketplace;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

@AutoValue
public abstract class ScriptInstallConfig extends InstallConfig {

  public static final String KEY_DEST_PACKAGE = "destinationPackage";

  public abstract String destinationPackage();

  @Override
  public Map<String, Object> toMap() {
    // ImmutableMap rejects null values, so a null destinationPackage() fails here.
    return ImmutableMap.of(
        KEY_DEST_PACKAGE, destinationPackage()
    );
  }

  /**
   * Create a script install config instance.
   *
   * @param destinationPackageName the name of the package to install to
   * @return the config
   */
  public static ScriptInstallConfig create(String destinationPackageName) {
    return new AutoValue_ScriptInstallConfig(destinationPackageName);
  }

  /**
   * Load an instance from a map.
   *
   * @param map the map
   * @return the config instance with a destination package value or an error
   */
  public static ScriptInstallConfig fromMap(Map<String, Object> map) {
    // "" applies only when the key is absent. A non-String value throws ClassCastException, and a
    // null value is passed on to create.
    String destPackage = (String) map.getOrDefault(KEY_DEST_PACKAGE, "");
    return create(destPackage);
  }
}
