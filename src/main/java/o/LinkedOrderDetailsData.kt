/*
 * Value holder that pairs a credit provider name with linked order details; equality, hashing and
 * text all use both fields.
 */
package o

class LinkedOrderDetailsData(
    val creditProviderName: String,
    val details: LinkedOrderDetails
){
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is LinkedOrderDetailsData) return false

        if (creditProviderName != other.creditProviderName) return false;
        if (details != other.details) return false;

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = creditProviderName.hashCode()
        // The result is 31 × name hash + details hash, so objects that are equal on both fields
        // also hash alike.
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "LinkedOrderDetailsData(creditProviderName=$creditProviderName, details=$details)"
    }
}
