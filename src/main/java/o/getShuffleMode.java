/*
 * Pairs two nested interfaces. One extends getMediaMetadata and LifecycleOwner and receives an
 * Experiment. The other takes an instance of the first through extraCallbackWithResult and has
 * three no-argument calls.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.scheme.sdk.model.Experiment;

public interface getShuffleMode {

    public interface extraCallbackWithResult extends getMediaMetadata, LifecycleOwner {
        void extraCallback();

        void extraCallbackWithResult(Experiment experiment);

        void onMessageChannelReady();
    }

    public interface extraCallback {
        void ICustomTabsCallback();

        void extraCallback();

        void extraCallbackWithResult(extraCallbackWithResult view);

        void onMessageChannelReady();
    }
}
