/*
 * Renders the right toggle button's label, colored by whether the right option is currently
 * selected.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.R

internal class RightButtonTextLambda constructor(
    private val isRightSelected: Boolean,
    private val rightButtonText: String
) {

    @Composable
    operator fun invoke() {
        // White text when the right side is selected and black otherwise, mirroring
        // LeftButtonTextLambda; padding, alignment and style match it.
        Text(
            text = rightButtonText,
            modifier = Modifier.padding(10.dp),
            color = if (isRightSelected) colorResource(R.color.white) else colorResource(R.color.melrivel_black),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
