package o;

/** Tells whether the app is locked (beacons are then ignored). */
public interface AppLockChecker {
    boolean isLocked();
}
