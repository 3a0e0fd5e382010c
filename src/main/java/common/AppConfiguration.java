package common;

/**
 * The app's configuration as the screens see it.
 */
public interface AppConfiguration {
    /** True while the app runs on its built-in (default) configuration. */
    boolean isDefaultConfiguration();
}
