package app;

/**
 * Host of a toggle that ToggleCheckedListener notifies of a change.
 */
public abstract class ToggleHost {
    public abstract void onToggleChanged();

    public static void onToggleChanged(ToggleHost host) {
        host.onToggleChanged();
    }
}
