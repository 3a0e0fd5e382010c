/*
 * Receives keyed results: a failure with its error, a Bundle, and a flush call.
 */
package o;

import android.os.Bundle;

import java.io.Serializable;

public interface MessengerSink {
    void onFailure(String key, Serializable result, Throwable error);

    void flush();

    void onBundle(String key, Bundle bundle);
}
