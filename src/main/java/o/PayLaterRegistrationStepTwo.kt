/*
 * Renders the second pay-later registration step: two explanatory texts, a card with the user's
 * profile, a confirmation checkbox and a pair of action buttons. Every choice of text depends on
 * the isPrepaid flag of RegistrationStepTwoState, which switches between prepaid and regular
 * string resources. The screen holds no state of its own: the checkbox reports changes through
 * onUserDataConfirmationStateChanged, and the caller is expected to feed an updated state back in.
 * Only then does the "create account" button become enabled and show the new checked value.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Paint
import androidx.constraintlayout.compose.ConstraintLayout
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo

/**
 * Lays out the whole step in one scrollable column; the caller owns the modifier, all callbacks
 * and the state that drives them.
 */
@Composable
fun PayLaterRegistrationStepTwo(
    modifier: Modifier,
    data: RegistrationStepTwoState,
    onUserDataConfirmationStateChanged: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onFinishRegistrationClicked: (registrationId: String) -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same isPrepaid flag picks the matching text pair here and in the caption below, so
        // both paragraphs always use the same variant.
        Text(
            text = stringResource(if (data.isPrepaid) R.string.pkapp_payLaterRegistrationData_text_transmitDataPrepaid else R.string.pkapp_payLaterRegistrationData_text_transmitData),
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .padding(top = 24.dp)
        )
        Text(
            text = stringResource(
                if (data.isPrepaid)  R.string.pkapp_payLaterRegistrationData_text_incorrectDataPrepaid else R.string.pkapp_payLaterRegistrationData_text_incorrectData),
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .padding(vertical = 24.dp)
        )

        UserProfileSection(data.userProfile, data.isPrepaid)
        Spacer(modifier = Modifier.weight(1f))
        // data.isAccepted is passed in as the checked value, so the box shows a toggle only after
        // the caller updates the state it receives through the callback.
        PayLaterLabelledCheckbox(
            isInitiallyChecked = data.isAccepted,
            isPrepaidEnabled = data.isPrepaid,
            modifier = Modifier.padding(bottom = 16.dp),
            onCheckedChange = onUserDataConfirmationStateChanged
        )

        // The primary button is enabled only while data.isAccepted is true; the secondary button
        // simply forwards to onBackClick.
        ActionButton(
            modifier = Modifier.padding(bottom = 30.dp),
            isEnabled = data.isAccepted,
            primaryTextResId = R.string.pkapp_payLaterRegistrationData_button_createAccount,
            onPrimaryClick = {
                require(data.registrationId != null)
                onFinishRegistrationClicked(data.registrationId)
            },
            secondaryTextResId = R.string.pkapp_payLaterRegistrationData_button_back,
            onSecondaryClick = onBackClick
        )
    }
}

/**
 * Thin wrapper that picks the prepaid or regular confirmation label and attaches a fixed test tag
 * for UI tests. Despite its name, isInitiallyChecked is forwarded as isChecked on every
 * recomposition, not just the first one.
 */
@Composable
fun PayLaterLabelledCheckbox(modifier: Modifier = Modifier, isInitiallyChecked: Boolean = false, isPrepaidEnabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    LabelledCheckbox(
        modifier = modifier.testTag("acceptDataCheckboxTestTag"),
        textResId = if (isPrepaidEnabled) R.string.pkapp_payLaterRegistrationData_text_userConfirmationPrepaid else R.string.pkapp_payLaterRegistrationData_text_userConfirmation,
        onCheckedChange = onCheckedChange,
        isChecked = isInitiallyChecked,
        false
    )
}

/**
 * Shows the profile as a bordered white card with a coloured shadow. Name and address lines come
 * first, then a two-column birth date and phone block, and last the bank or issuer name.
 */
