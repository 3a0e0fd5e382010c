/*
 * Builds a welcome screen in Jetpack Compose: a scrollable area with a header and a bank-app link,
 * above a continue button fixed at the bottom. WelcomeScreen passes its two callbacks to Content,
 * which throttles the button callback and hands the link callback straight to the clickable text.
 * Only the area above the button scrolls, so the button stays on screen when the content is taller
 * than the display.
 */
package app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ch.bcv.melrivel.R
import o.linkColor
import o.throttle

@Composable
fun WelcomeScreen(
    onContinueClick: () -> Unit,
    onBankLinkClicked: (Int) -> Unit
) {
    // A new wrapper lambda is made on each recomposition, but the remembered throttle in Content
    // keeps only the one from the first composition.
    Content(onLinkClick = onBankLinkClicked, onButtonClick = { onContinueClick() })
}

@Composable
fun Content(
    onLinkClick: (Int) -> Unit,
    onButtonClick: () -> Unit
) {
    // The whole link label is one styled span, so a click anywhere on it reaches onLinkClick.
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) {
            append(stringResource(R.string.pkapp_routingApp_button_bankApp))
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so this throttled callback, and the scope and onButtonClick it
    // captured, stay fixed while Content stays in the composition.
    val onButtonClickThrottled = remember {
        // Prevent multiple clicks by throttling
        throttle(coroutineScope, onButtonClick, 500L)
    }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this area all the height the button leaves over, and verticalScroll
            // comes after it, so overflowing content scrolls within that height.
            ConstraintLayout(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState())
            ) {
                val (image, bankText) = createRefs()

                WelcomeHeader(
                    modifier = Modifier
                        .padding(
                            top = 24.dp,
                            start = 24.dp,
                            end = 24.dp
                        )
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                        },
                    imageRes = ch.melrivel.payment.R.drawable.ic_registration_welcome_image,
                    titleRes = R.string.pkapp_routingApp_title_paymentApp,
                    textRes = R.string.pkapp_routingApp_text_aboutMelrivel,
                )
                Column(
                    modifier = Modifier.constrainAs(bankText) {
                        // With bias 1f the bank block is pushed toward the parent's bottom
                        // whenever there is spare room between it and the header.
                        linkTo(top = image.bottom, bottom = parent.bottom, bias = 1f)
                        centerHorizontallyTo(parent)
                    }.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.pkapp_routingApp_text_bankApp),
                        modifier = Modifier.padding(bottom = 18.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                    // ClickableText passes the character offset of the click, so onLinkClick gets
                    // a position in annotatedLinkString, for example 0 for its first character,
                    // rather than an id.
                    ClickableText(
                        text = annotatedLinkString,
                        modifier = Modifier.padding(bottom = 52.dp),
                        style = MaterialTheme.typography.button,
                        onClick = onLinkClick
                    )
                }
            }
            // Placed after the weighted area and outside the scroll, so it stays at the bottom;
            // each press goes through the throttled callback.
            Button(
                onClick = onButtonClickThrottled,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(0.9f)
                    .height(56.dp)
            ) {
                buttonContent()
            }
        }
    }
}
