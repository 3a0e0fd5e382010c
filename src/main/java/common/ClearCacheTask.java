/*
 * Resets an IntervalScheduler: it cancels its pending runnable, records the current time and
 * stores a 60000 ms interval under the INTERVAL key. Finally it marks the scheduler as not
 * scheduled.
 */
package common;

public final class ClearCacheTask implements Runnable {
    private IntervalScheduler scheduler;

    public ClearCacheTask(IntervalScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        IntervalScheduler scheduler = this.scheduler;
        // The runnable must be removed from the handler before the field is nulled, since
        // removeCallbacks needs the reference.
        scheduler.handler.removeCallbacks(scheduler.pendingRunnable);
        scheduler.pendingRunnable = null;
        scheduler.settings.saveTimestamp(System.currentTimeMillis());
        SettingsStore settings = scheduler.settings;
        SettingKey intervalKey = SettingKey.Keys.INTERVAL;
        settings.preferences.edit().putLong(intervalKey.key, 60000L).apply();
        scheduler.scheduled = false;
    }
}
