/*
 * Lists the identification document kinds carried in the API's JSON. Each constant maps to its
 * JSON string through @Json, and Moshi reads and writes these names.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class IdentificationDocTypeInfo(val value: String) {
    @Json(name = "PASSPORT") PASSPORT("PASSPORT"),
    @Json(name = "FOREIGN_PASSPORT") FOREIGN_PASSPORT("FOREIGN_PASSPORT"),
    @Json(name = "TRAVEL_DOCUMENT") TRAVEL_DOCUMENT("TRAVEL_DOCUMENT"),
    @Json(name = "IDENTITY_CARD") IDENTITY_CARD("IDENTITY_CARD"),
    @Json(name = "FOREIGN_IDENTITY_CARD") FOREIGN_IDENTITY_CARD("FOREIGN_IDENTITY_CARD"),
    @Json(name = "RESIDENCE_PERMIT") RESIDENCE_PERMIT("RESIDENCE_PERMIT"),
    @Json(name = "RESIDENCE_PERMIT_OLD") RESIDENCE_PERMIT_OLD("RESIDENCE_PERMIT_OLD"),
    @Json(name = "LEGITIMATION_CARD") LEGITIMATION_CARD("LEGITIMATION_CARD"),
    @Json(name = "DOMICILE") DOMICILE("DOMICILE"),
    @Json(name = "DRIVING_LICENCE") DRIVING_LICENCE("DRIVING_LICENCE"),
    @Json(name = "VERIFICATION_PHOTO") VERIFICATION_PHOTO("VERIFICATION_PHOTO");

    companion object {}

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): String = value
}
