/*
 * Compose screen that shows a result card and sends back presses and lifecycle changes to caller
 * callbacks. ResultScreen registers the back handler and, only while uiState.isAutoClose is true,
 * forwards resume and pause to onResumeAutoClose and onPauseAutoClose, then draws Content. Content
 * passes an AmountCard into the details slot of ResultWithCustomCard, which fills ResultCard from
 * uiState.
 */
package app

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import java.math.BigDecimal

@Composable
internal fun ResultScreen(
    uiState: ResultUiState,
    resultEvents: ResultEvents,
    onResumeAutoClose: () -> Unit,
    onPauseAutoClose: () -> Unit
) {
    // Back presses are handled here by resultEvents.onClose, which receives the current auto-close
    // flag and close reason.
    BackHandler {
        resultEvents.onClose(uiState.isAutoClose, uiState.closeReason)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // isAutoClose is read when the event arrives, so screens without auto-close get
                // neither callback.
                if (uiState.isAutoClose) {
                    onResumeAutoClose.invoke()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (uiState.isAutoClose) {
                    onPauseAutoClose.invoke()
                }
            }
            else -> {
            }
        }
    }

    Content(uiState, resultEvents)
}

/**
 * The headline and both buttons use the color from uiState.type. The first button calls onAction
 * and the second calls onActionWithResult.
 */
@Composable
internal fun ResultWithCustomCard(
    uiState: ResultUiState,
    resultEvents: ResultEvents,
    detailsCardComposable: DetailsCardComposable? = null,
) = ResultCard(
    mainComposable = mainInfoComposable(
        type = uiState.type,
        outlineColor = uiState.outline,
        headline = uiState.title,
        body = uiState.subtitle,
        amount = uiState.description
    ),
    detailsCardComposable = detailsCardComposable,
    buttonsComposable = {
        ResultCardContent(
            headline = uiState.headline,
            color = ResultColors.textColor(uiState.type),
            isVisible = true,
            labelFirstButton = uiState.footer,
            labelSecondButton = uiState.actionLabel,
            onFirstButtonClick = resultEvents.onAction,
            onSecondButtonClick = resultEvents.onActionWithResult
        )
    },
    color = ResultColors.textColor(uiState.type),
    isVisible = true
)

@Composable
fun Content(
    uiState: ResultUiState,
    resultEvents: ResultEvents,
) = ResultWithCustomCard(uiState, resultEvents) { modifier ->
    AmountCard(
        modifier = modifier,
        amount = uiState.amount
    )
}

@Composable
fun AmountCard(modifier: Modifier, amount: BigDecimal?) {
    // A null amount emits nothing, so the details slot stays empty.
    amount?.let {
        AmountCardContent(
            modifier = modifier,
            listOf {
                AmountValue(
                    amount = it
                )
            }
        )
    }
}
