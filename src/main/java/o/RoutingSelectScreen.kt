/*
 * Renders an onboarding routing screen: a scrollable welcome area with an image, a title and a
 * text, then an info text with its FAQ phrase in the link color, above bottom buttons for creating
 * a new account or connecting an existing one. RoutingSelectScreen only forwards its three
 * callbacks to Content. Content wraps the two account callbacks with throttle in a remembered
 * coroutine scope before handing them to BottomButtons, while the link callback is passed on
 * without throttling.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as MelrivelR

/**
 * Keeps the callback order of Content, so arguments are passed positionally without change.
 */
@Composable
internal fun RoutingSelectScreen(
    onLinkClick: () -> Unit,
    onCreateNewAccountClicked: () -> Unit,
    onConnectExistingAccountClicked: () -> Unit
) {
    Content(
        onLinkClick,
        onCreateNewAccountClicked,
        onConnectExistingAccountClicked
    )
}

@Composable
internal fun Content(
    onLinkClick: () -> Unit,
    onCreateNewAccountClicked: () -> Unit,
    onConnectExistingAccountClicked: () -> Unit
) {
    val faq = stringResource(R.string.pkapp_routingOnboarding_button_faq)
    // The FAQ string is inserted as a format argument, so the info text contains it and it can be
    // found again below.
    val infoText = stringResource(R.string.pkapp_routingOnboarding_text_info, faq)
    // Highlights the FAQ part inside the info text
    val faqInfo = buildAnnotatedString {
        append(infoText)
        // Styles the first occurrence only. For example, if infoText were "Read our FAQ" and faq
        // "FAQ", startIndex is 9 and the span covers 9 until 12.
        val startIndex = infoText.indexOf(faq)
        addStyle(SpanStyle(color = MaterialTheme.colors.linkColor), startIndex, startIndex + faq.length)
    }

    /**
     * Wraps the account callbacks with [throttle]. They are remembered once, so
     * recompositions reuse the same throttled callbacks.
     */
    val coroutineScope = rememberCoroutineScope()
    // With no keys, remember keeps the first wrapper, so a later recomposition with a different
    // callback still calls the one captured first.
    val onCreateNewAccountClickedThrottled = remember {
        throttle(coroutineScope, onCreateNewAccountClicked, 500)
    }
    val onConnectExistingAccountClickedThrottled = remember {
        throttle(coroutineScope, onConnectExistingAccountClicked, 500)
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight of 1f gives this layout all height left after BottomButtons, so the
            // buttons stay at the bottom while only this area scrolls.
            ConstraintLayout(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                val (image, info) = createRefs()
                RoutingWelcomeContent(
                    Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                        }
                        .padding(start = 24.dp, end = 24.dp, top = 24.dp),
                    MelrivelR.drawable.ic_registration_routing_welcome,
                    R.string.pkapp_routingOnboarding_title_welcome,
                    R.string.pkapp_routingOnboarding_text_welcome
                )
                ClickableText(
                    text = faqInfo,
                    modifier = Modifier
                        .constrainAs(info) {
                            // A bias of 1f places the info text at the bottom of the space between
                            // the image and the parent's bottom.
                            linkTo(top = image.bottom, bottom = parent.bottom, bias = 1f)
                            centerHorizontallyTo(parent)
                        }
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    style = MaterialTheme.typography.body2.plus(TextStyle(textAlign = TextAlign.Center)),
                    onClick = { onLinkClick() }
                )
            }
            // Gets the throttled wrappers, so repeated taps within the window passed to throttle
            // do not all reach the original callbacks.
            BottomButtons(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                onCreateNewAccountClicked = onCreateNewAccountClickedThrottled,
                onConnectExistingAccountClicked = onConnectExistingAccountClickedThrottled,
                createAccountText = R.string.pkapp_routingOnboarding_button_createAccount,
                switchToReboardingText = R.string.pkapp_routingOnboarding_button_switchToReboarding
            )
        }
    }
}
