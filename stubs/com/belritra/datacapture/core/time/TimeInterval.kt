// Stand-in for the data-capture SDK's time interval (the SDK core is not served by any registry).
package com.belritra.datacapture.core.time

class TimeInterval private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun seconds(seconds: Float): TimeInterval = TimeInterval((seconds * 1000).toLong())

        @JvmStatic
        fun millis(millis: Long): TimeInterval = TimeInterval(millis)
    }
}
