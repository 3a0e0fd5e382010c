/*
 * Holds composable lambdas: an empty content slot that ignores its Modifier, and a preview that
 * renders the result screen with fixed sample data.
 */
package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState

import java.math.BigDecimal
import java.util.UUID

object P2PResultScreenSingletons {
    val emptyContent: @Composable (Modifier) -> Unit = {}

    /**
     * The preview builds a success confirmation with an amount of ten and three recipients in
     * success, not-registered and failed states, each with a random UUID. It passes no-op
     * navigation and result callbacks.
     */
    val previewContent: @Composable () -> Unit = {
        val topAppBarStyle = ConfirmationType.CONFIRMATION_TYPE_SUCCESS
        val bd = BigDecimal.TEN
        val confirmTransactionViewType = ConfirmationData(true, topAppBarStyle, "Title", "Subtitle",
            null, bd, null, null, null, null, null, 4000)

        val rp1 = P2PRecipientResult(
            ContactDetailsDto("Rick Steve", "41719999999"), true,
            ResultState.SUCCESS, "3", UUID.randomUUID())

        val rp2 = P2PRecipientResult(
            ContactDetailsDto("Anna", "41799999999"), true,
            ResultState.NOT_REGISTERED, "13.3", UUID.randomUUID())
        val rp3 = P2PRecipientResult(ContactDetailsDto("Bob", "41799119999"), false,
            ResultState.FAILED, "10.3", UUID.randomUUID())


        P2PResultScreens.ResultScreen(confirmTransactionViewType,
            P2PResultData(
                null,
                listOf<P2PRecipientResult>(rp1, rp2, rp3),
                null, null, 13
            ),
            NavigationCallbacks({}, {}, {_,_->}),
            ResultCallbacks(
                {},{},{}

            )
        )
    }
}
