// Stand-in for the data-capture SDK's resource-loader hook (the SDK core is not served by any
// registry): the engine asks it for the bytes of a named resource; the app's ResourceLoader
// implements it.
package com.belritra.datacapture.core.internal.sdk.capture

abstract class NativeResourceLoader {
    abstract fun load(identifier: String): ByteArray
}
