/*
 * Lists transaction types; each one maps through @Json to an identical JSON string, and toString
 * returns that same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName", "unused")
enum class UofTransactionTypeInfo(val value: String) {

    @Json(name = "UNDEFINED")
    UNDEFINED("UNDEFINED"),

    @Json(name = "CUSTOMER_INITIATED")
    CUSTOMER_INITIATED("CUSTOMER_INITIATED"),

    @Json(name = "RECURRING")
    RECURRING("RECURRING"),

    @Json(name = "UNSCHEDULED")
    UNSCHEDULED("UNSCHEDULED"),

    @Json(name = "INSTALLMENT")
    INSTALLMENT("INSTALLMENT");

    /**
     * Returning the wire string means string templates and concatenation produce the JSON form
     * rather than the constant name.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
