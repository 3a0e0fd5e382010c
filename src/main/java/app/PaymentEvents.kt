/*
 * Bundles the handlers a payment screen calls for primary and secondary buttons, cancel,
 * retry-cancel, dialog dismissal, screen closing, additional auth tokens, the pay-later toggle and
 * the terms-and-conditions link and checkbox.
 */
package app

import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult

/**
 * Every handler yields a CallbackResult; the internal properties can only be read inside this
 * module.
 */
data class PaymentEvents(
    val onPrimaryButtonClick: Callback<ButtonEvent, CallbackResult>,
    val onSecondaryButtonClick: Callback<ButtonEvent, CallbackResult>,
    internal val onAdditionalAuthTokenObtained: Callback<List<String>, CallbackResult>,
    val onCancelClick: Action<CallbackResult>,
    internal val onCloseScreen: Callback<CloseResult, CallbackResult>,
    internal val onRetryCancelClick: Action<CallbackResult>,
    internal val onDismissDialog: Action<CallbackResult>,
    val onPayLaterToggled: Callback<Boolean, CallbackResult>,
    val onTermsAndConditionsLinkClicked: Callback<String, CallbackResult>,
    val onTermsAndConditionsCheckChanged: Callback<Boolean, CallbackResult>
)
