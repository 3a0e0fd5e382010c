package core;

/**
 * The process-wide services of the beacon detection: the app's foreground state.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    public final AppLifecycle appLifecycle = new AppLifecycle();

    private AppServices() {
    }
}
