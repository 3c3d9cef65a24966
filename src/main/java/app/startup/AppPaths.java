/*
 * Immutable pair of the files directory path and cache directory path that TaskCallable kind 0
 * builds.
 */
package app.startup;

public final class AppPaths {
    public final String filesPath;
    public final String cachePath;

    public AppPaths(String filesPath, String cachePath) {
        this.filesPath = filesPath;
        this.cachePath = cachePath;

    }

}
