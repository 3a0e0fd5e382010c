/*
 * Parses a JSON error body whose details sit in an object under the "error" key.
 */
package com.selletro.selletro_core.networking

import org.json.JSONObject

data class ErrorResponse(
    val id: String,
    val httpStatus: Int,
    val title: String,
    val detail: String?
) {
    companion object {
        fun transform(json: String): ErrorResponse {
            // Throws if "error" is absent or not an object. id, httpStatus and title are required,
            // while detail becomes null when missing.
            val ror = JSONObject(json).get("error") as JSONObject
            val id = ror.getString("id")
            val httpStatus = ror.getInt("httpStatus")
            val title = ror.getString("title")
            val detail = ror.optString("detail", null)
            return ErrorResponse(
                id,
                httpStatus,
                title,
                detail
            )
        }
    }
}
