/*
 * Renders the top-up-by-bank-transfer screen inside a scaffold whose title and back action stay
 * the same for every state, while the body is picked from the UI state. A QR-bill state shows its
 * button content, a loading state shows the indicator, and a bank-transfer state shows Content.
 * Content splits the screen into a scrolling block and a fixed bottom block. The scrolling block
 * holds info texts and three copyable fields (IBAN, reference, address). The fixed block holds the
 * request-QR-bill text and button. Each CopyableField uses ConstraintLayout with the Title, Value,
 * CopyButton and Warning constraint objects, and copies its value through CopyToClipboardAction
 * when its icon is tapped.
 */
@file:Suppress("DEPRECATION_ERROR")

package o

import app.LoadByIbanEvents
import app.LoadingIndicator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ch.bcv.melrivel.R

@Composable
fun LoadByIbanScreen(
    uiState: LoadByIbanUiState,
    events: LoadByIbanEvents,
) {
    TopUpScaffold(
        title = stringResource(id = R.string.pkapp_topUpCreditPayment_header_payment),
        onBack = events.onBackClicked,
    ) {
        // Any state other than these three leaves the scaffold body empty.
        when (uiState) {
            is LoadByIbanUiState.QrBill -> QrBillContent(uiState.button)
            is LoadByIbanUiState.BankTransfer -> {
                Content(
                    data = uiState,
                    onRequestQrBillViaEmailClicked = events.onRequestQrBillViaEmailClicked
                )
            }
            LoadByIbanUiState.Loading -> LoadingIndicator(true)
            else -> {
                // do nothing
            }
        }
    }
}

@Composable
fun Content(
    data: LoadByIbanUiState.BankTransfer,
    onRequestQrBillViaEmailClicked: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1 gives this column all height left after the unweighted bottom column is
        // measured, so only this part scrolls and the bottom block stays pinned.
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(scrollState)) {
            // Information text
            LoadByIbanInfoText()
            // Only domestic transfers info text
            OnlyDomesticTransfersInfoText()
            // Bank transfer information
            BankTransferInformation(data)
        }
        // Unweighted, so it takes its natural height at the bottom of the screen.
        Column {
            // Request QR-Bill info text
            RequestQRBillInfoText()
            // Button
            RequestQRBillButton(onRequestQrBillViaEmailClicked)
        }
    }
}

@Composable
fun LoadByIbanInfoText() {
    Text(
        text = stringResource(R.string.pkapp_topUpCreditPayment_text_notes),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun OnlyDomesticTransfersInfoText() {
    Text(
        text = stringResource(R.string.pkapp_topUpCreditPayment_title_bankInformation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp
            ),
        style = MaterialTheme.typography.caption
    )
}

@Composable
fun BankTransferInformation(
    data: LoadByIbanUiState.BankTransfer,
) {
    // The background is applied before the padding, so the surface colour spans the full width,
    // including the 16dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only between fields, so there are two dividers for three fields.
        RecipientIban(data.recipientIban)
        FieldDivider()
        UserReference(data.userReference)
        FieldDivider()
        RecipientAddress(data.recipientAddress)
    }
}

@Composable
fun RecipientIban(recipientIban: String) {
    CopyableField(
        title = stringResource(R.string.pkapp_topUpCreditPayment_title_iban),
        value = recipientIban,
        accessibilityCopyButtonString = stringResource(R.string.pkapp_topUpCreditPayment_button_accessibilityCopyIban),
    )
}

@Composable
fun UserReference(userReference: String) {
    CopyableField(
        title = stringResource(R.string.pkapp_topUpCreditPayment_title_reference),
        value = userReference,
        accessibilityCopyButtonString = stringResource(R.string.pkapp_topUpCreditPayment_button_accessibilityCopyReference),
        warningText = stringResource(R.string.pkapp_topUpCreditPayment_text_warningNoReference)
    )
}

@Composable
fun RecipientAddress(recipientAddress: String) {
    CopyableField(
        title = stringResource(R.string.pkapp_topUpCreditPayment_title_address),
        value = recipientAddress,
        accessibilityCopyButtonString = stringResource(R.string.pkapp_topUpCreditPayment_button_accessibilityCopyAddress)
    )
}

@Composable
fun FieldDivider() {
    // A full-width, 1dp-high box filled with a colour, used as a separator line.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(ch.melrivel.payment.R.color.grey_5))
    )
}

@Composable
fun RequestQRBillInfoText() {
    Text(
        text = stringResource(R.string.pkapp_topUpCreditPayment_text_requestQrBillViaEmail),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun RequestQRBillButton(
    onRequestQrBillViaEmailClicked: () -> Unit,
) {
    ActionButton(
        modifier = Modifier.padding(horizontal = 16.dp),
        onClick = onRequestQrBillViaEmailClicked
    ) {
        // The label reuses the same string as the info text shown above the button.
        Text(text = stringResource(R.string.pkapp_topUpCreditPayment_text_requestQrBillViaEmail))
    }

}

@Composable
fun CopyableField(
    title: String,
    value: String,
    accessibilityCopyButtonString: String,
    warningText: String? = null,
) {
    // Read from the composition and captured by the click action below.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // An object, so the same instance is used on every recomposition without remember.
    val titleConstraint = TitleConstraint
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Four references are always created; warningRef goes unused when there is no warning.
        val (titleRef, valueRef, copyRef, warningRef) = createRefs()
        Text(
            title,
            modifier = Modifier.constrainAs(titleRef, titleConstraint),
            style = MaterialTheme.typography.caption
        )
        Text(
            value,
            modifier = Modifier.constrainAs(valueRef, remember(titleRef) { ValueConstraint(titleRef) }),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1
        )
        Icon(
            painterResource(ch.melrivel.payment.R.drawable.ic_copy),
            accessibilityCopyButtonString,
            modifier =
                Modifier
                    .constrainAs(copyRef, remember(valueRef) { CopyButtonConstraint(valueRef) })
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false, radius = 20.dp),
                        onClick = CopyToClipboardAction(clipboardManager, value)
                    ),
            tint = MaterialTheme.colors.iconTint
        )
        // With no warning text, the field is just title, value and copy icon.
        if (warningText != null) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .constrainAs(warningRef, remember(valueRef) { WarningConstraint(valueRef) }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(ch.melrivel.payment.R.drawable.ic_baseline_warning_12),
                    contentDescription = null,
                    tint = colorResource(id = ch.melrivel.payment.R.color.brand_warning_color)
                )
                Text(
                    text = warningText,
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
