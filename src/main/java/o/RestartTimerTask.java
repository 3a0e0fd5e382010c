/*
 * Runs on the restart Timer's background thread and only posts a RestartRunnable to the main
 * looper, so the actual stop and start happen on the main thread. Each tick creates a new Handler.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

final class RestartTimerTask extends TimerTask {
    final BaseBleScanner outer;

    RestartTimerTask(BaseBleScanner outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        (new Handler(Looper.getMainLooper())).post(new RestartRunnable(this));
    }
}
