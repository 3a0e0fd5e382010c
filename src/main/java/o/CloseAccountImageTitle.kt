/*
 * Composable that stacks a decorative image, a title and a subtitle in a top-aligned, horizontally
 * centred column, reading all three from resource ids the caller passes in.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun CloseAccountImageTitle(
        modifier: Modifier = Modifier,
        @DrawableRes topImage: Int,
        @StringRes title: Int,
        @StringRes subtitle: Int
) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the image, and the 32dp
        // bottom padding separates it from the title.
        Image(painter = painterResource(topImage), contentDescription = null, modifier = Modifier.padding(bottom = 32.dp))
        // The title uses the h1 style with 24dp below it, so the gap before the subtitle is
        // smaller than the gap after the image.
        Text(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(title),
                style = MaterialTheme.typography.h1,
                textAlign = TextAlign.Center
        )
        Text(
                text = stringResource(subtitle),
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center
        )
    }
}
