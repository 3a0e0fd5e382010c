package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * The Json names equal the enum values, so serialised text matches toString().
 */
enum class OSTypeInfo(val value: kotlin.String) {

    @Json(name = "IOS")
    IOS("IOS"),

    @Json(name = "ANDROID")
    ANDROID("ANDROID");

    /**
     * Override [toString()] to return the value instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    companion object

}
