package o;

import java.util.List;

/**
 * A cleanup callback that also holds further cleanup callbacks in a list.
 */
public interface CleanupCallbackGroup extends CleanupCallback {
    List<CleanupCallback> getCallbacks();
}
