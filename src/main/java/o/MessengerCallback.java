package o;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Receives the results and errors of named messages sent by a screen.
 */
public interface MessengerCallback {
    void onResult(String messageName, Bundle arg);

    void onError(String messageName, Serializable arg, Throwable e);

    void flush();
}
