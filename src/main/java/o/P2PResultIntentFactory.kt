/*
 * Builds the Intents that open P2PResultActivity, passing all screen content as string-keyed
 * extras. Error, timeout and dialog screens are each built in one call. Success screens start from
 * resultIntent, which carries the amount and optional contact, and successIntent then adds a
 * title, an analytics screen name and a button for one of three cases. The add*Extras helpers
 * change an Intent that is already built and reuse the ResultActivityButton,
 * ResultActivityButton2, ResultActivityButtonHint and ResultActivityButtonStartActivityIntent
 * keys. A later putExtra on the same key replaces the earlier value.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.UIContext
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import java.math.BigDecimal
import javax.inject.Inject
import common.IntentFactory as ActivityIntentFactory
import payment.AmountFormatter

class P2PResultIntentFactory @Inject constructor(
    @UIContext val context: Context,
    view: ActivityIntentFactory,
    private val systemIntentFactory: SystemIntentFactory,
    val notificationManagerCompat: NotificationManagerCompat
) {
    /**
     * Sets ResultActivityError to true. A null body or screen name leaves that key absent rather
     * than storing null.
     */
    fun errorIntent(
        screenName: String? = null,
        title: String,
        body: String? = null,
        button: String
    ): Intent {
        val errIntent = ActivityIntentFactory.createIntent(context, P2PResultActivity::class.java)
        errIntent.putExtra("ResultActivityError", true)
        errIntent.putExtra("ResultActivityTitle", title)
        errIntent.putExtra("ResultActivityButton", button)
        body?.let { errIntent.putExtra("ResultActivityBody", it) }
        screenName?.let { errIntent.putExtra("ResultActivityAnalyticsScreenName", it) }
        return errIntent
    }

    /**
     * Like errorIntent, but flagged with ResultActivityWarningTimeout. When button2 is null, no
     * ResultActivityButton2 key is written.
     */
    fun timeoutIntent(
        screenName: String?,
        title: String,
        button: String,
        button2: String? = null
    ): Intent {
        val timeoutIntent = ActivityIntentFactory.createIntent(context, P2PResultActivity::class.java)
        timeoutIntent.putExtra("ResultActivityWarningTimeout", true)
        timeoutIntent.putExtra("ResultActivityTitle", title)
        timeoutIntent.putExtra("ResultActivityButton", button)
        button2?.let { timeoutIntent.putExtra("ResultActivityButton2", it) }
        screenName?.let { timeoutIntent.putExtra("ResultActivityAnalyticsScreenName", it) }
        return timeoutIntent
    }

    /**
     * isUnregistered is checked before isDormant, so a call with both true takes the unregistered
     * branch and never writes the dormant extra. Every branch sets the title, the screen name and
     * the main button.
     */
    fun successIntent(
        amount: BigDecimal,
        contact: ContactDetailsDto?,
        isUnregistered: Boolean,
        isDormant: Boolean
    ): Intent {
        val resultIntent = resultIntent(amount, contact)
        resultIntent.putExtra("P2PResultActivityP2POperation", P2POperation.SEND_MONEY)
        if (isUnregistered) {
            resultIntent.putExtra(
                "ResultActivityTitle",
                context.getString(R.string.pkapp_p2pConfirmationSuccessSendReservationToUnregistered_text)
            )
            resultIntent.putExtra("ResultActivityAnalyticsScreenName", "/p2p/confirmation/success/SendToUnregistered")
            resultIntent.putExtra(
                "ResultActivityButton",
                context.getString(R.string.pkapp_p2pConfirmationSuccessSendToUnregister_button)
            )
            // The SMS action is added only when both the contact and its phone number are present.
            contact?.phoneNumber?.let {
                addSmsExtras(resultIntent, R.string.pkapp_smsSendToUnregister_text, amount, it)
            }
        } else if (isDormant) {
            resultIntent.putExtra(
                "ResultActivityTitle",
                context.getString(R.string.pkapp_p2pConfirmationDormant_text_moneyTransferPending)
            )
            resultIntent.putExtra(
                "ResultActivityAnalyticsScreenName",
                "/p2p/confirmation/success/p2pConfirmationDormant"
            )
            // isDormant is always true in this branch.
            resultIntent.putExtra("ResultActivityDormantUser", isDormant)
            resultIntent.putExtra(
                "ResultActivityButton",
                context.getString(R.string.pkapp_p2pConfirmationDormant_button_close)
            )
        } else {
            resultIntent.putExtra(
                "ResultActivityTitle",
                context.getString(R.string.pkapp_p2pConfirmationSuccessSend_text)
            )
            resultIntent.putExtra("ResultActivityAnalyticsScreenName", "/p2p/confirmation/success/send")
            resultIntent.putExtra(
                "ResultActivityButton",
                context.getString((R.string.pkapp_p2pConfirmationSuccess_button))
            )
            // A contact whose uri is null makes this test true, so it gets the add-contact extras,
            // which overwrite the button set just above. The notification check is reached only
            // when there is no contact or the contact has a uri.
            if (contact != null && contact.uri?.let { Uri.parse(it) } == null) addUnknownNumberExtras(resultIntent, contact)
            else if (!notificationManagerCompat.areNotificationsEnabled()) addNotificationOffExtras(resultIntent)
        }
        return resultIntent
    }

    /** The amount input: the title and hint, and the amount already entered, if any. */
    fun createIntent(title: String?, hint: String, amount: String?, currency: String): Intent {
        val intent = ActivityIntentFactory.createIntent(context, P2PResultActivity::class.java)
        title?.let { intent.putExtra("ResultActivityTitle", it) }
        // The hint and currency are joined with one space: "Amount" and "CHF" give "Amount CHF".
        intent.putExtra("ResultActivityBody", "$hint $currency")
        // "12.50" is stored as a BigDecimal. Text that does not parse, such as "12,50", leaves the
        // amount out instead of throwing.
        amount?.toBigDecimalOrNull()?.let { intent.putExtra("ResultActivityAmount", it) }
        return intent
    }

    /** A dialog with a message and one action; the caller closes its flow when it returns. */
    fun createDialogIntent(title: String?, message: String, actionLabel: String): Intent {
        val intent = ActivityIntentFactory.createIntent(context, P2PResultActivity::class.java)
        title?.let { intent.putExtra("ResultActivityTitle", it) }
        intent.putExtra("ResultActivityBody", message)
        intent.putExtra("ResultActivityButton", actionLabel)
        return intent
    }

    /**
     * Carries only the amount and, when present, the contact. Callers add the title and buttons,
     * as successIntent does.
     */
    fun resultIntent(amount: BigDecimal, contact: ContactDetailsDto?): Intent {
        val successIntent = ActivityIntentFactory.createIntent(context, P2PResultActivity::class.java)
        successIntent.putExtra("ResultActivityAmount", amount)
        contact?.let { successIntent.putExtra("P2PResultActivityReceiverContact", it) }
        return successIntent
    }

    /**
     * Writes the hint, both buttons and the start-activity intent. The DTO, even when null, goes
     * unchanged to createAddContactIntent.
     */
    fun addUnknownNumberExtras(intent: Intent, contactDetailsDto: ContactDetailsDto?) {
        val addContactIntent = SystemIntentFactory.createAddContactIntent(contactDetailsDto)
        intent.putExtra(
            "ResultActivityButtonHint",
            context.getString(R.string.pkapp_p2pConfirmationSuccessUnknownNumber_text)
        )
        intent.putExtra(
            "ResultActivityButton",
            context.getString(R.string.pkapp_p2pConfirmationSuccessUnknownNumber_button_addContact)
        )
        intent.putExtra(
            "ResultActivityButton2",
            context.getString(R.string.pkapp_p2pConfirmationSuccessUnknownNumber_button_close)
        )
        intent.putExtra("ResultActivityButtonStartActivityIntent", addContactIntent)
    }

    /**
     * Uses the same four keys as addUnknownNumberExtras, but takes the start-activity intent from
     * the injected systemIntentFactory instance.
     */
    fun addNotificationOffExtras(intent: Intent) {
        intent.putExtra(
            "ResultActivityButtonHint",
            context.getString(R.string.pkapp_p2pSendMoneyConfirmationSendNotificationOff_text)
        )
        intent.putExtra(
            "ResultActivityButton",
            context.getString(R.string.pkapp_p2pSendMoneyConfirmationNnotificationOff_button_turnON)
        )
        intent.putExtra(
            "ResultActivityButton2",
            context.getString(R.string.pkapp_p2pSendMoneyConfirmationNnotificationOff_button_deny)
        )
        intent.putExtra("ResultActivityButtonStartActivityIntent", systemIntentFactory.createNotificationSettingsIntent())
    }

    /**
     * Writes only the start-activity intent. messageRes is formatted with the formatted amount as
     * its one argument, so the string needs a placeholder for it.
     */
    fun addSmsExtras(intent: Intent, messageRes: Int, sendAmount: BigDecimal, phoneNumber: String?) {
        val amount = AmountFormatter.format(sendAmount)
        val sendSmsIntent = SystemIntentFactory.createSmsIntent(phoneNumber, context.getString(messageRes, amount))
        intent.putExtra(
            "ResultActivityButtonStartActivityIntent",
            sendSmsIntent
        )
    }

    companion object {
        /**
         * Uses the same analytics key as the builders, so calling it afterwards replaces their
         * screen name.
         */
        fun putScreenName(intent: Intent, screenName: String) {
            intent.putExtra("ResultActivityAnalyticsScreenName", screenName)
        }
    }
}
