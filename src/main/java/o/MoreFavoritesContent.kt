/*
 * Produces a composable that draws an empty circular outline, with no content inside the box.
 */
package o

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

object MoreFavoritesContent {
    /**
     * Padding is applied before requiredSize, so the element takes 12 + 36 + 12 = 60 dp per side.
     * The 1 dp border is drawn around the inner 36 dp only. The color resource is read when the
     * lambda is composed.
     */
    fun content(): @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(all = 12.dp)
                .requiredSize(size = 36.dp)
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = ch.melrivel.payment.R.color.grey_4)
                    ),
                    shape = CircleShape
                )
        )
    }
}
