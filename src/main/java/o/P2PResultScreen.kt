/*
 * Renders the result screen of a peer-to-peer payment. The entry composable sends the back gesture
 * to the confirm action, passes review info to the events once it is present, and hands off to
 * Content. Content decides whether ResultScaffold gets an amount-and-contacts card or a bare
 * margin slot. The card lists only the items whose data is present: an amount item titled by
 * operation type, and a contacts card.
 */
package o

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import java.math.BigDecimal

@Composable
fun P2PResultScreen(
    resultUiState: P2PResultUiState,
    p2PResultUiState: P2PResultDetails,
    resultEvents: P2PResultActions,
    p2PResultEvents: P2PResultEvents,
) {
    // Catches system back so that leaving the screen goes through onConfirm with the current
    // operation and note.
    BackHandler {
        resultEvents.onConfirm(resultUiState.operation, resultUiState.note)
    }

    // Hands the review info to the events once it is available.
    val reviewInfo = p2PResultUiState.reviewInfo
    if (reviewInfo != null) {
        // Keyed on Unit, the effect runs once per entry into composition, so recomposition does
        // not resend the same review info.
        LaunchedEffect(Unit) {
            p2PResultEvents.onReviewReady(reviewInfo)
        }
    }

    Content(resultUiState, p2PResultUiState, resultEvents, p2PResultEvents)
}

@Composable
private fun Content(
    resultUiState: P2PResultUiState,
    p2PResultUiState: P2PResultDetails,
    resultEvents: P2PResultActions,
    p2PResultEvents: P2PResultEvents,
) {
    // True only when there is no amount and no contact, e.g. amount null and hasContacts() false;
    // the slot then gets ContentMargins.noMargins() instead of the card.
    val noMargins = resultUiState.amount == null && !p2PResultUiState.hasContacts()

    val showAmountAndContacts: @Composable (Modifier) -> Unit =
        if (noMargins) {
            ContentMargins.noMargins()
        } else {
            { modifier ->
                AmountAndContactsCard(
                    modifier = modifier,
                    amount = resultUiState.amount,
                    p2PResultUiState = p2PResultUiState,
                    p2PResultEvents = p2PResultEvents,
                )
            }
        }

    ResultScaffold(resultUiState, resultEvents, showAmountAndContacts)
}

@Composable
private fun AmountAndContactsCard(
    modifier: Modifier,
    amount: BigDecimal?,
    p2PResultUiState: P2PResultDetails,
    p2PResultEvents: P2PResultEvents,
) {
    val elements = buildList<@Composable () -> Unit> {
        // An amount alone is not enough; amountInfo or a note must also exist, so this list can
        // end up empty.
        if (amount != null && (p2PResultUiState.amountInfo != null || p2PResultUiState.hasNote())) {
            add {
                P2PAmountCardItem(p2PResultUiState.operation, amount)
            }
        }
        if (p2PResultUiState.hasContacts()) {
            add {
                ContactsCard(p2PResultUiState, p2PResultEvents)
            }
        }
    }

    CardColumn(modifier, elements)
}

@Composable
private fun P2PAmountCardItem(
    p2pOperation: P2POperation?,
    amount: BigDecimal?,
) {
    // A null operation gives a null title, which orEmpty turns into an empty string.
    val amountText = p2pOperation?.let {
        // The when has no else branch, so each P2POperation case must be listed here for it to
        // compile.
        val resId = when (it) {
            P2POperation.SPLIT,
            P2POperation.REQUEST_MONEY,
            -> R.string.pkapp_p2pConfirmationSuccess_text_requestedAmount

            P2POperation.SEND_MONEY -> R.string.pkapp_p2pConfirmationSuccess_text_amount
        }
        stringResource(resId)
    }

    AmountCard(amount = amount, title = amountText.orEmpty())
}
