package core;

/**
 * The process-wide services of the beacon detection: the app's foreground state.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    /** The app's lifecycle service (app.AppLifecycleService), set by the graph as it is made. */
    public AppLifecycle appLifecycle = new AppLifecycle();

    private AppServices() {
    }
}
