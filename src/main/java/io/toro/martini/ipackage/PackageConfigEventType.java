/*
 * Names the two configuration changes a package can undergo: a save and a deletion.
 */
package io.toro.martini.ipackage;

/**
 * What happened to a package's configuration.
 */
public enum PackageConfigEventType {
    SAVED, DELETED
}
