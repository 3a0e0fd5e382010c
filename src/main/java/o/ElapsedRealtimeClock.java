/*
 * Clock backed by SystemClock.elapsedRealtime: milliseconds since boot, deep sleep included.
 */
package o;

import android.os.SystemClock;

final class ElapsedRealtimeClock implements Clock {


    // CTOR

    ElapsedRealtimeClock() {
    }


    // API

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
