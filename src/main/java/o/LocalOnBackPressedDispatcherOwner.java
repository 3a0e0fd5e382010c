package o;

/**
 * Shared callback of the security core: told each time the lock state has changed.
 */
public interface LocalOnBackPressedDispatcherOwner {
    void getDefaultImpl();
}
