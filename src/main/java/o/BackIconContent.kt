/*
 * Draws a back-arrow icon that handles its own clicks. The icon shows an unbounded ripple, has a
 * localized content description from the string resources, and is tinted with the brand
 * interactive color.
 */
@file:Suppress("DEPRECATION_ERROR")

package o

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun BackIconContent(
  onBackClicked: () -> Unit
) = Icon(
  modifier = Modifier.clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = rememberRipple(
      bounded = false,
      radius = 20.dp
    ),
    onClick = onBackClicked
  ),
  imageVector = Icons.Filled.ArrowBack,
  contentDescription = stringResource(id = ch.bcv.melrivel.R.string.pkapp_appSwitchBackArrow),
  tint = colorResource(id = ch.melrivel.payment.R.color.brandPalette_brandInteractive)
)
