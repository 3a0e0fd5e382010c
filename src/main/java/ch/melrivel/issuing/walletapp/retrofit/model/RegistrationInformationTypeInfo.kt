/*
 * Kinds of registration information, each carrying its wire string; every @Json name equals that
 * string, so JSON and toString agree, e.g. PIN gives "PIN".
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class RegistrationInformationTypeInfo(
    val value: String
) {

    @Json(name = "None")
    None("None"),

    @Json(name = "PIN")
    PIN("PIN"),

    @Json(name = "PersonalInformation")
    PersonalInformation("PersonalInformation"),

    @Json(name = "Identification")
    Identification("Identification"),

    @Json(name = "TrackingInformation")
    TrackingInformation("TrackingInformation");

    override fun toString(): String = value

    companion object
}
