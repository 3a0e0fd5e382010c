/*
 * Draws a full-width banner with a gradient background, a check or cross icon and a white title.
 * SuccessBanner supplies the success gradient colors from resources and keeps the default
 * checkmark, while ConfirmationBanner takes any colors and an error flag.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ch.melrivel.payment.R

@Composable
fun SuccessBanner(
    title: String,
) {
    // isError is left at its default of false, so the checkmark icon is shown.
    ConfirmationBanner(
        title = title,
        colors = listOf(
            colorResource(id = R.color.successBackgroundGradientStart),
            colorResource(id = R.color.successBackgroundGradientEnd),
        )
    )
}

@Composable
fun ConfirmationBanner(
    title: String,
    colors: List<Color>,
    isError: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(colors))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(87.dp)
                .padding(horizontal = 35.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                modifier = Modifier
                    .padding(end = 20.dp),
                painter = painterResource(
                    if (isError) R.drawable.close_simple
                    else R.drawable.checkmark_simple
                ),
                contentDescription = null,
            )
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.button,
                fontSize = 13.sp
            )
        }
    }
}
