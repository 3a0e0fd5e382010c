/*
 * Enumerates the nine document content types used in JSON. Each constant reads and writes as its
 * own name, and toString returns that same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class DocContentTypeInfo(val value: String) {

    @Json(name = "CSV_TEXT")
    CSV_TEXT("CSV_TEXT"),

    @Json(name = "TEXT")
    TEXT("TEXT"),

    @Json(name = "PDF")
    PDF("PDF"),

    @Json(name = "XML")
    XML("XML"),

    @Json(name = "LSV")
    LSV("LSV"),

    @Json(name = "JPEG")
    JPEG("JPEG"),

    @Json(name = "PNG")
    PNG("PNG"),

    @Json(name = "GIF")
    GIF("GIF"),

    @Json(name = "PKCS12")
    PKCS12("PKCS12");

    override fun toString(): String = value

    companion object
}
