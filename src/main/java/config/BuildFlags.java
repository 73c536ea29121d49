package config;

/**
 * Build switches, as a build's BuildConfig would give them.
 */
public final class BuildFlags {
    /** A release build: no debug-only network interceptor. */
    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
