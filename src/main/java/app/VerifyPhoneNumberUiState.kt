package app

/**
 * What the SMS code screen shows: the code typed so far (phoneNumber), the number the code went
 * to, whether a request runs and the error to show.
 */
data class VerifyPhoneNumberUiState(
    val phoneNumber: String = "",
    val sentToNumber: String = "",
    val loadingState: Boolean = false,
    val errorType: VerifyPhoneNumberError? = null,
)

/** The SMS code screen's errors: IncorrectCode is shown under the field, the others as dialogs. */
sealed class VerifyPhoneNumberError {
    data class Message(val message: String?) : VerifyPhoneNumberError()
    data class Text(val text: String?) : VerifyPhoneNumberError()
    data class IncorrectCode(val message: String?) : VerifyPhoneNumberError()
    object EnterSecurityPin : VerifyPhoneNumberError()
    object PinLocked : VerifyPhoneNumberError()
    object UserBanned : VerifyPhoneNumberError()
    object InvalidMtanLimitExceeded : VerifyPhoneNumberError()
}
