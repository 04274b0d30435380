/*
 * Lists the four lifecycle changes reported for a package: load, unload, start and stop.
 */
package io.toro.martini.ipackage;

/**
 * What happened to a package in its lifecycle.
 */
public enum PackageLifecycleEventType {
    LOADED, UNLOADED, STARTED, STOPPED
}
