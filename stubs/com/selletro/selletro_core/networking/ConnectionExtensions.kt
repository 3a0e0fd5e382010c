// Replacement for the feedback SDK core's networking helpers (the SDK core is not served by any
// registry): a connection used like a closeable, and debug logging.
package com.selletro.selletro_core.networking

import java.net.HttpURLConnection

/** Runs block with the connection and disconnects it afterwards, also when block throws. */
internal inline fun <R> HttpURLConnection.use(block: (HttpURLConnection) -> R): R =
    try {
        block(this)
    } finally {
        disconnect()
    }

internal fun String.logd() {
    android.util.Log.d("SelletroCore", this)
}
