/*
 * Marker type for a failed callback, exposing its callback wrapper, cleanup callbacks and cleanup
 * policy.
 */
package o;

import java.util.Collection;

public interface CallbackFailure extends Marker {

    CallbackWrapper getCallbackWrapper();

    Collection<CleanupCallback> getCallbacks();

    CleanupPolicy getCleanupPolicy();
}
