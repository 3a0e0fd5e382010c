package o;

/**
 * Shared callback of the security core: told each time the lock state has changed.
 */
public interface LocalOnBackPressedDispatcherOwner {
    void getDefaultImpl();

    // Takes the callback that a session step reports its outcome to (ReflectiveCallback's).
    void onNavigationEvent(getNumericModifiers callback);
}
