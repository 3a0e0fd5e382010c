package common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.ResultUiState
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.confirmation.p2p.dto.ResultState
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import o.P2PResultUiState
import o.P2PSplitContact
import o.ResultCallbacks
import o.ResultContent

/**
 * The result of a P2P operation: the shared result content with the operation's contacts, and the
 * review info handed to the activity once it is there.
 */
@Composable
fun P2PResultScreen(
    result: ResultUiState,
    p2pState: P2PResultUiState,
    callbacks: ResultCallbacks,
    p2pCallbacks: P2PCallbacks,
) {
    val reviewInfo = p2pState.reviewInfo
    if (reviewInfo != null) {
        LaunchedEffect(reviewInfo) {
            p2pCallbacks.onReviewReady(reviewInfo)
        }
    }

    // An automatic close goes back the same way as the back button.
    ResultContent(
        state = result,
        callbacks = callbacks,
        onGoBack = { callbacks.onBackHandled(true, result.isError) },
        resetGoBackTimer = {},
    ) {
        P2PContacts(p2pState, p2pCallbacks)
    }
}

/**
 * The one contact of a send or request; a split's contacts grouped by how their request ended,
 * those requested from only listed when every request went out.
 */
@Composable
private fun P2PContacts(state: P2PResultUiState, callbacks: P2PCallbacks) {
    val contact = state.p2pSendOrRequestContact
    if (contact != null || state.notRegisteredContacts.isNotEmpty() || state.failedContacts.isNotEmpty()) {
        state.p2pOperation?.let {
            Text(stringResource(if (it == P2POperation.SEND_MONEY) R.string.pkapp_p2pConfirmationSuccess_text_recipient
                else R.string.pkapp_p2pConfirmationSuccess_text_requestFrom))
        }
    }
    if (contact != null) {
        Text(contact.displayName?.ifBlank { null } ?: contact.phoneNumber ?: "")
        return
    }
    ContactsSection(R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_notRegisteredParticipants, state.notRegisteredContacts, callbacks)
    ContactsSection(R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_failedRequests, state.failedContacts, callbacks)
    if (state.isFullySuccessful()) {
        ContactsSection(R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_successfulRequests, state.successfulContacts, callbacks)
    }
}

/** A contact not registered is invited by SMS; one not in the address book can be saved there. */
@Composable
private fun ContactsSection(@StringRes title: Int, contacts: List<P2PSplitContact>, callbacks: P2PCallbacks) {
    if (contacts.isEmpty()) return
    Text(stringResource(title))
    contacts.forEach { item ->
        Row {
            Text(item.displayName)
            if (item.resultState == ResultState.NOT_REGISTERED) {
                OutlinedButton(onClick = { callbacks.onInviteContact(item) }) {
                    Text(stringResource(R.string.pkapp_p2pConfirmationPartialSuccessSplit_button_sendSms))
                }
            } else if (item.contact.uri == null) {
                OutlinedButton(onClick = { callbacks.onCreateContact(item) }) {
                    Text(stringResource(R.string.pkapp_p2pConfirmationSuccessSplit_button_saveContact))
                }
            }
        }
    }
}
