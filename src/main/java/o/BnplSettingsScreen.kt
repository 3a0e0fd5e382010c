/*
 * Compose screen with a top bar followed by one of two bodies, chosen by whether uiState.theme is
 * set. When a theme is present, only a ThemeButton appears below the bar. Otherwise the full
 * settings body appears: a description, a toggle row, up to two link rows and a disclaimer pinned
 * to the bottom. Data flows one way: every visible value is read from BnplSettingsUiState, and
 * every user action goes back out through a BnplSettingsEvents callback. The screen keeps no state
 * of its own, so it changes only when the caller supplies a new uiState.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import app.BnplSettingsEvents

/**
 * Public entry point; it adds nothing and passes both arguments straight to Content.
 */
@Composable
fun BnplSettingsScreen(uiState: BnplSettingsUiState, events: BnplSettingsEvents) {
    Content(uiState = uiState, events = events)
}

@Composable
fun Content(uiState: BnplSettingsUiState, events: BnplSettingsEvents) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = PaymentR.color.page_background)),
    ) {
        // The top bar is drawn in both branches below, and back presses always go to
        // events.onBackPressed.
        ScreenTopBar(title = stringResource(id = R.string.pkapp_payLater_header_payLater), onBackClicked = events.onBackPressed)
        // A non-null theme replaces every settings row with a ThemeButton whose click calls
        // onRetryRequestedByUser. The run block renders the settings rows only when theme is null,
        // because let returns Unit and so never falls through to the elvis operator.
        uiState.theme?.let { theme -> ThemeButton(theme) { events.onRetryRequestedByUser() } } ?: run {
            Text(
                text = stringResource(id = R.string.pkapp_payLater_text_payLaterDescription),
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 64.dp),
            )

            Row(
                modifier = Modifier
                    .background(color = MaterialTheme.colors.background)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.pkapp_payLater_title_allowPayLater),
                        style = MaterialTheme.typography.body1,
                    )
                    // The text under the title depends only on isSwitchEnabled. A usable switch
                    // gets the toggle description at 200 dp, and an unusable one gets the grey
                    // criteria hint at 240 dp.
                    if (uiState.isSwitchEnabled)
                        Text(
                            text = stringResource(R.string.pkapp_payLater_text_descriptionToggle),
                            modifier = Modifier.width(200.dp),
                            style = MaterialTheme.typography.caption,
                        )
                    else
                        Text(
                            text = stringResource(R.string.pkapp_payLater_text_hintFunctionNotAvailableUserCriteria),
                            modifier = Modifier.width(240.dp),
                            color = colorResource(PaymentR.color.grey_1),
                            style = MaterialTheme.typography.caption,
                        )
                }
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // The switch is fully controlled and shows only what uiState says. For
                    // example, isSwitchEnabled false with isSwitchChecked true is drawn unchecked
                    // and greyed out. A tap only reports the requested value to onBnplSwitched, so
                    // the switch moves only after uiState comes back changed.
                    Switch(
                        checked = (uiState.isSwitchEnabled && uiState.isSwitchChecked),
                        onCheckedChange = { newValue -> events.onBnplSwitched(newValue) },
                        modifier = Modifier.testTag("bnplSwitchTestTag"),
                        enabled = (uiState.isSwitchEnabled),
                        colors = AppSwitchDefaults.colors()
                    )
                }
            }

            // The row is shown only when a start URL exists; the click passes that same URL to
            // onBnplSettingsLinkSelected.
            uiState.portalStartUrl?.let { portalStartUrl ->
                Row(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .background(color = MaterialTheme.colors.background)
                        .fillMaxWidth()
                        .clickable { events.onBnplSettingsLinkSelected(portalStartUrl) }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // In each link row, the top padding is applied before the background, so a 1
                    // dp strip of page background shows above the row as a divider. Clickable
                    // comes before the inner padding, so the padded area is also part of the tap
                    // target.
                    Text(
                        text = stringResource(R.string.pkapp_payLater_button_portalStart),
                        style = MaterialTheme.typography.body1,
                    )
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        // A null content description marks the arrow as decorative, so
                        // accessibility services read only the row's text.
                        Image(painter = painterResource(PaymentR.drawable.arrow_right), contentDescription = null)
                    }
                }
            }

            // Same layout as the start-portal row, but for the automated-payments URL; both rows
            // share onBnplSettingsLinkSelected and differ only in the URL passed.
            uiState.portalAutomatedUrl?.let { portalAutomatedUrl ->
                Row(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .background(color = MaterialTheme.colors.background)
                        .fillMaxWidth()
                        .clickable { events.onBnplSettingsLinkSelected(portalAutomatedUrl) }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.pkapp_payLater_button_portalAutomatedPayments),
                        style = MaterialTheme.typography.body1,
                    )
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        Image(painter = painterResource(PaymentR.drawable.arrow_right), contentDescription = null)
                    }
                }
            }

            // A weight of 1 takes up whatever height the rows above leave, which pushes the
            // disclaimer to the bottom edge of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The disclaimer wording is chosen by isPrepaid alone, with the prepaid text when true
            // and the bank text when false. Only one of the two is ever shown.
            Text(
                text =
                    stringResource(
                        if (uiState.isPrepaid) {
                            R.string.pkapp_payLater_text_disclaimerPrepaid
                        } else {
                            R.string.pkapp_payLater_text_disclaimerBank
                        }
                    ),
                modifier = Modifier
                    .padding(bottom = 34.dp)
                    .padding(horizontal = 16.dp),
                color = colorResource(PaymentR.color.grey_1),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
