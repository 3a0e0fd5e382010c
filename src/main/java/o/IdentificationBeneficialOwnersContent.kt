/*
 * Compose pieces for the beneficial-owners onboarding step: a header with body text, and a centred
 * checkbox row. The row holds no state of its own. It reads a caller-supplied State<Boolean> and
 * reports each requested change through a callback, so the tick changes only when the caller
 * updates that state.
 */
package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/**
 * Emits two Text nodes with no wrapping layout, so the caller's container decides how they are
 * arranged.
 */
@Composable
fun BeneficialOwnersContent() {
    Text(
        text = stringResource(R.string.pkapp_onboardingstepfive_label_header),
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.h6
    )
    Text(
        text = stringResource(R.string.pkapp_onboardingstepfive_label_bodytext),
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun BeneficialOwnerCheckBox(
    checkboxState: State<Boolean>,
    onOwnerClicked: (Boolean) -> Unit
) {
    // A tap anywhere in the row requests the opposite of the current value: with the state at
    // false, a tap calls onOwnerClicked(true).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp)
            .clickable { onOwnerClicked(!checkboxState.value) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Taps on the box itself pass its new value straight through.
        Checkbox(
            checked = checkboxState.value,
            onCheckedChange = { onOwnerClicked(it) },
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        Text(
            text = stringResource(R.string.pkapp_onboardingstepfive_checkbox_onlyme),
            modifier = Modifier.padding(bottom = 2.dp)
        )
    }
}
