/*
 * Restarts a session when run: it saves the current time and a 60-second timeout, clears the
 * expired flag, restarts the tracker and drops any pending timeout action.
 */
package o;

public final class ResetSessionTimerTask implements Runnable {
  private SessionTimer timer;

  @Override public final void run() {
    savePreferences();
  }

  public ResetSessionTimerTask(SessionTimer timer) {
    this.timer = timer;
  }

  private void savePreferences() {
    SessionTimer sessionTimer = timer;
    sessionTimer.preferences.saveTimestamp(System.currentTimeMillis());
    sessionTimer.preferences.sharedPreferences.edit()
        .putLong(PreferenceKeys.Holder.INSTANCE.sessionTimeoutKey,60000L).apply();
    sessionTimer.expired = false;
    sessionTimer.lazyTracker.get().restart();
    sessionTimer.timeoutAction = null;
  }
}
