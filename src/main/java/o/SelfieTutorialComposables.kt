/*
 * Draws the selfie tutorial screen. A header and a hint sit above three TutorialColumn entries,
 * and each entry shows an acceptable and an unacceptable example image with an explanation
 * beneath. All of this lives in a scrollable area that takes the remaining height, so the
 * full-width continue button, which calls onButtonClicked, stays below it outside the scrolling
 * content.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR

@Composable
fun GetSelfieTutorialScreen(onButtonClicked: () -> Unit) {
    // The 16dp horizontal padding applies to both the scroll area and the button.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // weight(1f) gives this column all the height the button leaves free, and verticalScroll
        // lets the tutorial scroll within that space on short screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.pkapp_selfieInstructions_header_selfieHint),
                style = MaterialTheme.typography.h2,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            Text(
                text = stringResource(R.string.pkapp_selfieInstructions_text_selfieHint),
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            TutorialColumn(
                PaymentR.drawable.image_selfie_tutorial_conver_information_ok,
                PaymentR.drawable.image_selfie_tutorial_conver_information_nok,
                R.string.pkapp_selfieInstructions_text_fullView
            )

            TutorialColumn(
                PaymentR.drawable.image_selfie_tutorial_same_document_ok,
                PaymentR.drawable.image_selfie_tutorial_same_document_nok,
                R.string.pkapp_selfieInstructions_text_sameDocument
            )

            TutorialColumn(
                PaymentR.drawable.image_selfie_tutorial_avoid_reflection_ok,
                PaymentR.drawable.image_selfie_tutorial_avoid_reflection_nok,
                R.string.pkapp_selfieInstructions_text_avoidReflection
            )
        }
        // The button is fixed at 56dp tall with 16dp vertical padding, so it takes 88dp of the
        // outer column's height.
        Button(
            onClick = onButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .height(56.dp)
        ) {
            Text(text = stringResource(PaymentR.string.button_continue))
        }
    }
}

/**
 * Shows one rule as a row of four images and then a centred caption. The 24dp bottom padding on
 * the caption is what separates consecutive entries.
 */
@Composable
fun TutorialColumn(
    @DrawableRes okImageResource: Int,
    @DrawableRes nokImageResource: Int,
    @StringRes explanationText: Int,
) {
    Column(
        modifier = Modifier
    ) {
        // The two icons are fixed at 24dp each, and the two weighted images split the remaining
        // width equally. Example: in a 328dp row, 48dp go to the icons and each example image gets
        // 140dp.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            // With a null contentDescription, accessibility services do not announce these images;
            // the caption text below is what gets read.
            Image(
                painter = painterResource(id = PaymentR.drawable.ic_selfie_tutorial_ok),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Image(
                painter = painterResource(id = okImageResource),
                contentDescription = null,
                modifier = Modifier.weight(1f),
            )
            Image(
                painter = painterResource(id = PaymentR.drawable.ic_selfie_tutorial_nok),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Image(
                painter = painterResource(id = nokImageResource),
                contentDescription = null,
                modifier = Modifier.weight(1f)
            )
        }
        Text(
            text = stringResource(id = explanationText),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 24.dp),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}
