/*
 * Fills a top app bar row with an optional back button, a title that takes the remaining width,
 * and an optional clickable action text at the end. Each optional part appears only when its
 * nullable argument is non-null.
 */
package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.TopAppBarContent(
  onBackClicked: (() -> Unit)?,
  navigationIconShown: Boolean,
  title: String,
  actionString: String?,
  onAction: () -> Unit,
) {
  // There is no back button when onBackClicked is null. navigationIconShown only changes the
  // title's start padding, so the two arguments are independent.
  onBackClicked?.let { backAction ->
    IconButton(onClick = backAction) {
      // The icon carries its own clickable with the same action, so a tap on either the icon or
      // the button runs backAction.
      BackIconContent(onBackClicked = backAction)
    }
  }
  // weight(1f) gives the title the width left after the back button and the action. A fixed 54 dp
  // height with wrapContentHeight centers the text vertically within it.
  Text(
    modifier = Modifier.padding(start = if (navigationIconShown) 4.dp else 16.dp)
      .height(54.dp)
      .wrapContentHeight()
      .weight(1f),
    text = title,
    color = MaterialTheme.colors.onBackground,
    textAlign = TextAlign.Start,
    style = MaterialTheme.typography.subtitle1,
  )
  actionString?.let {
    // The handler is remembered per onAction, so the click lambda stays the same object across
    // recompositions until onAction changes.
    val handledOnAction = remember(onAction) { ActionClickHandler(onAction = onAction) }
    Text(
      modifier = Modifier.clickable(onClick = handledOnAction)
        .padding(horizontal = 16.dp),
      text = it,
      color = MaterialTheme.colors.actionText,
      style = MaterialTheme.typography.body1,
    )
  }
}
