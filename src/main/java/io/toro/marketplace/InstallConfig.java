/*
 * Only toMap is declared, so each subclass decides which keys and values it writes.
 */
package io.toro.marketplace;

import java.util.Map;

/**
 * Install settings of one kind of marketplace item, written as a map of settings.
 */
public abstract class InstallConfig {

  public abstract Map<String, Object> toMap();
}