@Composable
fun UserProfileSection(
    userProfileResponseInfo: UserProfileResponseInfo,
    isPrepaidEnabled: Boolean
) {

    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 8.dp shadow radius matches the 8.dp corner radius of the Surface shape and the inner
        // border, so shadow, clip and border all follow the same rounded outline.
        Surface(
            modifier = Modifier.coloredShadow(MaterialTheme.colors.primary, 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(id = R.string.pkapp_payLaterRegistrationData_title_address),
                    style = MaterialTheme.typography.caption
                )
                // First and last name are joined with one space; the postal line below does the
                // same with zip and city, in that order.
                Text(
                    text = "${userProfileResponseInfo.firstName} ${userProfileResponseInfo.lastName}",
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = userProfileResponseInfo.street,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = "${userProfileResponseInfo.zip} ${userProfileResponseInfo.city}",
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = userProfileResponseInfo.country,
                    style = MaterialTheme.typography.body1
                )

                ConstraintLayout(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                ) {
                    // The birth date pair forms a left column anchored to the parent start. The
                    // phone pair forms a right column anchored to the parent end, and both rows
                    // share the same top lines.
                    val (birthdateLabel, birthdateValue, phoneNumberLabel, phoneNumberValue) = createRefs()

                    Text(
                        modifier = Modifier.constrainAs(birthdateLabel) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                        text = stringResource(id = R.string.pkapp_payLaterRegistrationData_title_dob),
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        modifier = Modifier.constrainAs(birthdateValue) {
                            top.linkTo(birthdateLabel.bottom)
                            start.linkTo(birthdateLabel.start)
                        },
                        text = DateConverter.formatDate(userProfileResponseInfo.dateOfBirth),
                        style = MaterialTheme.typography.body1
                    )

                    Text(
                        modifier = Modifier.constrainAs(phoneNumberLabel) {
                            top.linkTo(parent.top)
                            // The phone label takes its start edge from the phone value, so the
                            // label stays left-aligned with the value however long the number is.
                            start.linkTo(phoneNumberValue.start)
                        },
                        text = stringResource(id = R.string.pkapp_payLaterRegistrationData_title_phone),
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        modifier = Modifier.constrainAs(phoneNumberValue) {
                            // Aligning to the top of birthdateValue rather than to
                            // phoneNumberLabel keeps both value texts on one baseline row.
                            top.linkTo(birthdateValue.top)
                            end.linkTo(parent.end)
                        },
                        text = userProfileResponseInfo.phoneNumber,
                        style = MaterialTheme.typography.body1
                    )

                }
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.pkapp_payLaterRegistrationData_title_bank.takeIf { !isPrepaidEnabled } ?: R.string.pkapp_payLaterRegistrationData_title_issuer),
                    style = MaterialTheme.typography.caption
                )
                Text(
                    text = userProfileResponseInfo.bankName,
                    style = MaterialTheme.typography.body1

                )
            }
        }
    }
}

// Draws a rounded, softly blurred shadow in the given color behind the content.
private fun Modifier.coloredShadow(
    color: Color,
    borderRadius: Dp,
): Modifier {
    // With both offsets at zero, the 20.dp blur spreads evenly on all four sides at 20% of the
    // given colour's opacity.
    val alpha = 0.2f
    val shadowRadius = 20.dp
    val offsetY = 0.dp
    val offsetX = 0.dp
    // composed defers building the modifier until it is applied, so the colour conversions below
    // run in the composition that uses it.
    return composed {
        // The same colour at zero alpha serves as the paint's fill, so the rounded rectangle
        // itself is invisible and only its shadow layer shows.
        val transparentColor = color.copy(alpha = 0f).toArgb()
        val shadowColor = color.copy(alpha = alpha).toArgb() // Set the alpha to get a 20% opacity

        drawBehind {
            val paint = Paint().apply { asFrameworkPaint().color = transparentColor }
            // setShadowLayer on the framework Paint takes pixel values; for example, at a density
            // of 2, the 20.dp radius becomes 40f px and the zero offsets stay 0f.
            paint.asFrameworkPaint().setShadowLayer(
                /*radius = */shadowRadius.toPx(),
                /*dx = */offsetX.toPx(),
                /*dy = */offsetY.toPx(),
                /*shadowColor = */shadowColor
            )
            // drawBehind runs before the content draws, so the card paints on top and only the
            // blurred halo outside its bounds stays visible.
            drawIntoCanvas {
                // The rectangle covers the full drawing size from the origin, and both corner
                // radii are converted from borderRadius so the shadow follows the card's rounded
                // corners.
                it.drawRoundRect(
                    0f,
                    0f,
                    size.width,
                    size.height,
                    borderRadius.toPx(),
                    borderRadius.toPx(),
                    paint
                )
            }
        }
    }
}
