package obnevan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/** Space above the text of a MELRIVEL ID section. */
val DetailSectionSpacing = 8.dp

/**
 * One entry of the MELRIVEL ID: its icon, label and value ("None" when missing); it opens its
 * editor when given [onClick], and is dimmed when it can't be changed.
 */
@Composable
fun DetailRow(
    @StringRes label: Int,
    value: String?,
    @DrawableRes icon: Int,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    val modifier = if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier
    Row(
        modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (enabled) 1f else ContentAlpha.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 16.dp))
        Column {
            Text(stringResource(label), style = MaterialTheme.typography.subtitle2)
            Text(value ?: stringResource(R.string.pkapp_obneVan_text_none))
        }
    }
}
