package core;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Listens to the pairing broadcasts that a screen receives, under the tag it was registered with.
 */
public interface PairingListener {
    /** A result arrived, with its state and response in the bundle. */
    void onDataReceived(String tag, Bundle data);

    /** A request ended with the given state or broadcast, and its error if it failed. */
    void onResult(String tag, Serializable result, Throwable error);

    /** Drops anything the listener still holds for delivery. */
    void flush();
}
