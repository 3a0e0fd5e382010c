/*
 * Draws a confirmation status icon by mapping the given IconResource value to a polygon drawable
 * and showing it 64 dp high.
 */
package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.ui.activities.confirmation.screens.IconResource

internal class ConfirmationStatusIcon(
    private val iconResource: IconResource,
) : StatusIcon() {

    @Composable
    override fun Content() {
        val drawableId = when (iconResource) {
            IconResource.DOTS -> ch.melrivel.payment.R.drawable.ic_polygon_alert_dots
            IconResource.CHECKMARK -> ch.melrivel.payment.R.drawable.ic_polygon_alert_check
            IconResource.ERROR_X -> ch.melrivel.payment.R.drawable.ic_polygon_error_x
            IconResource.EXCLAMATION_MARK -> ch.melrivel.payment.R.drawable.ic_polygon_alert_exclamation_mark
        }
        // With a null content description, accessibility services treat the image as decorative.
        // The test tag is the drawable's resource id as a string, so tests can tell the icons
        // apart.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier
                .height(64.dp)
                .testTag(drawableId.toString())
        )
    }
}
