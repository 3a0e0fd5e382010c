/*
 * Renders the badges handed in through badgeUiState and uses the view model only to close the
 * detail. Each row passes its badge to onBadgeClicked, and the caller fills the detail.
 * ErrorScreen comes after the column. The detail dialog's dismiss and OK both call closeDetail,
 * which puts a new BadgeDetailUiState() into the state.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import ch.bcv.melrivel.R
import o.ErrorScreen
import o.ScreenTopBar

/**
 * The "My badges" screen of the challenges: all the customer's badges under the screen's top bar; a
 * tapped badge shows its detail until closed.
 */
@Composable
fun MyBadgesScreen(
    viewModel: MyBadgesViewModel,
    badgeUiState: MyBadgesUiState,
    onBadgeClicked: (BadgeItem) -> Unit,
    onUpClicked: () -> Unit,
) {
    // The top bar is inside the scrolling column, so it scrolls away with the rows instead of
    // staying pinned.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenTopBar(stringResource(R.string.pkapp_myBadges), onUpClicked)
        // Rows keep the list's order; an empty list leaves only the top bar.
        badgeUiState.myBadges.forEach { badge ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onBadgeClicked(badge) }.padding(16.dp)) {
                Text(badge.title, style = MaterialTheme.typography.subtitle1)
                // The second line is left out when the badge has no subtitle.
                badge.subtitle?.let { Text(it) }
            }
        }
    }
    // Nothing is drawn without an error.
    ErrorScreen(badgeUiState.error, badgeUiState.errorResponseInfo)
    val detail = badgeUiState.myBadgeDetail
    // The dialog depends on the title alone: a detail with a description but an empty title shows
    // no dialog.
    if (detail.title.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = viewModel::closeDetail,
            confirmButton = {
                TextButton(onClick = viewModel::closeDetail) { Text(stringResource(R.string.button_ok)) }
            },
            title = { Text(detail.title) },
            text = {
                Column {
                    detail.descriptionTitle?.let { Text(it, style = MaterialTheme.typography.subtitle2) }
                    // The description is HTML. toString drops its styling and links, and trim
                    // removes the line breaks that block tags leave, so "<p>Gold</p>" shows as
                    // "Gold".
                    Text(HtmlCompat.fromHtml(detail.description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim())
                }
            },
        )
    }
}
