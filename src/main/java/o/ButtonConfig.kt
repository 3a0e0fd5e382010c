/*
 * Describes the buttons a screen shows: a primary label given as a string resource or a plain
 * string, an optional hint and an optional secondary label resource. The objects are fixed
 * configurations. CloseButton is open, so the offline, timeout and browser-to-app variants still
 * match CloseButton in type checks. ReceiptButton also carries a receipt URL and a label supplied
 * at runtime.
 */
package o

import ch.bcv.melrivel.R

sealed class ButtonConfig(
    @JvmField val primaryButtonTextRes: Int? = null,
    @JvmField val primaryButtonString: String? = null,
    @JvmField val buttonActionsHint: String? = null,
    @JvmField val secondaryButtonTextRes: Int? = null
) {
    /**
     * Equality and hashCode use only primaryButtonTextRes, buttonActionsHint and
     * secondaryButtonTextRes, so two ReceiptButtons with different labels or URLs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonConfig) return false
        if (primaryButtonTextRes != other.primaryButtonTextRes) return false
        if (buttonActionsHint != other.buttonActionsHint) return false
        if (secondaryButtonTextRes != other.secondaryButtonTextRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = primaryButtonTextRes ?: 0
        result = 31 * result + (buttonActionsHint?.hashCode() ?: 0)
        result = 31 * result + (secondaryButtonTextRes ?: 0)
        return result
    }

    object EmptyButton : ButtonConfig()

    open class CloseButton(primaryButtonTextRes: Int = R.string.pkapp_paymentPairing_button_close) :
        ButtonConfig(primaryButtonTextRes = primaryButtonTextRes)

    object ConfirmButton : ButtonConfig(primaryButtonTextRes = R.string.pkapp_paymentPairing_button_confirm)

    object PayNowButton : ButtonConfig(primaryButtonTextRes = R.string.pkapp_paymentPairingConfirmationPayNow_button_payNow)

    object OfflineOkButton : CloseButton(primaryButtonTextRes = R.string.offline_payment_notification_confirmation_ok)

    object TimeoutCloseButton : CloseButton(primaryButtonTextRes = R.string.pkapp_paymentPairingFeTimeout_button_close)

    object PayAndMandatoryRegisterButton :
        ButtonConfig(primaryButtonTextRes = R.string.pkapp_paymentAndUofRegistrationConfirmation_button_payAndMandatoryRegister)

    object PayAndOptionalRegisterButton : ButtonConfig(
        primaryButtonTextRes = R.string.pkapp_paymentAndUofRegistrationConfirmation_button_payAndOptionalRegister,
        secondaryButtonTextRes = R.string.pkapp_paymentAndUofRegistrationConfirmation_button_pay
    )

    object BrowserToAppCloseButton : CloseButton(primaryButtonTextRes = R.string.pkapp_browserToAppConfirmationFailedAndroi_button_close)

    /**
     * Its label comes from primaryButtonString, so primaryButtonTextRes stays null.
     */
    class ReceiptButton(
        @JvmField val receiptUrl: String,
        receiptButtonText: String
    ) : ButtonConfig(
        primaryButtonString = receiptButtonText,
        secondaryButtonTextRes = R.string.pkapp_P2_1_Pay_06_2
    )
}
