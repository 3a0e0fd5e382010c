/*
 * Composes a labelled row inside a ConstraintLayout scope supplied by the caller: an optional
 * start icon, a main text line and, when both text and label are non-null, a caption beneath it.
 * It follows the same sequence as ConstraintLayoutContent: capture the scope's helper hash, reset
 * the scope, create three references, emit the children, and call onHelpersChanged if the hash
 * changed. The main text is faded by clickableContentAlpha, while the start icon uses
 * contentAlpha.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class LabelledRowContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val startIcon: Int?,
    private val clickableContentAlpha: Float,
    private val mainText: AnnotatedString,
    private val text: String?,
    private val label: Int?,
    private val labelAnnotatedText: AnnotatedString,
    private val contentAlpha: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (startIconImage, textLine, labelLine) = scope.createRefs()
        with(scope) {
            if (startIcon != null) {
                Image(
                    painter = painterResource(startIcon),
                    // the label also serves as the icon's content description
                    contentDescription = if (label != null) stringResource(label) else null,
                    modifier = Modifier.constrainAs(startIconImage, StartIconToParentConstraint),
                    alpha = contentAlpha
                )
            }
            // Without a start icon, startIconImage is still created but never constrained, so
            // StartIconConstraint anchors the text to the parent instead.
            val textConstraint = remember(startIcon, startIconImage) {
                StartIconConstraint(startIcon, startIconImage)
            }
            Text(
                text = mainText,
                modifier = Modifier
                    .constrainAs(textLine, textConstraint)
                    .padding(horizontal = (if (startIcon != null) 28.0f else 0.0f).dp)
                    .alpha(clickableContentAlpha),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle1
            )
            // The text value only gates whether the caption appears; the caption actually shows
            // labelAnnotatedText.
            if (text != null && label != null) {
                val belowConstraint = remember(textLine) { TextLineBelowConstraint(textLine) }
                Text(
                    text = labelAnnotatedText,
                    modifier = Modifier
                        .constrainAs(labelLine, belowConstraint)
                        .padding(horizontal = 28.0f.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
