/*
 * Shows the screen seen after an account is closed. It is a full-screen box with an illustration,
 * title and text pinned to the top and a close button pinned to the bottom. The public composable
 * only forwards its click callback to the private layout.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CloseAccountSuccessScreen(
  onButtonClicked: () -> Unit
) {
  Content(onButtonClicked = onButtonClicked)
}

@Composable
private fun Content(onButtonClicked: () -> Unit) {
  // Box stacks its children, and the two align() calls place them at the top and bottom edges, so
  // a tall illustration can overlap the button.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(ScreenBackgroundColor)
  ) {
    SuccessIllustration(
      modifier = Modifier
        .align(Alignment.TopCenter)
        .padding(
          start = 24.dp,
          top = 24.dp,
          end = 24.dp
        ),
      imageRes = ch.melrivel.payment.R.drawable.ic_successfully_closed_image,
      titleRes = ch.bcv.melrivel.R.string.pkapp_closeAccountSuccessful_title_closed,
      textRes = ch.bcv.melrivel.R.string.pkapp_closeAccountSuccessful_text_closed
    )
    // The button is fixed as enabled and not loading. Its dismiss callback is the no-op
    // CloseButtonAction, so only onButtonClicked reacts to user input here.
    CloseButton(
      modifier = Modifier
        .padding(16.dp)
        .align(Alignment.BottomCenter),
      enabled = true,
      textRes = ch.bcv.melrivel.R.string.pkapp_closeAccountSuccessful_button_close,
      loading = false,
      onClick = onButtonClicked,
      onDismiss = CloseButtonAction
    )
  }
}
