/*
 * Renders the contacts part of a P2P confirmation result from P2PResultUiState and sends user
 * actions to P2PResultEvents. A header is shown when there is a single contact or hasContacts() is
 * true, and its label depends on the operation. A non-null single contact becomes one contact row.
 * Otherwise three split sections are listed: not registered, failed, successful. Each row wraps a
 * ContactView built by ContactViewFactory through AndroidView, and split rows may add an outlined
 * button that sends an SMS invite or reports a contact click.
 */
package o

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation

@Composable
fun ConfirmationDetailsP2PContactsCardItem(
    uiState: P2PResultUiState,
    p2PResultEvents: P2PResultEvents
) {
    // Only the header is inside this Column, so the content emitted below it is placed by whatever
    // layout calls this composable.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (uiState.contact != null || uiState.hasContacts()) {
            // A null operation gives an empty title, while the header itself is still drawn.
            val title = uiState.operation?.let {
                // The when is exhaustive over P2POperation, so a new enum value will not compile
                // until it gets a label here.
                @StringRes val text = when (it) {
                    P2POperation.SEND_MONEY -> ch.bcv.melrivel.R.string.pkapp_p2pConfirmationSuccess_text_recipient
                    // Requests and splits share the "request from" label, and only SEND_MONEY uses
                    // the recipient label.
                    P2POperation.REQUEST_MONEY,
                    P2POperation.SPLIT -> ch.bcv.melrivel.R.string.pkapp_p2pConfirmationSuccess_text_requestFrom
                }
                stringResource(text)
            } ?: ""

            P2pSectionHeader(
                Modifier.padding(
                    bottom = dimensionResource(
                        id = R.dimen.p2p_result_contact_list_separation
                    )
                ),
                title
            )
        }
    }

    // A single contact takes precedence: the split lists are not rendered at all when a contact is
    // present.
    if (uiState.contact != null) {
        P2pSendOrRequestCardItemContent(p2pSendOrRequestContact = uiState.contact)
    } else {
        P2pSplitCardItemContent(uiState, p2PResultEvents)
    }
}

@Composable
fun P2pSplitCardItemContent(
    uiState: P2PResultUiState,
    p2PResultEvents: P2PResultEvents
) {
    with(uiState) {
        // Sections appear in a fixed order: not registered, failed, then successful. An empty list
        // shows neither its title nor any rows.
        ContactsSection(
            ch.bcv.melrivel.R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_notRegisteredParticipants,
            notRegistered.isNotEmpty(),
            notRegistered,
            p2PResultEvents
        )

        ContactsSection(
            ch.bcv.melrivel.R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_failedRequests,
            failed.isNotEmpty(),
            failed,
            p2PResultEvents
        )

        // The top header shows when contact != null || hasContacts(), so this title appears
        // exactly when that header is hidden and the list is non-empty. The successful rows are
        // listed either way.
        ContactsSection(
            ch.bcv.melrivel.R.string.pkapp_p2pConfirmationPartialSuccessSplit_text_successfulRequests,
            contact == null && !hasContacts() && successful.isNotEmpty(),
            successful,
            p2PResultEvents
        )
    }
}

@Composable
fun P2pSendOrRequestCardItemContent(p2pSendOrRequestContact: ContactDetailsDto) {
    P2PResultContactItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contactDetailsDto = p2pSendOrRequestContact
    )
}

@Composable
fun ContactsSection(
    @StringRes sectionTitleRes: Int,
    showSectionTitle: Boolean,
    contacts: List<ContactItem>,
    p2PResultEvents: P2PResultEvents
) {
    if (showSectionTitle) {
        P2pSectionHeader(
            Modifier.padding(
                top = 8.dp,
                bottom = dimensionResource(id = R.dimen.p2p_result_contact_list_separation)
            ),
            stringResource(sectionTitleRes),
            false
        )
    }

    // Each row is emitted in list order, and an empty list adds nothing.
    contacts.forEach { item ->
        P2PSplitResultContactItem(item, p2PResultEvents)
    }
}

@Composable
fun P2PResultContactItem(
    modifier: Modifier,
    contactDetailsDto: ContactDetailsDto
) {
    // The factory builds the view once. Update pushes the current DTO into it, so recomposing with
    // a different contact refreshes the reused view. The height uses the same dimen the factory
    // sets.
    AndroidView(
        modifier = modifier.height(dimensionResource(id = R.dimen.p2p_result_contact_item_height)),
        factory = ContactViewFactory,
        update = { contactView ->
            contactView.setContact(contactDetailsDto)
        }
    )
}

@Composable
fun P2PSplitResultContactItem(item: ContactItem, p2PResultEvents: P2PResultEvents) {
    // The weights split a row 70/30 when the button is present. Without it, the contact is the
    // only weighted child and fills the row.
    Row(
        modifier = Modifier.padding(
            bottom = dimensionResource(id = R.dimen.p2p_result_contact_list_separation)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        P2PResultContactItem(
            modifier = Modifier.weight(70f),
            contactDetailsDto = item.contact
        )

        // The action button is shown only for an SMS invite or a contact without a URI
        if (item.sendSms || item.contact.uri?.let(Uri::parse) == null) {
            OutlinedButton(
                modifier = Modifier
                    .weight(30f)
                    .wrapContentHeight(),
                onClick = when {
                    item.sendSms -> { { p2PResultEvents.onSendSmsClick(item) } }
                    item.contact.uri?.let(Uri::parse) == null -> { { p2PResultEvents.onContactClick(item) } }
                    else -> EmptyCallback
                },
                border = ButtonDefaults.outlinedBorder.copy(
                    brush = SolidColor(MaterialTheme.colors.primary)
                )
            )
            {
                // The label follows the same order as onClick: an SMS invite shows the send text,
                // and a contact without a uri shows the save-contact text.
                val text = when {
                    item.sendSms -> stringResource(ch.bcv.melrivel.R.string.pkapp_p2pConfirmationPartialSuccessSplit_button_sendSms)
                    item.contact.uri?.let(Uri::parse) != null -> ""
                    else -> stringResource(ch.bcv.melrivel.R.string.pkapp_p2pConfirmationSuccessSplit_button_saveContact)
                }

                Text(
                    text = text,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
