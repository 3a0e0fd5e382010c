package app

/**
 * The errors the SMS code screen tells apart; each picks its own dialog.
 */
sealed class VerificationError {
  data class GeneralError(val throwable: Throwable) : VerificationError()
  data class BusinessError(val message: String? = null) : VerificationError()
  data class RequestError(val throwable: Throwable) : VerificationError()
  object PinLocked : VerificationError()
  object PinReset : VerificationError()
  object MtanLimitExceeded : VerificationError()
  object UserBanned : VerificationError()
}
