package app

/**
 * State of the SMS code screen: the number the code was sent to, whether a check is running and
 * the error to show, if any.
 */
data class VerificationState(
  val phoneNumber: String,
  val typing: Boolean = false,
  val error: VerificationError? = null,
)
