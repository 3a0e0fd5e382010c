/*
 * Counts the started activities of the application it is registered with to tell whether the app
 * is in the foreground. It calls each added listener's onForeground when the count rises from zero
 * and onBackground when it falls back to zero. The count and the listener list are guarded by the
 * instance lock, and listeners are called outside it.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the app is in the foreground, counted from the started activities of the application it is
 * registered with, and the listeners told when that changes.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    private final List<AppLifecycleListener> listeners = new ArrayList<>();
    private int startedActivities;

    public synchronized boolean isInForeground() {
        return startedActivities > 0;
    }

    public synchronized void addListener(AppLifecycleListener listener) {
        listeners.add(listener);
    }

    private synchronized List<AppLifecycleListener> listeners() {
        // Notifying from a copy means listeners run without holding the lock, and one added during
        // a notification does not disturb that loop.
        return new ArrayList<>(listeners);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameToForeground;
        synchronized (this) {
            // The post-increment compares the old count, so only a start at 0 → 1 reports the
            // foreground.
            cameToForeground = startedActivities++ == 0;
        }
        if (cameToForeground) {
            for (AppLifecycleListener listener : listeners()) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentToBackground;
        synchronized (this) {
            // The guard keeps the count from going below zero on an unmatched stop: 1 → 0 reports
            // the background, while 0 stays 0 and reports nothing.
            wentToBackground = startedActivities > 0 && --startedActivities == 0;
        }
        if (wentToBackground) {
            for (AppLifecycleListener listener : listeners()) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
