/*
 * Holds the settings for installing an API schema (destination package, destination path, whether
 * to replace what exists, and a version) and converts them to and from a string-keyed map.
 * Instances come from builder(), which presets every string to empty and replaceExisting to false,
 * so create and fromMap only override the values they are given. toMap and fromMap use the same
 * four key constants, so a map written by toMap reads back to an equal config, with any null
 * string coming back as empty.
 */
package io.toro.marketplace;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class ApiSchemaInstallConfig extends InstallConfig {

  private static final String KEY_DEST_PACKAGE = "destinationPackage";

  private static final String KEY_DEST_PATH = "destinationPath";

  private static final String KEY_REPLACE_EXISTING = "replaceExisting";

  private static final String KEY_VERSION = "version";

  private static final boolean DEFAULT_REPLACE_EXISTING_VALUE = false;

  @Nullable
  public abstract String destinationPackage();

  @Nullable
  public abstract String destinationPath();

  public abstract boolean replaceExisting();

  @Nullable
  public abstract String version();

  /**
   * Presetting replaceExisting matters because the concrete builder rejects build() when that flag
   * was never set, and the empty strings keep unset text fields non-null.
   */
  public static Builder builder() {
    return new AutoValue_ApiSchemaInstallConfig.Builder()
        .destinationPackage("")
        .destinationPath("")
        .replaceExisting(DEFAULT_REPLACE_EXISTING_VALUE)
        .version("");
  }

  /**
   * Create an ApiSchemaInstallConfig instance.
   * @param destinationPackage The name of the package to install to
   * @param destinationPath the destination path
   * @return an ApiSchemaInstallConfig instance
   */
  public static ApiSchemaInstallConfig create(String destinationPackage, String destinationPath) {
    return builder()
        .destinationPackage(destinationPackage)
        .destinationPath(destinationPath)
        .build();
  }

  @Override
  public final Map<String, Object> toMap() {
    // Guava's ImmutableMap.of rejects null values, so each nullable string is turned into an empty
    // string before it goes in.
    String destPackage = Strings.nullToEmpty(destinationPackage());
    String destPath = Strings.nullToEmpty(destinationPath());
    boolean replaceExisting = replaceExisting();
    String version = Strings.nullToEmpty(version());
    return ImmutableMap.of(
        KEY_DEST_PACKAGE, destPackage,
        KEY_DEST_PATH, destPath,
        KEY_REPLACE_EXISTING, replaceExisting,
        KEY_VERSION, version
    );
  }

  /**
   * Load an instance from the given map.
   * @param map the map
   * @return the ApiSchemaInstallConfig instance or an error
   */
  public static ApiSchemaInstallConfig fromMap(Map<String, Object> map) {
    // getOrDefault falls back to empty only when the key is absent, so a key present with null
    // yields null, and a non-String value fails the cast with ClassCastException.
    String destPackage = (String) map.getOrDefault(KEY_DEST_PACKAGE, "");
    String destPath = (String) map.getOrDefault(KEY_DEST_PATH, "");
    boolean replaceExisting = getBooleanValue(KEY_REPLACE_EXISTING, DEFAULT_REPLACE_EXISTING_VALUE, map);
    String version = (String) map.getOrDefault(KEY_VERSION, "");
    return builder()
        .destinationPath(destPath)
        .destinationPackage(destPackage)
        .version(version)
        .replaceExisting(replaceExisting)
        .build();
  }

  /**
   * A String is parsed case-insensitively, so "TRUE" gives true and "yes" gives false; a Boolean
   * is unboxed; anything else, including a missing key or null, returns defaultValue.
   */
  private static boolean getBooleanValue(String key, boolean defaultValue, Map<String, Object> source) {
    Object value = source.get(key);
    if (value instanceof String) {
      return Boolean.parseBoolean(String.valueOf(value));
    } else if (value instanceof Boolean) {
      return (boolean) value;
    }
    return defaultValue;
  }

  public abstract static class Builder {
    public abstract Builder destinationPackage(@Nullable String destinationPackage);

    public abstract Builder destinationPath(@Nullable String destinationPath);

    public abstract Builder replaceExisting(boolean replaceExisting);

    public abstract Builder version(@Nullable String version);

    public abstract ApiSchemaInstallConfig build();
  }
}
