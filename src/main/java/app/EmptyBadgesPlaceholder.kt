/*
 * Draws a fixed empty-state row: a drawable pinned to the parent's top start and a placeholder
 * string beside it, vertically centred on the image.
 */
package app

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Image with a hint text, shown when there are no badges yet.
 */
@Composable
fun EmptyBadgesPlaceholder() {
    ConstraintLayout {
        val (image, text) = createRefs()
        Image(
            painter = painterResource(ch.melrivel.payment.R.drawable.ic_empty_badges),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        Text(
            text = stringResource(ch.bcv.melrivel.R.string.pkapp_challengeOverview_placeholderTextBadge),
            modifier = Modifier.constrainAs(text) {
                // The text starts 16dp after the image and ends 40dp before the parent's end;
                // fillToConstraints sets its width to exactly that span, so long strings wrap
                // instead of overflowing.
                start.linkTo(image.end, 16.dp)
                top.linkTo(image.top)
                bottom.linkTo(image.bottom)
                end.linkTo(parent.end, 40.dp)
                width = Dimension.fillToConstraints
            },
            color = PlaceholderTextColor,
        )
    }
}
