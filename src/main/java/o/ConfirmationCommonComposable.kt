/*
 * Builds the Jetpack Compose parts of a payment confirmation screen: a full-height layout with an
 * optional top bar, a scrollable main-info and details area, and action buttons pinned underneath.
 * ConfirmationScreen sets the background and content colour and hands its slot lambdas to
 * ConfirmationMainInfoWithDetails, which gives each slot a constrained modifier inside a
 * ConstraintLayout. The details side is assembled by ConfirmationDetailsCard, which places
 * dividers between item composables such as the amount item, the pay-now/pay-later toggle and the
 * pay-later terms block. The only state held here is a delayed timeout flag in
 * ConfirmationMainInfo. Selections and checkbox values come in as parameters, and changes go out
 * through callbacks.
 */
package o

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import ch.melrivel.payment.R
import ch.bcv.melrivel.R as AppR
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Lays the screen out top to bottom as top bar, main area and buttons. The main area takes the
 * column's leftover height, so the buttons stay at the bottom whatever the content size. Slot
 * lambdas that receive a Modifier must apply it, or the placement chosen here is lost.
 */
@Composable
internal fun ConfirmationScreen(
    topAppBarComposable: @Composable ((modifier: Modifier) -> Unit)? = null,
    mainInfoComposable: @Composable ((modifier: Modifier) -> Unit),
    detailsCardComposable: @Composable ((modifier: Modifier) -> Unit)? = null,
    actionButtonsComposable: @Composable () -> Unit,
    backgroundColor: ConfirmationBackgroundColor,
    isFullScreen: Boolean
) {
    // On the Accent background the theme's background colour becomes the content colour, which
    // gives contrasting text and icons. Any other background uses onBackground. Everything below
    // reads this value through LocalContentColor unless it sets its own colour.
    val contentColor = if (backgroundColor == ConfirmationBackgroundColor.Accent){
        MaterialTheme.colors.background
    } else {
        MaterialTheme.colors.onBackground
    }
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor.toBrush())
        ) {
            // A null top bar leaves no space above the main area.
            topAppBarComposable?.invoke(Modifier.wrapContentHeight())

            ConfirmationMainInfoWithDetails(
                mainInfoComposable,
                detailsCardComposable,
                isFullScreen
            )
            actionButtonsComposable()
        }
    }
}

/**
 * Shows the status animation, title, subtitle and body in a centred column. Once a progressing
 * state has lasted five seconds, the title is replaced by a waiting message.
 */
@Composable
internal fun ConfirmationMainInfo(
    modifier: Modifier,
    type: ConfirmationType,
    statusAnimation: StatusAnimation?,
    title: String?,
    subtitle: String?,
    body: String? = null
) {

    // The flag is remembered across recompositions, so it survives while this composable stays on
    // screen.
    val showTakingTooLongMessage = remember { mutableStateOf(false) }
    // The effect exists only inside this branch. When type changes away, the effect leaves
    // composition and its coroutine is cancelled. Coming back starts a fresh 5000 ms wait. Keying
    // on Unit means changes to other parameters do not restart the timer.
    if(type == ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING){
        LaunchedEffect(Unit) {
            delay(5000)
            showTakingTooLongMessage.value = true
        }
    } else {
        // Any type that is not progressing clears the flag, so the caller's title returns.
        showTakingTooLongMessage.value = false
    }

    // Example: after 5 s in CONFIRMATION_TYPE_NEUTRAL_PROGRESSING the waiting string is shown even
    // when title is null, and that also makes the title block below appear.
    val newTitle = if(showTakingTooLongMessage.value){
        stringResource(id = AppR.string.pkapp_commonLoaderTimeout_text_userWaiting)
    } else title

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        statusAnimation?.Content()

        // A fixed 32 dp gap under the animation, kept even when statusAnimation is null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        )
        // Null and empty strings are treated alike, so an empty title draws no Text and adds no
        // padding.
        if (!newTitle.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
            if (!newTitle.isNullOrEmpty()) {
                Text(
                    text = newTitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
            }
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                // The 28 dp gap follows only a subtitle. With a title alone, the body sits
                // directly under the title's 4 dp padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                )
            }
        }
        // Only null hides the body. An empty string still composes a Text with its 16 dp bottom
        // padding.
        if (body != null) {
            Text(
                text = body,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
    }
}

/**
 * Wraps the optional hint and the shared ConfirmationButtons in the screen's horizontal padding. A
 * button is shown only when its text is non-null. The empty string passed otherwise only fills the
 * non-null parameter.
 */
@Composable
internal fun ConfirmationActionButtons(
    primaryButtonText: String?,
    primaryButtonEnabled: Boolean,
    buttonActionsHint: String? = null,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonText: String?,
    onSecondaryButtonClick: () -> Unit,
    confirmationBackgroundColor: ConfirmationBackgroundColor
) {

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = dimensionResource(id = R.dimen.confirmation_screen_horizontal_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The hint is drawn above the buttons with 24 dp of space before it.
        if (buttonActionsHint != null) {
            Text(
                text = buttonActionsHint,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp)

            )
        }
        // forceMultiButtonOrientation is true only on the Accent background. What it changes is
        // decided inside ConfirmationButtons.
        ConfirmationButtons(
            modifier = Modifier.padding(vertical = 16.dp),
            primaryButtonEnabled = primaryButtonEnabled,
            showPrimaryButton = primaryButtonText != null,
            primaryButtonText = primaryButtonText ?: "",
            showSecondaryButton = secondaryButtonText != null,
            secondaryButtonText = secondaryButtonText ?: "",
            onPrimaryButtonClick = onPrimaryButtonClick,
            onSecondaryButtonClick = onSecondaryButtonClick,
            forceMultiButtonOrientation = confirmationBackgroundColor == ConfirmationBackgroundColor.Accent
        )

    }
}

