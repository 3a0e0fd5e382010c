/*
 * Lists the bank connection states, mapping each constant to the identical JSON string through
 * @Json and returning that string from toString.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class BankConnectionStateInfo(val value: kotlin.String) {

    @Json(name = "PROCESSING")
    PROCESSING("PROCESSING"),
    @Json(name = "RELEASED")
    RELEASED("RELEASED"),
    @Json(name = "REJECTED")
    REJECTED("REJECTED"),
    @Json(name = "CANCELLED")
    CANCELLED("CANCELLED"),
    ;

    override fun toString(): kotlin.String = value

    companion object
}
