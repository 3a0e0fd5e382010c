/*
 * Describes a request's body, method, path and extra headers. transform turns a JSON string into
 * the request's HTTPResponse.
 */
package com.selletro.selletro_core.networking.requests

import android.content.pm.PackageManager

import java.io.IOException

interface HTTPRequest {
    @get:Throws(PackageManager.NameNotFoundException::class, IOException::class)
    val httpBody: ByteArray
    val httpMethod: HTTPMethod
    val urlPath: String
    val additionalHeaders: Array<HTTPHeader>
    fun transform(json: String): HTTPResponse
}
