/*
 * Models each screen state of a payment flow as a subclass of one sealed type, holding the title,
 * body, amount, icon and confirmation type that a composable screen shows. Most subclasses fix
 * these values through the base constructor, passing a title string resource positionally. A few
 * override the composable title or body getters to format text from their own private fields. Text
 * is resolved only when those getters are read inside composition, since they call stringResource.
 * Equality and hashing are hand-written over the base display fields only, so the flags and the
 * subclass-private fields do not take part.
 */
package payment

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import java.math.BigDecimal

/**
 * A non-null titleResId wins over titleText. The four boolean flags are left out of equals and
 * hashCode.
 */
sealed class PaymentResult(
    @StringRes private val titleResId: Int? = null,
    private val titleText: String = "",
    internal val bodyText: String = "",
    @StringRes private val bodyResId: Int? = null,
    val amount: BigDecimal? = null,
    val icon: ResultIcon,
    val type: ConfirmationType,
    val isPayLaterSelected: Boolean = false,
    val shouldShowPaymentOptionItem: Boolean = false,
    val requiresPersonalDataSubmission: Boolean = false,
    val termsAndConditionsAccepted: Boolean = false,
) {

    /**
     * Falls back to titleText when no resource id is set, so a subclass that passes none shows
     * titleText as given.
     */
    @get:Composable
    open val title: String?
        get() = titleResId?.let { stringResource(it) } ?: titleText

    /**
     * Resolves only bodyResId and yields null when it is unset. bodyText is not read here.
     */
    @get:Composable
    open val body: String?
        get() = bodyResId?.let { stringResource(id = it) }

    /**
     * The first positional argument fills titleResId. termsAndConditionsAccepted has no default,
     * so every caller must state it.
     */
    class Confirmation(
        amount: BigDecimal,
        isPayLaterSelected: Boolean = false,
        requiresPersonalDataSubmission: Boolean = false,
        termsAndConditionsAccepted: Boolean
    ) :
        PaymentResult(
            R.string.pkapp_paymentPairing_hint_confirmation,
            amount = amount,
            icon = ResultIcon.Pulsing,
            type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
            isPayLaterSelected = isPayLaterSelected,
            shouldShowPaymentOptionItem = false,
            requiresPersonalDataSubmission = requiresPersonalDataSubmission,
            termsAndConditionsAccepted = termsAndConditionsAccepted,
        )

    /**
     * Uses the same title, icon and type as Confirmation, but leaves every flag at its default
     * false.
     */
    class AmountConfirmation(amount: BigDecimal) :
        PaymentResult(
            R.string.pkapp_paymentPairing_hint_confirmation,
            amount = amount,
            icon = ResultIcon.Pulsing,
            type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
        )

    /**
     * showTimeout picks the type: true gives NEUTRAL_PROGRESSING and false gives
     * NEUTRAL_PROGRESSING_INIT. Unlike most results that carry an amount, amount may be null here.
     */
    class Transacting(
        amount: BigDecimal?,
        showTimeout: Boolean,
        shouldShowPaymentOptionItem: Boolean
    ) :
        PaymentResult(
            R.string.pkapp_paymentPairing_preparationHint,
            amount = amount,
            icon = ResultIcon.Progress,
            type = if (showTimeout)
                ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING
            else
                ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING_INIT,
            shouldShowPaymentOptionItem = shouldShowPaymentOptionItem
        )

    /**
     * mandatoryUofRegistration drives both the icon and the body hint, so the two always agree.
     */
    class PaymentWithUofRegistration(
        amount: BigDecimal,
        private val merchantName: String,
        private val mandatoryUofRegistration: Boolean,
    ) : PaymentResult(
        R.string.pkapp_paymentAndUofRegistrationConfirmation_title_confirmation,
        amount = amount,
        icon = if (mandatoryUofRegistration) ResultIcon.UofRegistration else ResultIcon.NoUofRegistration,
        type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
    ) {
        override val body: String
            // Picks the mandatory or optional hint resource and passes merchantName to
            // StringFormatter.format as its argument. The base gets no bodyResId, so this getter
            // is the only source of the body.
            @Composable get() =
                StringFormatter.format(
                    stringResource(if (mandatoryUofRegistration) R.string.pkapp_paymentAndUofRegistrationConfirmation_hint_mandatoryUofRegistration else R.string.pkapp_paymentAndUofRegistrationConfirmation_hint_optionalUofRegistration),
                    merchantName
                )
    }

    /**
     * Carries both a title and a body resource but no amount.
     */
    object PreAuthConfirmation :
        PaymentResult(
            R.string.pkapp_paymentPreAuthConfirmation_title_confirmation,
            bodyResId = R.string.pkapp_paymentPreAuthConfirmation_hint_reservedAmount,
            icon = ResultIcon.Pulsing,
            type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
        )

    /**
     * Uses the same title resource as Transacting, but the type is fixed to NEUTRAL_PROGRESSING
     * and there is no amount.
     */
    object Preparing :
        PaymentResult(
            R.string.pkapp_paymentPairing_preparationHint,
            icon = ResultIcon.Progress,
            type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING,
        )

    object ReturnToBrowser :
        PaymentResult(
            R.string.pkapp_browserToAppConfirmationFailedAndroi_text_returnToBrowser,
            icon = ResultIcon.Cancel,
            type = ConfirmationType.CONFIRMATION_TYPE_CANCEL,
        )

    object TimeoutWarning :
        PaymentResult(
            R.string.pkapp_paymentPairingFeTimeout_text_checkStatementEntries,
            icon = ResultIcon.Timeout,
            type = ConfirmationType.CONFIRMATION_TYPE_WARNING_TIMEOUT,
        )

    /**
     * Pairs the Success icon with the neutral success type.
     */
    object Offline :
        PaymentResult(
            R.string.pkapp_payPaymentConfirmationOffline_text,
            icon = ResultIcon.Success,
            type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_SUCCESS,
        )

    /**
     * The title comes from Invalid, based on errorCause. Among the base fields, type is what
     * differs between Cancelled and Rejected, while errorCause takes no part in equals.
     */
    class Cancelled(errorCause: ErrorCause) :
        Invalid(
            errorCause,
            ResultIcon.Plain(),
            ConfirmationType.CONFIRMATION_TYPE_CANCEL
        )

    class Rejected(errorCause: ErrorCause) :
        Invalid(errorCause, ResultIcon.Plain(), ConfirmationType.CONFIRMATION_TYPE_ERROR)

    /**
     * No title resource is passed, so title falls back to the default titleText.
     */
    class PayLaterUnavailable(
        amount: BigDecimal,
        private val errorKeyResId: Int?,
        private val errorKey: String?,
    ) :
        PaymentResult(
            amount = amount,
            icon = ResultIcon.Unavailable,
            type = ConfirmationType.CONFIRMATION_TYPE_PAY_LATER_UNAVAILABLE
        ) {

        // A direct resource id wins over the key name. When both are null, the body is null.
        override val body: String?
            @Composable get() =
                errorKeyResId?.let { stringResource(it) }
                    ?: errorKey?.let {
                        // Resolves the string resource by its key name
                        val lookup = ResourceLookup(LocalContext.current)
                        // getIdentifier returns 0 when no string has that key name, and
                        // the body is then null.
                        val resId = lookup.context.resources.getIdentifier(it, "string", lookup.context.packageName)
                        if (resId != 0) stringResource(resId) else null
                    }
    }

    /**
     * The base amount holds remainingAmount. confirmedAmount only feeds the title and is not
     * compared in equals.
     */
    class PartialPayment(
        private val confirmedAmount: BigDecimal,
        remainingAmount: BigDecimal,
    ) : PaymentResult(
        amount = remainingAmount,
        icon = ResultIcon.Plain(),
        type = ConfirmationType.CONFIRMATION_TYPE_WARNING,
    ) {

        override val title: String
            /**
             * Formats confirmedAmount with AmountFormatter into the partial-payment resource, then
             * appends a single space and the addition resource.
             */
            @Composable get() = StringFormatter.format(
                stringResource(R.string.pkapp_P2_1_Pay_Deckungspruefung_Teilzahlung_04_1),
                AmountFormatter.format(confirmedAmount)
            ) + " " + stringResource(R.string.pkapp_P2_1_Pay_Deckungspruefung_Teilzahlung_addition)
    }

    /**
     * isCredit picks the credit or the plain success title resource. Both cases share the SUCCESS
     * type.
     */
    class Success(val isCredit: Boolean, amount: BigDecimal) :
        PaymentResult(
            if (isCredit) R.string.pkapp_paymentPairing_hint_creditSuccess else R.string.pkapp_paymentPairing_hint_success,
            amount = amount,
            icon = ResultIcon.Plain(),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS,
        )

    /**
     * subtitle goes into bodyText. This is the only subclass that fixes
     * shouldShowPaymentOptionItem to true.
     */
    class OrderSuccess(subtitle: String, amount: BigDecimal) :
        PaymentResult(
            R.string.pkapp_paymentPayLaterSuccess_text_orderSuccessful,
            bodyText = subtitle,
            amount = amount,
            icon = ResultIcon.Plain(),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
            shouldShowPaymentOptionItem = true,
        )

    /**
     * The receipt link and button text travel inside the icon, so they take part in equals through
     * ResultIcon's own equality.
     */
    class ReceiptSuccess(subtitle: String, amount: BigDecimal, receiptUrl: String, receiptButtonText: String) :
        PaymentResult(
            R.string.pkapp_paymentPairing_hint_success,
            bodyText = subtitle,
            amount = amount,
            icon = ResultIcon.Receipt(receiptUrl, receiptButtonText),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
        )

    class PairingSuccess(subtitle: String, amount: BigDecimal) :
        PaymentResult(
            R.string.pkapp_paymentPairing_hint_success,
            bodyText = subtitle,
            amount = amount,
            icon = ResultIcon.Plain(),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
        )

    /**
     * Sets both bodyText and bodyResId. The body getter shows the resource, and subtitle is held
     * in bodyText.
     */
    class PreAuthSuccess(subtitle: String) :
        PaymentResult(
            R.string.pkapp_paymentPreAuthSuccess_text_success,
            bodyText = subtitle,
            bodyResId = R.string.pkapp_paymentPreAuthSuccess_hint_reservedAmount,
            icon = ResultIcon.Plain(),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
        )

    class PayAndRegister(subtitle: String, amount: BigDecimal) :
        PaymentResult(
            R.string.pkapp_paymentAndUofRegistrationSuccess_text_payAndRegister,
            bodyText = subtitle,
            amount = amount,
            icon = ResultIcon.Plain(),
            type = ConfirmationType.CONFIRMATION_TYPE_SUCCESS_PAYMENT,
        )

    /**
     * Subclasses supply only an ErrorCause, an icon and a type. The title is derived from the
     * cause, and no resource ids or amount are set.
     */
    sealed class Invalid(
        private val errorCause: ErrorCause,
        icon: ResultIcon,
        type: ConfirmationType,
    ) : PaymentResult(icon = icon, type = type) {

        override val title: String
            // Failure and Declined map to the same failure string. A throwable cause shows its
            // message, or an empty string when the throwable or its message is null.
            @Composable get() = when (errorCause) {
                ErrorCause.BalanceLimitExceeded -> stringResource(R.string.accountservice_balanceLimitExceeded)
                ErrorCause.InsufficientFunds -> stringResource(R.string.pkapp_paymentPairing_hint_insufficientFunds)
                ErrorCause.Failure -> stringResource(R.string.pkapp_paymentPairing_hint_failure)
                ErrorCause.Cancelled -> stringResource(R.string.pkapp_commonAlertPushPaymentCancel)
                ErrorCause.Declined -> stringResource(R.string.pkapp_paymentPairing_hint_failure)
                is ErrorCause.ThrowableCause -> errorCause.throwable?.message ?: ""
            }
    }

    /**
     * Checks the base display fields in order and stops at the first mismatch. The runtime
     * subclass itself is not compared, so two different subclasses with matching fields are equal.
     * BigDecimal equality also compares scale, so amounts 1.0 and 1.00 count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentResult) return false

        if (titleResId != other.titleResId) return false
        if (titleText != other.titleText) return false
        if (bodyText != other.bodyText) return false
        if (bodyResId != other.bodyResId) return false
        if (amount != other.amount) return false
        if (icon != other.icon) return false

        return type == other.type
    }

    /**
     * Mixes the same seven fields that equals compares, using the usual 31 multiplier, which keeps
     * the hash consistent with equals. Null resource ids and a null amount each contribute 0.
     */
    override fun hashCode(): Int {
        var result = titleResId ?: 0
        result = 31 * result + titleText.hashCode()
        result = 31 * result + bodyText.hashCode()
        result = 31 * result + (bodyResId ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + icon.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
