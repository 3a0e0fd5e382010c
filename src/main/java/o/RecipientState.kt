/*
 * A recipient is either loaded Data with IBAN, reference and address, an Error, or Empty.
 */
package o

sealed interface RecipientState {

    data class Data(
        internal val recipientIban: String,
        internal val userReference: String,
        internal val recipientAddress: String
    ) : RecipientState

    data class Error(val errorData: ErrorData) : RecipientState

    object Empty : RecipientState
}
