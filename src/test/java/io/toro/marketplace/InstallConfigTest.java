/*
 * Checks that install configurations turn into plain maps and back. fromMap is lenient about what
 * it reads: missing keys fall back to empty strings or false, and flags come from Boolean values
 * or text. On the way out, null strings are written as empty strings.
 */
package io.toro.marketplace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class InstallConfigTest {

  @Test
  void apiSchemaConfigGoesToAMapAndBackWithNullsAsEmpty() {
    // Both nulls come out of toMap as "", so reading the map back equals a config built without
    // setting those two values.
    InstallConfig config = ApiSchemaInstallConfig.builder()
        .destinationPackage("core").destinationPath(null).replaceExisting(true).version(null).build();

    Map<String, Object> map = config.toMap();
    assertEquals(ImmutableMap.of("destinationPackage", "core", "destinationPath", "",
        "replaceExisting", true, "version", ""), map);
    assertEquals(ApiSchemaInstallConfig.builder().destinationPackage("core").replaceExisting(true).build(),
        ApiSchemaInstallConfig.fromMap(map));
  }

  @Test
  void apiSchemaConfigReadsBooleansLeniently() {
    // Any case of "true" reads as true, while other text such as "yes" reads as false.
    assertEquals(true, ApiSchemaInstallConfig.fromMap(ImmutableMap.of("replaceExisting", "TRUE")).replaceExisting());
    assertEquals(false, ApiSchemaInstallConfig.fromMap(ImmutableMap.of("replaceExisting", "yes")).replaceExisting());
    // The missing strings read as empty, and the integer 1 leaves replaceExisting at create's
    // default, so it is not taken as true.
    assertEquals(ApiSchemaInstallConfig.create("", ""), ApiSchemaInstallConfig.fromMap(ImmutableMap.of("replaceExisting", 1)));
  }

  @Test
  void martiniPackageConfigGoesToAMapAndBack() {
    MartiniPackageInstallConfig config = MartiniPackageInstallConfig.create(true, false);
    assertEquals(ImmutableMap.of("installDependencies", true, "replaceExisting", false), config.toMap());
    assertEquals(config, MartiniPackageInstallConfig.fromMap(config.toMap()));

    assertEquals(MartiniPackageInstallConfig.create(true, false),
        MartiniPackageInstallConfig.fromMap(ImmutableMap.of("installDependencies", "True", "replaceExisting", "yes")));
    // An empty map gives false for both flags.
    assertEquals(MartiniPackageInstallConfig.create(false, false),
        MartiniPackageInstallConfig.fromMap(Collections.emptyMap()));
  }

  @Test
  void scriptConfigGoesToAMapAndBack() {
    ScriptInstallConfig config = ScriptInstallConfig.create("core");
    assertEquals(ImmutableMap.of("destinationPackage", "core"), config.toMap());
    assertEquals(config, ScriptInstallConfig.fromMap(config.toMap()));

    // An absent key reads as empty, but a key that is present with a null value throws
    // NullPointerException.
    assertEquals("", ScriptInstallConfig.fromMap(Collections.emptyMap()).destinationPackage());
    assertThrows(NullPointerException.class,
        () -> ScriptInstallConfig.fromMap(Collections.singletonMap("destinationPackage", null)));
  }
}
