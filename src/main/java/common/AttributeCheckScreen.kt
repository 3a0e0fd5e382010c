/*
 * Holds the four fields as saveable text state and, on every edit, rebuilds a PersonalDetail from
 * all four and passes it up. Whether Continue is enabled, the loading overlay and the error dialog
 * all come from the caller's state, not from the fields themselves.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.PersonalDetail
import ch.bcv.melrivel.R
import o.LoadingOverlay
import o.NavigationButtons
import o.OnboardingAttributeCheckUiState
import o.ScrollableContent
import o.throttle
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * The attribute check step: first and last name, date of birth (dd.MM.yyyy) and nationality (ISO
 * country code) as on the user's ID; each change is passed up as a PersonalDetail whose valid flag
 * says whether all four are given.
 */
@Composable
fun AttributeCheckScreen(
    state: OnboardingAttributeCheckUiState,
    onPersonalDetailUpdated: (PersonalDetail) -> Unit,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the raw text when the activity is recreated; the values are trimmed
    // only when a PersonalDetail is built.
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    var birthDate by rememberSaveable { mutableStateOf("") }
    var nationality by rememberSaveable { mutableStateOf("") }
    // Reads the current field values each time it runs. A date that fails the pattern or does not
    // exist gives null: for 31.02.2000 Joda throws, runCatching turns that into null and the
    // detail is invalid. A nationality of " ch" becomes "CH" and passes the two-letter check,
    // while "CHE" fails it.
    val update = {
        val date = runCatching { LocalDate.parse(birthDate.trim(), DateTimeFormat.forPattern("dd.MM.yyyy")) }.getOrNull()
        val country = nationality.trim().uppercase()
        onPersonalDetailUpdated(
            PersonalDetail(
                firstName.trim(), lastName.trim(), date, country,
                firstName.isNotBlank() && lastName.isNotBlank() && date != null && country.matches(Regex("[A-Z]{2}"))
            )
        )
    }
    val scope = rememberCoroutineScope()
    // remember keeps one throttled wrapper, built by o.throttle with a 500 ms window, across
    // recompositions.
    val onContinueThrottled = remember { throttle(scope, onContinue, 500L) }

    Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.CenterHorizontally) {
        ScrollableContent(true) {
            Text(
                stringResource(R.string.pkapp_routingAttributeCheck_title_attributes),
                Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
                style = MaterialTheme.typography.h1
            )
            Text(
                stringResource(R.string.pkapp_routingAttributeCheck_text_info),
                Modifier.padding(24.dp),
                style = MaterialTheme.typography.body1
            )
            val field = Modifier.padding(horizontal = 24.dp, vertical = 4.dp).fillMaxWidth()
            // Each field stores the new text before it calls update, so the PersonalDetail built
            // in update already holds the edited value.
            OutlinedTextField(firstName, { firstName = it; update() }, field, label = { Text(stringResource(R.string.pkapp_obneVanUpdateAddress_text_firstName)) }, singleLine = true)
            OutlinedTextField(lastName, { lastName = it; update() }, field, label = { Text(stringResource(R.string.pkapp_obneVanUpdateAddress_text_lastName)) }, singleLine = true)
            OutlinedTextField(birthDate, { birthDate = it; update() }, field, label = { Text(stringResource(R.string.pkapp_obneVan_text_dateOfBirth)) }, singleLine = true)
            OutlinedTextField(nationality, { nationality = it; update() }, field, label = { Text(stringResource(R.string.pkapp_obneVan_text_nationality)) }, singleLine = true)
        }
        // Continue follows state.continueEnabled, which the caller sets; the valid flag from
        // update reaches this button only through the caller.
        NavigationButtons(Modifier.padding(16.dp), state.continueEnabled, onContinueThrottled, onBack)
    }
    LoadingOverlay(state.loading)
    // An error without a message is shown by its toString(); with no error, null is passed.
    o.ErrorDialog(state.error?.let { it.message ?: it.toString() }, onDismiss)
}
