/*
 * Lists starting origins as fixed strings. Moshi reads and writes each constant by its @Json name,
 * which here equals the value that toString returns.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class StartingOriginInfo(val value: String) {
    
    @Json(name = "QR_CODE_SCAN")
    QR_CODE_SCAN("QR_CODE_SCAN"),
    
    @Json(name = "USER_INPUT")
    USER_INPUT("USER_INPUT"),
    
    @Json(name = "EXTERNAL_APP")
    EXTERNAL_APP("EXTERNAL_APP"),
    
    @Json(name = "EXTERNAL_WEB_BROWSER")
    EXTERNAL_WEB_BROWSER("EXTERNAL_WEB_BROWSER"),
    
    @Json(name = "SMALL_BUSINESS_SOLUTION")
    SMALL_BUSINESS_SOLUTION("SMALL_BUSINESS_SOLUTION"),
    
    @Json(name = "MELRIVEL_MORE")
    MELRIVEL_MORE("MELRIVEL_MORE"),
    
    @Json(name = "MELRIVEL_MORE_DIGITAL_GOODS")
    MELRIVEL_MORE_DIGITAL_GOODS("MELRIVEL_MORE_DIGITAL_GOODS");
    
    /**
     * An empty companion lets extension functions be declared on StartingOriginInfo.Companion.
     */
    companion object {}
    
    /**
     * Returning value ties string conversion to the wire text rather than to the constant's Kotlin
     * name.
     */
    override fun toString(): String {
        return value
    }
}
