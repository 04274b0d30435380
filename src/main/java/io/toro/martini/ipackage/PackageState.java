/*
 * Enumerates the states of a package, including the in-progress and failed ones. Static checks
 * compare a state by identity, so each one accepts null.
 */
package io.toro.martini.ipackage;

/**
 * The states a package passes through while it is loaded, started, stopped and unloaded.
 */
public enum PackageState {
    /**
     * The in-progress states LOADING, UNLOADING, STARTING and STOPPING, and both failed states,
     * return false from all four checks below.
     */
    LOADING,
    LOADED,
    LOAD_FAILED,
    UNLOADING,
    UNLOADED,
    STARTING,
    STARTED,
    START_FAILED,
    STOPPING;

    /** Whether the state is LOADED; false for null. */
    public static boolean isLoaded(PackageState state) {
        return state == LOADED;
    }

    /** Whether the state is STARTED; false for null. */
    public static boolean isStarted(PackageState state) {
        return state == STARTED;
    }

    /** A stopped package is loaded but not running, so this is LOADED too; false for null. */
    public static boolean isStopped(PackageState state) {
        return state == LOADED;
    }

    /** Whether the state is UNLOADED; false for null. */
    public static boolean isUnloaded(PackageState state) {
        return state == UNLOADED;
    }
}
