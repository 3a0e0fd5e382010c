/*
 * Enumerates five order document types, each constant mapped through @Json to an identical wire
 * string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("unused")
enum class OrderDocTypeInfo(val value: String) {
    @Json(name = "ESR_SLIP_PDF")
    ESR_SLIP_PDF("ESR_SLIP_PDF"),
    @Json(name = "DD_AUTHORIZATION_LSV")
    DD_AUTHORIZATION_LSV("DD_AUTHORIZATION_LSV"),
    @Json(name = "AUTHORIZATION_PDF_LSV_LIGHT")
    AUTHORIZATION_PDF_LSV_LIGHT("AUTHORIZATION_PDF_LSV_LIGHT"),
    @Json(name = "MASTER_DATA_PDF_LSV_LIGHT")
    MASTER_DATA_PDF_LSV_LIGHT("MASTER_DATA_PDF_LSV_LIGHT"),
    @Json(name = "P2P_PICTURE")
    P2P_PICTURE("P2P_PICTURE");

    /**
     * Returns that same wire string.
     */
    override fun toString(): String = value

    companion object
}
