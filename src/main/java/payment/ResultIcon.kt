package payment

/** The icon a payment result screen shows above its title. */
sealed class ResultIcon {
    object Pulsing : ResultIcon()
    object Progress : ResultIcon()
    object Success : ResultIcon()
    object Cancel : ResultIcon()
    object Timeout : ResultIcon()
    object Unavailable : ResultIcon()
    object UofRegistration : ResultIcon()
    object NoUofRegistration : ResultIcon()

    /** The plain icon of the result's type; every plain icon is the same. */
    class Plain : ResultIcon() {
        override fun equals(other: Any?): Boolean = other is Plain

        override fun hashCode(): Int = Plain::class.hashCode()
    }

    /** A receipt link under the result, opened from a button with the given text. */
    data class Receipt(val receiptUrl: String, val receiptButtonText: String) : ResultIcon()
}
