package o;

import android.os.Bundle;

import java.io.Serializable;

/** Receives what o.ActionReceiver reads from each broadcast. */
public interface ActionCallback {
    void onCompleted(String action, Serializable result, Throwable error);

    void onUpdate();

    void onAction(String action, Bundle extras);
}
