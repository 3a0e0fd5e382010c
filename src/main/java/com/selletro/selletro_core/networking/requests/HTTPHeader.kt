/*
 * Pairs a header key with a value. CUSTOM is the only concrete subtype.
 */
package com.selletro.selletro_core.networking.requests

sealed class HTTPHeader(open val key: HTTPHeaderKey, open val value: String) {
    class CUSTOM(override val key: HTTPHeaderKey, override val value: String) : HTTPHeader(key, value)
}