/**
 * Renders all items in one card on the theme background colour, with a separator before every item
 * except the first.
 */
@Composable
internal fun ConfirmationDetailsCard(
    modifier: Modifier,
    detailsItems: List<@Composable () -> Unit>
) {
    Card(
        modifier = modifier.wrapContentHeight(),
        backgroundColor = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.confirmation_details_card_padding),
                    vertical = 8.dp
                )
        ) {
            // Example with three items: item 0, divider, item 1, bottom divider, item 2. With two
            // items only the bottom divider appears. With one item or none, no separator is drawn.
            detailsItems.forEachIndexed { i, view ->
                if (i > 0) {
                    if (i == detailsItems.size - 1) { // bottom cell divider
                        ConfirmationDetailsBottomDivider()
                    } else {
                        ConfirmationDetailsDivider()
                    }
                }
                view()
            }
        }
    }
}

/**
 * Loads the divider_line drawable through the current Context and hands it to DividerDrawable,
 * scaled to fill the width. It marks the gap before the last details item.
 */
@Composable
internal fun ConfirmationDetailsBottomDivider() {
    DividerDrawable(
        drawable = ContextCompat.getDrawable(
            LocalContext.current,
            R.drawable.divider_line
        ),
        null,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Draws a 1 dp line in the grey_6 colour at the top of a 9 dp box, so 8 dp of space follow the
 * line before the next item.
 */
@Composable
internal fun ConfirmationDetailsDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(9.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = R.color.grey_6))
        )
    }
}

/**
 * A caption-styled label drawn at 60 percent opacity, uppercased by default.
 */
@Composable
internal fun ConfirmationDetailsTitle(
    modifier: Modifier = Modifier,
    title: String,
    uppercase: Boolean = true
) {
    val titleModifier = modifier.alpha(0.6f)
    // Locale.ROOT keeps the uppercasing independent of the device language, which avoids
    // locale-specific results such as the Turkish dotted capital I.
    val titleText = if (uppercase) title.uppercase(Locale.ROOT) else title
    Text(
        text = titleText,
        style = MaterialTheme.typography.caption,
        modifier = titleModifier
    )
}

/**
 * A details item titled by default with the payment-option string. It shows the pay-later label
 * with an optional caption below it.
 */
@Composable
internal fun ConfirmationDetailsPaymentOptionItem(
    detailsText: String? = null,
    title: String = stringResource(id = AppR.string.pkapp_paymentPayLaterSuccess_text_paymentOption)
) {
    ConfirmationDetailsItem(title = title) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = AppR.string.pkapp_paymentPayLaterSuccess_text_payLater),
                style = MaterialTheme.typography.h3,
                modifier = Modifier.padding(top = 4.dp)
            )
            // A null detailsText still composes an empty caption, so the layout matches
            // ConfirmationDetailsAmountItem.
            Text(
                text = detailsText ?: "",
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .alpha(0.6f)
                    .padding(bottom = 2.dp)
            )
        }
    }
}

/**
 * Puts the uppercased title at the start and centres the given content under it across the full
 * width.
 */
@Composable
internal fun ConfirmationDetailsItem(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        ConfirmationDetailsTitle(
            title = title
        )
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            content()
        }
    }
}

/**
 * Chooses which detail items to show from the amount and the payment result. The amount item needs
 * a non-null amount. The toggle additionally needs bnplEnabled and a PayLater result.
 */
