/*
 * Supplies the contents of the pay button row: a QR-code icon followed by the pay label.
 */
package o

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PayButtonContent {
    /**
     * The RowScope receiver lets the lambda be passed where row content is expected. The icon gets
     * a fixed 56 dp size, along with a drawable and a string resource.
     */
    fun content(): @Composable (RowScope.() -> Unit) = {
        PayButtonIcon(
            Modifier
                .size(56.dp),
            ch.melrivel.payment.R.drawable.ic_melrivel_icon_qrcode,
            ch.bcv.melrivel.R.string.pkapp_bezahlen_mit_code_scanner_menu
        )

        PayButtonText(
            textRes = ch.bcv.melrivel.R.string.pkapp_home_button_pay
        )
    }
}
