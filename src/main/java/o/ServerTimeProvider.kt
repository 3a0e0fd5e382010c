/*
 * Computes server time as System.currentTimeMillis() plus the mutable offset and logs the offset
 * on each call.
 */
package o

import java.util.Date

open class ServerTimeProvider private constructor(
    clockSource: ClockSource
) {
    /**
     * Example: an offset of 2000 puts the result two seconds ahead.
     */
    var offset: Long = 0

    fun getServerTime(): Date = run {
        Logger.log(
            "Commons",
            "getting server time: offset set to: $offset"
        )
        Date(System.currentTimeMillis() + offset)
    }

    constructor() : this(clockSource = ClockSource())
}
