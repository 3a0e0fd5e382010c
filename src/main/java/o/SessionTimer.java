/*
 * Holds the state of a session timeout, filled in by injection: the context, encrypted
 * preferences, a lazily created tracker, a session store and a Handler. Its fields are written
 * directly by tasks such as ResetSessionTimerTask.
 */
package o;

import android.content.Context;
import android.os.Handler;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import common.EncryptedPreferencesManager;

import dagger.Lazy;

import javax.inject.Inject;

public final class SessionTimer {
  /**
   * Action kept for session timeout; ResetSessionTimerTask sets it to null when a session
   * restarts.
   */
  public Runnable timeoutAction;
  /**
   * ResetSessionTimerTask sets this to false when a session restarts.
   */
  public boolean expired;
  EncryptedPreferencesManager preferences;
  public Context context;
  /**
   * Lazy means the tracker is created on the first get(), not when the timer is injected.
   */
  public Lazy<SessionTracker> lazyTracker;
  public Handler handler;
  SessionStore sessionStore;

  @Inject
  public SessionTimer(@UIContext Context context,
                      EncryptedPreferencesManager preferences,
                      Lazy<SessionTracker> lazyTracker,
                      SessionStore sessionStore,
                      Handler handler) {
    this.context = context;
    this.preferences = preferences;
    this.lazyTracker = lazyTracker;
    this.sessionStore = sessionStore;
    this.handler = handler;
  }
}
