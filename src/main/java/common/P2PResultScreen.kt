package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ResultUiState
import o.P2PResultUiState
import o.ResultCallbacks
import o.ResultContent

/**
 * The result of a P2P operation: the shared result content, and the review info handed to the
 * activity once it is there.
 */
@Composable
fun P2PResultScreen(
    result: ResultUiState,
    p2pState: P2PResultUiState,
    callbacks: ResultCallbacks,
    p2pCallbacks: P2PCallbacks,
) {
    val reviewInfo = p2pState.reviewInfo
    if (reviewInfo != null) {
        LaunchedEffect(reviewInfo) {
            p2pCallbacks.onReviewReady(reviewInfo)
        }
    }

    // An automatic close goes back the same way as the back button.
    ResultContent(
        state = result,
        callbacks = callbacks,
        onGoBack = { callbacks.onBackHandled(true, result.isError) },
        resetGoBackTimer = {},
    )
}
