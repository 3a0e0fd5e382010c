package app;

/**
 * Events of a screen: shown, reset and hidden.
 */
public interface ScreenCallbacks {
    void onShown();

    void onReset();

    void onHidden();
}
