package o

import android.os.SystemClock
import java.io.File

internal object HardwareBitmapLimiter {

    //Check the number of open file descriptors to see if we can allocate more hardware bitmaps
    private val fdDirectory = File("/proc/self/fd")

    // Hardware bitmaps are allowed only while fewer file descriptors than this are open
    private const val maxHardwareBitmaps = 800

    /**
     * Thirty seconds, measured in uptime milliseconds.
     */
    private const val waitInterval = 30000L

    private var allocationAllowed = true

    // The descriptor count is checked again after 30 calls or once waitInterval has passed
    private var checkCount = 30
    private var lastCheckTime = SystemClock.uptimeMillis()

    @Synchronized
    fun canAllocate(state: State?): Boolean {
        // checkCount starts at 30, so the first call always rescans; otherwise the cached answer
        // is returned.
        if (checkCount++ >= 30 || SystemClock.uptimeMillis() > lastCheckTime + waitInterval) {
            //reset counter and time
            checkCount = 0
            lastCheckTime = SystemClock.uptimeMillis()
            //see if we're under the limit
            val openFDcount = fdDirectory.list()?.size ?: 0
            allocationAllowed = openFDcount < maxHardwareBitmaps
            // Logs only on a rescan that denies, and only at utmLevel 5 or below.
            if (!allocationAllowed && state != null && state.utmLevel <= 5) {
                ///log why
                DebugLog.log("Unable to allocate more hardware bitmaps. Number of used file descriptors: ", openFDcount)
            }
        }
        return allocationAllowed
    }
}
