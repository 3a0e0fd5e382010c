package core;

/**
 * Told when the app comes to the foreground (an activity of it is started) and goes to the background.
 */
public interface AppLifecycleListener {
    void onForeground();

    void onBackground();
}
