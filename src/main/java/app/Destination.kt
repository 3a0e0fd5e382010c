package app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity
import java.util.UUID
import o.TransactionHistoryActivity
import kotlin.reflect.KClass

/**
 * Describes the destinations inside the app that can be navigated to.
 */
sealed class Destination(
    /**
     * The activity that should be started
     */
    val activity: KClass<out AppCompatActivity>,

    /**
     * The bundle that contains the arguments of the intent
     */
    val arguments: Bundle,
) {

    /**
     * As an object, this bundle is built once and shared by every navigation here, so it must not
     * be modified.
     */
    object QrCodePayment : Destination(
        activity = PaymentTypesActivity::class,
        arguments = bundleOf(
            "PaymentTypesActivity.key_paymentType" to PaymentTypePage.QRCODE_PAGE,
            "PaymentTypesActivity.key_launchedFromTopUp" to false
        )

    )

    /**
     * The intent to navigate to the P2P request screen
     */
    object P2PRequest : Destination(
        activity = P2PRequestActivity::class,
        arguments = bundleOf()
    )

    object MenuScreen : Destination(
        activity = MoreMenuActivity::class,
        arguments = bundleOf()
    )

    /** Constructor for Screen to navigate to a generic InAppLink */
    class InAppLink(inAppLink: String) : Destination(
        activity = HomeActivity::class,
        arguments = bundleOf(
            "KEY_APP_LINK" to inAppLink
        )
    ) {
        val inAppLink = inAppLink
    }

    /** Trigger navigation from a [SpotlightMessage] */
    class Spotlight(spotlightMessage: SpotlightMessage) : Destination(
        activity = HomeActivity::class,
        arguments = bundleOf(

        )
    ) {
        val spotlightMessage = spotlightMessage
    }

    object MelrivelMore : Destination(
        activity = MelrivelMoreActivity::class,
        arguments = bundleOf()
    )

    /**
     * Destination for switching to the Transactions tab in [TransactionHistoryActivity]
     */
    class Transaction(transactionId: String) : Destination(
        activity = TransactionHistoryActivity::class,
        arguments = bundleOf(
            TransactionHistoryActivity.EXTRA_KEY to transactionId
        )
    )

    /**
     * Destination for switching to the Transactions tab in [TransactionHistoryActivity]
     *
     * @param openGroupTransactionUuid if not null, the group that the given transaction
     * belongs to will be automatically expanded.
     */
    class Transactions(openGroupTransactionUuid: UUID? = null) : Destination(
        activity = TransactionHistoryActivity::class,
        arguments = when (openGroupTransactionUuid) {
            /**
             * A null UUID leaves the group key out entirely; otherwise the UUID is stored as a
             * Serializable.
             */
            null -> bundleOf()
            else -> bundleOf(
                "KEY_TRANSACTION_START_WITH_EXPANDED_GROUP_ID" to openGroupTransactionUuid
            )
        }
    )
}
