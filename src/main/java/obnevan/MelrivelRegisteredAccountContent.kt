/*
 * Draws the locked-data notice for a registered account and, only for UPDATE, a tappable row
 * leading to personal details. The row wraps its click callback in a PersonalDetailsClickAction
 * remembered per callback, and pairs a link-coloured label with a chevron whose description reuses
 * the label text. The dirty value is stored but never read.
 */
package obnevan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import o.linkColor

class MelrivelRegisteredAccountContent(
    private val operation: ObneVanOperation,
    private val onGoToPersonalDetailsClicked: () -> Unit,
    private val dirty: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shown for every operation and spaced from the section above by DetailSectionSpacing.
        Text(
            text = stringResource(R.string.pkapp_obneVan_text_lockedData),
            modifier = Modifier.padding(top = DetailSectionSpacing)
        )
        // CREATE shows only the notice, and any operation other than UPDATE skips the row.
        if (operation == ObneVanOperation.UPDATE) {
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = remember(onGoToPersonalDetailsClicked) {
                            PersonalDetailsClickAction(onGoToPersonalDetailsClicked)
                        }
                    )
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.pkapp_obneVan_button_personalDetails),
                    modifier = Modifier.padding(end = 16.dp),
                    style = TextStyle(
                        color = MaterialTheme.colors.linkColor,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The icon shares the label's link colour and reuses its text as the accessibility
                // description.
                Icon(
                    painter = painterResource(id = ch.melrivel.payment.R.drawable.ic_transaction_chevron_collapsed),
                    contentDescription = stringResource(
                        id = R.string.pkapp_obneVan_button_personalDetails
                    ),
                    tint = MaterialTheme.colors.linkColor
                )
            }
        }
    }
}