@Composable
internal fun ConfirmationDetails(
    amount: BigDecimal?,
    amountDetailsText: String?,
    paymentResult: PaymentResult,
    bnplEnabled: Boolean,
    isPrepaidEnabled: Boolean,
    onPayLaterToggled: (Boolean) -> Unit,
    onTermsAndConditionsLinkClicked: (String) -> Unit,
    termsAndConditionsAccepted: Boolean,
    onTermsAndConditionsCheckChanged: (Boolean) -> Unit
) {
    // amount
    if (amount != null) {
        ConfirmationDetailsAmountItem(amount = amount, detailsText = amountDetailsText)

        if (bnplEnabled) {
            if (paymentResult is PaymentResult.PayLater) {
                ConfirmationPayNowOrPayLaterButtons(
                    onPayLaterToggled = onPayLaterToggled,
                    isPayLaterSelected = paymentResult.isPayLaterSelected
                )
            }

        }
    }

    // The terms block depends only on the pay-later selection and the PayLater type, not on amount
    // or bnplEnabled. Example: with a null amount and a PayLater result whose isPayLaterSelected
    // is true, only the terms block is shown.
    if (paymentResult.isPayLaterSelected) {
        // conditions
        if (paymentResult is PaymentResult.PayLater) {
            ConfirmationPayLaterInfoItem(
                termsAndConditionsAccepted,
                isPrepaidEnabled,
                onTermsAndConditionsLinkClicked,
                onTermsAndConditionsCheckChanged
            )
        }
    }

}

/**
 * Works like the payment-option item, but its main line is the amount formatted by formatAmount
 * with leading integer zeros hidden.
 */
@Composable
internal fun ConfirmationDetailsAmountItem(
    amount: BigDecimal,
    detailsText: String? = null,
    title: String = stringResource(id = AppR.string.pkapp_payment_text_amount)
) {
    ConfirmationDetailsItem(title = title) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val amountText = amount.formatAmount(hideLeadingIntegerZeros = true)
            Text(
                text = amountText,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.padding(top = 4.dp)
            )
            Text(
                text = detailsText ?: "",
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .alpha(0.6f)
                    .padding(bottom = 2.dp)
            )
        }
    }
}

/**
 * Reduces the toggle to one pay-later flag. The left callback does nothing, but a left tap also
 * calls onRightSelected(false). So onPayLaterToggled receives false for pay now and true for pay
 * later.
 */
@Composable
internal fun ConfirmationPayNowOrPayLaterButtons(
    onPayLaterToggled: (Boolean) -> Unit,
    isPayLaterSelected: Boolean
) {
    ToggleButton(
        onLeftSelected = { },
        onRightSelected = onPayLaterToggled,
        isRightSelected = isPayLaterSelected,
        leftButtonText = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_button_payNow),
        rightButtonText = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_button_payLater)
    )
}

/**
 * Two equal-width halves sit inside a pill-shaped card. The selected half is filled with the dark
 * colour and white text, and the other is white with dark text. The look depends only on
 * isRightSelected, so the caller must pass the new value back after a callback for the highlight
 * to move.
 */
@Composable
internal fun ToggleButton(
    onLeftSelected: (Boolean) -> Unit,
    onRightSelected: (Boolean) -> Unit,
    isRightSelected: Boolean,
    leftButtonText: String,
    rightButtonText: String
) {
    Card(
        modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
        shape = RoundedCornerShape(100.dp)
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Each tap reports both sides with opposite values, left callback first, so a caller
            // listening to either side alone still sees the full selection.
            Card(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            onLeftSelected(true)
                            onRightSelected(false)
                        }
                    )
                    .weight(1f),
                shape = RoundedCornerShape(
                    topStart = 100.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 100.dp
                ),
                backgroundColor = if (isRightSelected) colorResource(id = R.color.white) else colorResource(
                    id = R.color.melrivel_black
                ),
                border = BorderStroke(1.dp, colorResource(R.color.melrivel_black))
            ) {
                Text(
                    text = leftButtonText,
                    color = if (isRightSelected) colorResource(id = R.color.melrivel_black) else colorResource(
                        id = R.color.white
                    ),
                    textAlign = TextAlign.Center
                )
            }
            // The right half mirrors the left: only its outer corners are rounded, and its colours
            // are swapped for the same isRightSelected value.
            Card(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            onLeftSelected(false)
                            onRightSelected(true)
                        }
                    )
                    .weight(1f),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 100.dp,
                    bottomEnd = 100.dp,
                    bottomStart = 0.dp
                ),
                backgroundColor = if (isRightSelected) colorResource(id = R.color.melrivel_black) else colorResource(
                    id = R.color.white
                ),
                border = BorderStroke(1.dp, colorResource(R.color.melrivel_black))
            ) {
                Text(
                    text = rightButtonText,
                    color = if (isRightSelected) colorResource(id = R.color.white) else colorResource(
                        id = R.color.melrivel_black
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The pay-later terms block shows the two condition rows, then a disclaimer chosen by
 * isPrepaidEnabled, then the terms checkbox. The checkbox value is not stored here. The caller
 * passes termsAndConditionsAccepted back in after onTermsAndConditionsCheckChanged.
 */
@Composable
internal fun ConfirmationPayLaterInfoItem(
    termsAndConditionsAccepted: Boolean,
    isPrepaidEnabled: Boolean,
    onTermsAndConditionsLinkClicked: (String) -> Unit,
    onTermsAndConditionsCheckChanged: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        PayLaterPaymentConditions()
        Text(
            text = stringResource(
                id = if (isPrepaidEnabled) AppR.string.pkapp_paymentPairingConfirmation_text_disclaimerPrepaid
                else AppR.string.pkapp_paymentPairingConfirmation_text_disclaimerBank
            ),
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(top = 16.dp)
        )
        TermsAndConditions(
            termsAndConditionsAccepted,
            onTermsAndConditionsLinkClicked,
            onTermsAndConditionsCheckChanged
        )
    }
}

/**
 * Two identical rows, each indented 16 dp, with a checkmark icon centred vertically beside one
 * condition string.
 */
@Composable
internal fun PayLaterPaymentConditions() {

    Row(
        modifier = Modifier.padding(start = 16.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_text_inputOne),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(10.dp)
        )
    }
    Row(
        modifier = Modifier.padding(start = 16.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_text_inputTwo),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(10.dp)
        )
    }

}

