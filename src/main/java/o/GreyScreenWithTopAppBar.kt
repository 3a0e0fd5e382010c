/*
 * Lays out a full-screen page with ScreenTopBar on top and a content box filling the rest. The
 * title and back callback go straight to the top bar.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GreyScreenWithTopAppBar(
    topAppBarTitle: String,
    onBackClicked: () -> Unit,
    screenContent: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTopBar(
            title = topAppBarTitle,
            onBackClicked = onBackClicked,
        )
        // Inside the Column this box takes the height left below the top bar. The background is
        // set before the padding, so the colour also fills the 16 dp bands.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ScreenBackgroundColor)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's content runs in BoxScope, so it can position children with align. By
            // default they start top-start.
            screenContent()
        }
    }
}
