/*
 * Seconds since the Unix epoch: milliseconds divided by 1000, then truncated to Int.
 */
package com.selletro.selletro_core.utils

class UNIXTimeStamp {

    companion object {
        val current: Int
            get() = (System.currentTimeMillis() / 1000).toInt()
    }

}
