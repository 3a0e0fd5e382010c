package o

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.math.BigDecimal

/** The animation or icon at the top of a confirmation: the result screens' [StatusIcon]. */
typealias StatusAnimation = StatusIcon

/** What a confirmation shows about the payment: whether the customer chose to pay later. */
sealed class PaymentResult(val isPayLaterSelected: Boolean) {
    /** A payment the customer may pay later. */
    class PayLater(isPayLaterSelected: Boolean) : PaymentResult(isPayLaterSelected)
}

/** The accent background: the theme's primary colour, flat; the content on it takes the background colour. */
private object AccentBackground : ConfirmationBackgroundColor {
    @Composable
    override fun startColor(): Color = MaterialTheme.colors.primary

    @Composable
    override fun gradient(): Brush = Brush.verticalGradient(listOf(startColor(), startColor()))
}

val ConfirmationBackgroundColor.Companion.Accent: ConfirmationBackgroundColor
    get() = AccentBackground

/** The background as a brush: its gradient. */
@Composable
fun ConfirmationBackgroundColor.toBrush(): Brush = gradient()

/**
 * The amount with two decimals, without currency label; a zero before the decimal point is left
 * out when [hideLeadingIntegerZeros] is set.
 */
fun BigDecimal.formatAmount(hideLeadingIntegerZeros: Boolean = false): String {
    val text = AmountFormatter.format(this)
    return if (hideLeadingIntegerZeros && text.startsWith("0.")) text.substring(1) else text
}

/** A confirmation's buttons, one under the other: the primary one and the secondary one, each when shown. */
@Composable
internal fun ConfirmationButtons(
    modifier: Modifier,
    primaryButtonEnabled: Boolean,
    showPrimaryButton: Boolean,
    primaryButtonText: String,
    showSecondaryButton: Boolean,
    secondaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    forceMultiButtonOrientation: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showPrimaryButton) {
            Button(onClick = onPrimaryButtonClick, enabled = primaryButtonEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(primaryButtonText)
            }
        }
        if (showSecondaryButton) {
            TextButton(onClick = onSecondaryButtonClick, modifier = Modifier.fillMaxWidth()) {
                Text(secondaryButtonText)
            }
        }
    }
}

/** A drawable (a divider line) as an image. */
@Composable
internal fun DividerDrawable(drawable: Drawable?, contentDescription: String?, contentScale: ContentScale) {
    Image(
        painter = rememberDrawablePainter(drawable),
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxWidth(),
        contentScale = contentScale,
    )
}

/**
 * The text of [textResId] with the terms and the privacy policy link texts in it; a tap on one of
 * them calls [onClick] with its tag.
 */
@Composable
internal fun AcceptTermsText(
    modifier: Modifier,
    @StringRes textResId: Int,
    gtcClickableText: String,
    privacyPolicyClickableText: String,
    gtcClickableTag: String,
    ppClickableTag: String,
    onClick: (String) -> Unit,
) {
    val text = stringResource(textResId, gtcClickableText, privacyPolicyClickableText)
    val annotated = buildAnnotatedString {
        append(text)
        for ((linkText, tag) in listOf(gtcClickableText to gtcClickableTag, privacyPolicyClickableText to ppClickableTag)) {
            val start = text.indexOf(linkText)
            if (start >= 0) {
                addStringAnnotation(tag, tag, start, start + linkText.length)
            }
        }
    }
    ClickableText(text = annotated, modifier = modifier, style = MaterialTheme.typography.body2) { offset ->
        annotated.getStringAnnotations(offset, offset).firstOrNull()?.let { onClick(it.tag) }
    }
}
