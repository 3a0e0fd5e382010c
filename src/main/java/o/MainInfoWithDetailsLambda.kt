/*
 * Holds the arguments for ConfirmationMainInfoWithDetails so it can later be composed as a
 * composable that takes no arguments.
 */
package o

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MainInfoWithDetailsLambda(
    private val scope: ColumnScope,
    private val mainInfoComposable: @Composable (Modifier) -> Unit,
    private val detailsCard: (@Composable (Modifier) -> Unit)?,
    private val isFullScreen: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Calls the extension on the stored column scope; the details card may be null.
        scope.ConfirmationMainInfoWithDetails(mainInfoComposable, detailsCard, isFullScreen)
    }
}