/**
 * The opt-in is needed for LocalMinimumTouchTargetEnforcement, which Material marks as
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TermsAndConditions(
    termsAndConditionsAccepted: Boolean,
    onTermsAndConditionsLinkClicked: (String) -> Unit,
    onTermsAndConditionsCheckChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 24.dp)
    ) {
        // Turning enforcement off removes the extra space Material adds around the checkbox to
        // reach the minimum touch size, so the checkbox lines up with the text beside it.
        CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
            // The test tag lets UI tests find the checkbox. Changes go straight to the callback,
            // so the box stays checked only if the caller updates termsAndConditionsAccepted.
            Checkbox(
                checked = termsAndConditionsAccepted,
                onCheckedChange = { onTermsAndConditionsCheckChanged(it) },
                modifier = Modifier.testTag("gtcCheckboxTestTag")
            )
        }
        // The link texts and their tags are passed to AcceptTermsText. Whatever String it reports
        // on a click goes unchanged to onTermsAndConditionsLinkClicked.
        AcceptTermsText(
            modifier = Modifier.padding(start = 4.dp),
            textResId = AppR.string.pkapp_paymentPairingConfirmation_text_acceptGtc,
            gtcClickableText = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_link_gtc),
            privacyPolicyClickableText = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_link_privacyPolicy),
            gtcClickableTag = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_button_gtc),
            ppClickableTag = stringResource(id = AppR.string.pkapp_paymentPairingConfirmation_button_privacyPolicy),
            onClick = onTermsAndConditionsLinkClicked
        )
    }
}

/**
 * Must be called inside a Column, because it uses ColumnScope.weight to fill the height left
 * between the top bar and the buttons. It scrolls its content within that space.
 */
@Composable
internal fun ColumnScope.ConfirmationMainInfoWithDetails(
    mainInfoComposable: @Composable (modifier: Modifier) -> Unit,
    detailsCardComposable: @Composable ((modifier: Modifier) -> Unit)?,
    isFullScreen: Boolean
) {
    key(mainInfoComposable, detailsCardComposable, isFullScreen) { // recreate the layout when any of these change
        // The scroll state is remembered inside the key, so a key change also resets the scroll
        // position to the top.
        val horizontalPadding = dimensionResource(id = R.dimen.confirmation_screen_horizontal_padding)
        // Scroll comes before padding in the chain, so the padding belongs to the scrolled content
        // and moves with it.
        val modifier = Modifier
            .weight(1f, true)
            .verticalScroll(rememberScrollState())
            .padding(
                start = horizontalPadding,
                top = 8.dp,
                end = horizontalPadding,
                bottom = 4.dp
            )
        ConstraintLayout(modifier = modifier) {
            val (mainInfo, detailsCard) = createRefs()
            mainInfoComposable(
                Modifier.constrainAs(mainInfo) {
                    top.linkTo(parent.top)
                    // In full-screen mode the main info is tied to both the parent's top and
                    // bottom, so ConstraintLayout places it between them at the default centre
                    // bias. Otherwise it sits at the top.
                    if (isFullScreen) {
                        bottom.linkTo(parent.bottom)
                    }
                }
            )
            detailsCardComposable?.invoke(
                Modifier.constrainAs(detailsCard) {
                    // The details card is always placed directly under the main info. A null slot
                    // composes nothing.
                    top.linkTo(mainInfo.bottom)
                }
            )
        }
    }
}
