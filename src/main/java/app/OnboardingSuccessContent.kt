/*
 * Shows the final onboarding screen: a checkmark image, a centered header and body text, and a
 * full-width button near the bottom that calls the supplied callback when tapped. A single
 * ConstraintLayout positions these children against each other and the parent instead of stacking
 * them. The button helper draws its background in the current content color.
 */
package app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ch.bcv.melrivel.R as MelrivelStrings
import ch.melrivel.payment.R
import o.AppTheme

@Composable
fun Content(
    onExploreMelrivelButtonClicked: () -> Unit
) {
    AppTheme {
        // By Material's default, the Surface sets the content color for its children to the color
        // paired with primary. The contrast button below reads that color as its background.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.primary
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            ) {
                // The text block acts as the anchor. The image hangs off its top, so moving or
                // resizing the text moves the checkmark with it.
                val (checkmark, infoText, button) = createRefs()

                Image(
                    painter = painterResource(R.drawable.ic_melrivel_checkmark),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(checkmark) {
                            // Puts the image's bottom edge 56dp above the top of the text block.
                            bottom.linkTo(infoText.top, 56.dp)
                            centerHorizontallyTo(parent)
                        }
                        .width(118.dp)
                        .height(134.dp)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .constrainAs(infoText) {
                            // Only the vertical center is pinned to the parent. The 8dp horizontal
                            // padding below adds to the layout's own 16dp on each side.
                            centerVerticallyTo(parent)
                        }
                        .padding(horizontal = 8.dp)
                ) {
                    // The 42dp bottom padding separates the header from the body text beneath it.
                    Text(
                        text = stringResource(id = MelrivelStrings.string.pkapp_onboardingfinalscreen_label_header),
                        style = MaterialTheme.typography.h1,
                        modifier = Modifier
                            .padding(bottom = 42.dp),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = MelrivelStrings.string.pkapp_onboardingfinalscreen_label_bodytext),
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center
                    )
                }
                // The button is pinned 32dp above the parent's bottom edge and stretched to full
                // width. It is placed apart from the image and text, so changing their constraints
                // does not move it.
                MelrivelContrastButton(
                    onClick = { onExploreMelrivelButtonClicked() },
                    modifier = Modifier
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom, 32.dp)
                            centerHorizontallyTo(parent)
                        }
                        .height(56.dp)
                        .fillMaxWidth()
                ) {
                    StylizedText(id = MelrivelStrings.string.pkapp_onboardingfinalscreen_button_explore)
                }
            }
        }
    }
}

// Button whose background takes the current content color, so it contrasts with the surrounding surface.
@Composable
fun MelrivelContrastButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier,
    colors = ButtonDefaults.buttonColors(
        backgroundColor = LocalContentColor.current
    ),
    content = content
)
