/*
 * Renders the ObneVan action button label inside a Row, picking a string resource by the operation
 * given at construction and applying the theme's button text style.
 */
package obnevan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation

class ActionButtonContent(
    private val operation: ObneVanOperation,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringResource(
                when (operation) {
                    ObneVanOperation.CREATE -> R.string.pkapp_obneVan_button_createObneVan
                    ObneVanOperation.UPDATE -> R.string.pkapp_obneVan_button_delete
                }
            ),
            style = MaterialTheme.typography.button,
        )
    }

}
