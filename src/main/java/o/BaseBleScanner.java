/*
 * Shared base for BLE scanners that restarts scanning on a timer. start() cancels any earlier
 * timer and creates a named Timer that fires a RestartTimerTask every 30 seconds. stop() cancels
 * that timer. On each tick the task posts work to the main looper, which restarts the scan only
 * while the scanning flag is set, calling stop() and then start(). The listener field holds the
 * callback given to setListener.
 */
package o;

import android.content.Context;

import java.util.Timer;

public abstract class BaseBleScanner implements BleScanner {
    private Timer restartTimer = null;
    protected final Context context;
    protected final BleScanConfig config;
    /**
     * RestartRunnable reads this flag, and while it is false the timer ticks do nothing.
     */
    protected boolean scanning = false;
    protected ScanListener listener;

    BaseBleScanner(Context context,
                   BleScanConfig callback) {
        this.context = context;
        this.config = callback;
    }

    // Replaces any running timer with one that restarts the scan every 30 seconds.
    @Override
    public boolean start() {
        // Cancelling and purging the old timer first means repeated start() calls never leave two
        // timers issuing restarts.
        if (this.restartTimer != null) {
            this.restartTimer.cancel();
            this.restartTimer.purge();
            this.restartTimer = null;
        }

        this.restartTimer = new Timer("BLERestartTimer");
        // The first run comes after 30000 ms, then it repeats every 30000 ms at a fixed rate; the
        // task keeps a reference to this scanner.
        this.restartTimer.scheduleAtFixedRate(new RestartTimerTask(this), 30000L, 30000L);
        return true;
    }

    @Override
    public void stop() {
        if (this.restartTimer != null) {
            this.restartTimer.cancel();
            this.restartTimer.purge();
            this.restartTimer = null;
        }

    }

    @Override
    public final void setListener(ScanListener callback) {
        this.listener = callback;
    }

    public interface ScanListener {
        void onScanResult(long timestamp, String deviceAddress, int rssi, byte[] payload);
    }
}
