/*
 * Lists the HTTP methods a request can use. POST is the only one.
 */
package com.selletro.selletro_core.networking.requests

enum class HTTPMethod(val value: String) {
    POST("POST")
}
