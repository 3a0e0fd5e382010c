package common;

import app.Action;

import dagger.Lazy;

/**
 * An action held by a screen until it next leaves the foreground; BaseActivity runs its handler
 * once in onPause and then drops it.
 */
public class PendingAction {
    public final Lazy<Action> handler;

    public PendingAction(Lazy<Action> handler) {
        this.handler = handler;
    }
}
