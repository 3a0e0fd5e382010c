/*
 * Provides Compose building blocks for a tutorial screen and for form-like sections made of
 * clickable field cards. TutorialScreen stacks a top bar, a scrolling TutorialContent, an optional
 * notice and a continue button. Every public Section overload routes into one private Section that
 * draws a padded background column with a title slot above the content. SectionField and
 * ListSectionField both go through SectionFieldLayout, which places a main slot and an end-icon
 * slot inside a bordered card. Both fill the main slot with SectionFieldMainContent, which chooses
 * between caption label, value and placeholder. Apart from the scroll position remembered in
 * TutorialContent, nothing keeps state, so appearance follows only from the parameters and the
 * MaterialTheme values.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import ch.bcv.melrivel.R

/**
 * Gap above each field card in SectionFieldLayout, applied outside the card so it separates
 * stacked fields.
 */
val sectionSpacing: Dp = 12.dp

/**
 * Pins the top bar to the top and the notice and button to the bottom, while the middle content
 * scrolls in whatever height is left.
 */
@Composable
fun TutorialScreen(
    onContinueClick: () -> Unit,
    continueText: String,
    onBackClick: () -> Unit,
    topAppBarTitle: String,
    title: String,
    TextComposable: @Composable (Modifier) -> Unit,
    lottieComposition: LottieComposition?,
    isPrepaidEnabled: Boolean,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTopBar(title = topAppBarTitle, onBackClicked = onBackClick)
        // weight(1f) gives the content all height not used by the bar, notice and button, so those
        // stay on screen however long the tutorial text is.
        TutorialContent(
            modifier = Modifier.weight(weight = 1.0f),
            title = title,
            TextComposable = TextComposable,
            lottieComposition = lottieComposition,
        )
        // The notice only appears when prepaid is disabled, and it brings its own 20dp bottom gap
        // above the button.
        if (!isPrepaidEnabled) {
            Text(
                text = stringResource(id = R.string.pkapp_obneVanTutorialFirstPage_text_serviceMelrivelAg),
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier
                    .padding(bottom = 20.dp))
        }
        // The button is 90% of the column width with a fixed 56dp height and 16dp below it.
        Button(
            onClick = onContinueClick,
            modifier = Modifier
                .padding(
                    bottom = 16.dp
                )
                .fillMaxWidth(0.9f)
                .height(56.dp)
        ) {
            Text(
                text = continueText,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * Lays out title, text slot and animation as a vertical chain in which each top is linked to the
 * bottom of the one before. The scroll is added to the caller's modifier, so the whole chain
 * scrolls inside the height the caller grants (in TutorialScreen, the weighted remainder).
 */
@Composable
fun TutorialContent(
    modifier: Modifier = Modifier,
    title: String,
    TextComposable: @Composable (Modifier) -> Unit,
    lottieComposition: LottieComposition?,
) {
    ConstraintLayout(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        val (titleRef, contentRef, imageRef) = createRefs()
        Text(
            modifier = Modifier
                .padding(24.dp)
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                },
            text = title,
            style = MaterialTheme.typography.h1
        )

        // The slot must apply the given Modifier to its root element, since its constrainAs is
        // what puts the text under the title and gives the animation its anchor.
        TextComposable(
            Modifier
                .constrainAs(contentRef) {
                    top.linkTo(titleRef.bottom)
                }
                .padding(horizontal = 24.dp)
        )
        // Loops without end, is scaled to fill the width and is capped at 400dp high, so a tall
        // animation cannot push the layout far down.
        LottieAnimation(
            lottieComposition,
            modifier = Modifier
                .heightIn(max = 400.dp)
                .constrainAs(imageRef) {
                    top.linkTo(contentRef.bottom)
                }
                .padding(16.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Wraps ConfirmationDialog with fixed cancel-changes strings, passing the confirm callback as
 * onConfirm and the abort callback as onDismiss.
 */
@Composable
fun CancelConfirmationDialog(
    onConfirmCancelChanges: () -> Unit,
    onAbortCancelChanges: () -> Unit,
) {
    ConfirmationDialog(
        title = R.string.pkapp_generalCancelPopup_title_areYouSure,
        text = R.string.pkapp_generalCancelPopup_text_cancelChanges,
        confirmText = R.string.pkapp_general_button_okay,
        dismissText = R.string.pkapp_general_button_cancel,
        onConfirm = onConfirmCancelChanges,
        onDismiss = onAbortCancelChanges
    )
}

/**
 * An untitled section whose background stretches over the full height it is given, instead of
 * wrapping its content.
 */
@Composable
fun WholeScreenSection(
    content: @Composable () -> Unit,
) {
    Section(
        modifier = Modifier.fillMaxHeight(),
        title = {},
        content = content
    )
}

/**
 * Untitled section: the title slot emits nothing, so the content starts right at the inner
 * padding.
 */
@Composable
fun Section(
    content: @Composable () -> Unit,
) {
    Section(title = {}, content = content)
}

/**
 * Section titled with a string resource rendered by SectionTitle.
 */
@Composable
fun Section(
    @StringRes title: Int,
    content: @Composable () -> Unit,
) {
    Section(
        title = { SectionTitle(title = title) },
        content = content
    )
}

/**
 * Section whose title row puts a small tinted icon before the text, with the icon described for
 * accessibility.
 */
@Composable
fun Section(
    @StringRes title: Int,
    @DrawableRes drawable: Int,
    @StringRes contentDescription: Int,
    content: @Composable () -> Unit,
) {
    Section(
        title = { SectionTitleWithIcon(title, drawable, contentDescription) },
        content = content
    )
}

/**
 * The modifier order matters: the 8dp top padding lies outside the background, so stacked sections
 * show an 8dp strip of the parent between them, while the later 16dp padding lies inside the
 * background.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(color = MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title()
        content()
    }
}

/**
 * The 8dp horizontal padding indents the title slightly from the section's content edge.
 */
@Composable
private fun SectionTitle(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .padding(horizontal = 8.dp),
        style = MaterialTheme.typography.h4
    )
}

/**
 * When errorMessage is non-null, the card border turns to the error color, an error icon with no
 * content description fills the end slot, and the message is shown under the card.
 */
@Composable
fun SectionField(
    @StringRes label: Int? = null,
    text: String?,
    isMandatory: Boolean = false,
    @DrawableRes startIcon: Int? = null,
    onClick: (() -> Unit)? = null,
    isEditable: Boolean = true,
    errorMessage: String? = null,
) {
    // Arguments are positional: label becomes hint, isMandatory becomes isRequiredField and
    // isEditable becomes enabled, which only changes alpha; clickability depends solely on
    // onClick.
    SectionFieldLayout(
        mainContent = { modifier ->
            SectionFieldMainContent(modifier, startIcon, text, label, isMandatory, isEditable)
        },
        onClick = onClick,
        errorMessage = errorMessage,
        endIcon = {
            if (errorMessage != null) {
                SectionFieldEndIcon(
                    it,
                    ch.melrivel.payment.R.drawable.ic_baseline_error_24,
                    null,
                    iconTint = MaterialTheme.colors.error
                )
            }
        }
    )
}

/**
 * A field with no label, start icon or error state, whose end slot shows a primary-tinted check
 * icon with an accessibility description only when showDefaultIcon is true.
 */
@Composable
fun ListSectionField(
    text: String?,
    showDefaultIcon: Boolean = false,
    onClick: (() -> Unit)? = null,
    isEditable: Boolean = true,
) {
    SectionFieldLayout(
        mainContent = { modifier ->
            SectionFieldMainContent(
                modifier,
                text = text,
                enabled = isEditable
            )
        },
        onClick = onClick,
        endIcon = {
            if (showDefaultIcon) {
                SectionFieldEndIcon(
                    it,
                    ch.melrivel.payment.R.drawable.ic_baseline_check_circle_24,
                    R.string.pkapp_general_text_accessibilityDefault,
                    MaterialTheme.colors.primary
                )
            }
        }
    )
}

/**
 * Wraps the main slot and the end slot in a bordered card and optionally adds an error caption
 * below; the border is the error color when errorMessage is set, otherwise primary at disabled
 * alpha.
 */
@Composable
private fun SectionFieldLayout(
    mainContent: @Composable (Modifier) -> Unit,
    onClick: (() -> Unit)? = null,
    errorMessage: String? = null,
    endIcon: @Composable (Modifier) -> Unit,
) {
    val contentAlpha = ContentAlpha.disabled
    val hasError = errorMessage != null
    Column {
        // Since clickable comes after the top padding, the sectionSpacing gap is not part of the
        // touch target.
        Card(
            // The card only reacts to clicks when a click handler is given
            modifier = Modifier
                .padding(top = sectionSpacing)
                .fillMaxWidth()
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            border = BorderStroke(
                1.dp,
                if (hasError) {
                    MaterialTheme.colors.error
                } else {
                    MaterialTheme.colors.primary.copy(alpha = contentAlpha)
                }
            ),
            elevation = MaterialTheme.elevations.card
        ) {
            ConstraintLayout(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The main slot spans from the parent start to the end slot's start with
                // fillToConstraints, so long text wraps before the icon instead of running under
                // it.
                val (mainRef, endRef) = createRefs()
                mainContent(
                    Modifier.constrainAs(mainRef) {
                        start.linkTo(parent.start)
                        end.linkTo(endRef.start)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    }
                )
                // When endIcon emits nothing, this Box measures zero size, and the main slot then
                // gets the whole width.
                Box(
                    Modifier.constrainAs(endRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                ) { endIcon(Modifier) }
            }
        }
        // The 16dp start padding lines the message up with the card's inner horizontal padding.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(start = 16.dp, top = 2.dp)
                    .align(Alignment.Start),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Chooses what to show from hint and text: no hint and empty text shows the "none" string; hint
 * with empty text shows the label as the main line; hint with text shows the label as a caption
 * above the value; text alone shows only the value.
 */
@Composable
fun SectionFieldMainContent(
    modifier: Modifier,
    startIcon: Int? = null,
    text: String?,
    hint: Int? = null,
    isRequiredField: Boolean = false,
    enabled: Boolean = true,
) {
    val defaultAlpha = ContentAlpha.disabled
    // Both the icon and the main line use this alpha, while the caption label always uses the
    // disabled alpha.
    val alpha = if (enabled) ContentAlpha.high else defaultAlpha

    val label = if (hint == null) {
        AnnotatedString("")
    } else {
        val labelString = stringResource(hint)

        // An empty value makes the label act as the main line, so it takes onBackground; otherwise
        // it takes the secondary text color. This color reaches the text only through the span in
        // the required branch.
        val labelTextColor = if (text.isNullOrEmpty()) {
            MaterialTheme.colors.onBackground
        } else {
            AppColors.secondaryTextColor()
        }

        // Required fields get a bold asterisk in the error color
        if (isRequiredField) {
            // For label "Name" the text is "Name*": the span covering 0 to 4 colors the label, and
            // the span covering 4 to 5 makes the asterisk bold and error-colored. Span colors
            // override the Text color for their ranges.
            AnnotatedString.Builder().apply {
                append("$labelString*")
                addStyle(
                    SpanStyle(color = labelTextColor),
                    0,
                    labelString.length
                )
                addStyle(
                    SpanStyle(color = MaterialTheme.colors.error, fontWeight = FontWeight.Bold),
                    labelString.length,
                    labelString.length + 1
                )
            }.toAnnotatedString()
        } else {
            AnnotatedString(labelString)
        }
    }

    // Empty or null text falls back to the label when a hint exists, otherwise to the "none"
    // string, so the line is never blank unless a string resource is.
    val title = if (text.isNullOrEmpty()) {
        if (hint != null) {
            label
        } else {
            AnnotatedString(stringResource(R.string.pkapp_obneVan_text_none))
        }
    } else {
        AnnotatedString(text)
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        val (iconRef, labelRef, textRef) = createRefs()
        // The caption row is only needed when the label is not already the main line, that is when
        // both a value and a hint exist.
        val showLabel = !text.isNullOrEmpty() && hint != null
        if (startIcon != null) {
            Icon(
                painter = painterResource(startIcon),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                tint = LocalContentColor.current.copy(alpha = alpha)
            )
        }
        if (showLabel) {
            Text(
                text = label,
                modifier = Modifier.constrainAs(labelRef) {
                    top.linkTo(parent.top)
                    // Both text lines start after the icon when one is present, so label and value
                    // stay left-aligned with each other.
                    start.linkTo(if (startIcon != null) iconRef.end else parent.start)
                },
                color = LocalContentColor.current.copy(alpha = defaultAlpha),
                style = MaterialTheme.typography.caption
            )
        }
        Text(
            text = title,
            modifier = Modifier.constrainAs(textRef) {
                // The main line hangs under the caption when it is shown, otherwise from the top.
                top.linkTo(if (showLabel) labelRef.bottom else parent.top)
                start.linkTo(if (startIcon != null) iconRef.end else parent.start)
            },
            color = LocalContentColor.current.copy(alpha = alpha)
        )
    }
}

/**
 * Padding comes before size, so the drawable is 20dp and the slot is 36dp wide. A null description
 * leaves the icon without an accessibility label.
 */
@Composable
fun SectionFieldEndIcon(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes iconContentDescription: Int?,
    iconTint: Color,
) {
    val iconModifier = modifier
        .padding(
            horizontal = 8.dp
        )
        .size(20.dp)
    Icon(
        painter = painterResource(icon),
        contentDescription = iconContentDescription?.let { stringResource(id = it) },
        modifier = iconModifier,
        tint = iconTint
    )
}

/**
 * An add-icon text button; the icon reuses the button text as its content description, and the
 * label gets 16dp horizontal padding.
 */
@Composable
fun SectionButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(
            painterResource(ch.melrivel.payment.R.drawable.ic_baseline_add_circle_24),
            modifier = Modifier,
            contentDescription = text,
            tint = MaterialTheme.colors.secondary
        )
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.textButtonContent,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * The 14dp icon has 4dp on each side, and SectionTitle adds its own 8dp padding, which spaces the
 * text from the icon.
 */
@Composable
fun SectionTitleWithIcon(@StringRes title: Int, @DrawableRes icon: Int, @StringRes iconContentDesc: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(horizontal = 4.dp)
    ) {
        val iconModifier = Modifier
            .padding(horizontal = 4.dp)
            .size(14.dp)
        Image(
            painter = painterResource(id = icon),
            contentDescription = stringResource(id = iconContentDesc),
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
        )
        SectionTitle(title)
    }
}
