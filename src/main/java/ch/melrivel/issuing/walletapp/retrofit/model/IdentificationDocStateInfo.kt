package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * The value string and the Json name are kept identical, so toString() yields the same text that
 * goes over the wire.
 */
enum class IdentificationDocStateInfo(val value: String) {
    @Json(name = "NEW") NEW("NEW"),
    @Json(name = "VALID") VALID("VALID"),
    @Json(name = "INVALID") INVALID("INVALID");

    companion object {}

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): String = value
}
