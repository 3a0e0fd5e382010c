/*
 * Renders the left toggle button's label, with a text color that flips depending on whether the
 * right option is selected.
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

internal class LeftButtonTextLambda constructor(
    private val isRightSelected: Boolean,
    private val leftButtonText: String
) {

    @Composable
    operator fun invoke() {
        // Black text when the right side is selected and white when the left is, the opposite of
        // RightButtonTextLambda; 10 dp padding, centered, body1 style.
        Text(
            text = leftButtonText,
            modifier = Modifier.padding(10.dp),
            color = if (isRightSelected) colorResource(R.color.melrivel_black) else colorResource(R.color.white),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
