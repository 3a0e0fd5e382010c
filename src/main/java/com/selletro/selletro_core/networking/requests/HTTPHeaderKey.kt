/*
 * Maps each supported header key to the header name string it uses.
 */
package com.selletro.selletro_core.networking.requests

enum class HTTPHeaderKey(val value: String) {
    CONTENTTYPE("Content-Type"),
    SDKVERSION("X-SELLETRO-SDK-VERSION")
}
