/*
 * Renders a screen with a header image, title and text, a centered support message, and a Continue
 * button held below a scrollable area. FinalReboardingScreen only passes its callback to the
 * private Content, which does all the layout. The button calls the callback directly, so the
 * caller decides what Continue does.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
internal fun FinalReboardingScreen(
    onContinueClicked: () -> Unit
) {
    Content(onContinueClicked)
}

@Composable
private fun Content(
    onContinueClicked: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f, true) gives this block all the height the button leaves free, which keeps the
        // button at the bottom. Scrolling applies only inside that bounded height.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 24.dp)
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
        ) {

            val (headerImage, textView) = createRefs()
            ReboardingHeader(
                modifier = Modifier
                    .constrainAs(headerImage) {
                        top.linkTo(parent.top)
                    }
                    .padding(top = 24.dp, start = 24.dp, end = 24.dp),
                res = ch.melrivel.payment.R.drawable.ic_registration_final_reboarding_image,
                titleRes = ch.bcv.melrivel.R.string.pkapp_routingFinalReboarding_title_accountFound,
                textRes = ch.bcv.melrivel.R.string.pkapp_routingFinalReboarding_text_accountFound
            )

            // The call-support message is a format string whose argument is the call-support
            // button label, resolved as a separate string resource.
            Text(
                modifier = Modifier
                    .constrainAs(textView) {
                        // Linked between the header's bottom and the parent's bottom; bias 1f
                        // places the text at the bottom end of that span instead of centering it.
                        linkTo(top = headerImage.bottom, bottom = parent.bottom, bias = 1f)
                        centerHorizontallyTo(parent)
                    }
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    ch.bcv.melrivel.R.string.pkapp_routingFinalReboarding_text_callSupport,
                    stringResource(ch.bcv.melrivel.R.string.pkapp_routingFinalReboarding_button_callSupport)
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

        }
        // Sits in the Column outside the ConstraintLayout, so it stays in view and does not scroll
        // with the content.
        Button(
            onClick = onContinueClicked,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(56.dp)
        ) {
            Text(stringResource(ch.melrivel.payment.R.string.button_continue))
        }
    }
}
