package shared

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.ResultUiState
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The result screen's state, set from the intent that started it, and its navigation: the
 * explanation overlay (once learn more is chosen) and the activity its button opens.
 */
class ResultViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(ResultUiState())
    val uiState: StateFlow<ResultUiState> = _uiState.asStateFlow()

    private var useSimplifiedNavigation = false
    private var learnMoreChosen = false
    private var goBackJob: Job? = null

    fun setResultData(
        useSimplifiedNavigation: Boolean,
        autoClose: Boolean,
        isError: Boolean,
        confirmationType: ConfirmationType,
        title: String?,
        subtitle: String?,
        text: String?,
        amount: BigDecimal?,
        buttonText: String?,
        buttonHint: String?,
        buttonText2: String?,
        buttonStartIntent: Intent?,
    ) {
        this.useSimplifiedNavigation = useSimplifiedNavigation
        _uiState.value = ResultUiState(
            isAutoClose = autoClose,
            isError = isError,
            confirmationType = confirmationType,
            title = title,
            subtitle = subtitle,
            body = text,
            amount = amount,
            primaryButton = buttonText,
            buttonActionsHint = buttonHint,
            secondaryButton = buttonText2,
            buttonIntent = buttonStartIntent,
        )
    }

    /**
     * Takes the screen's navigation and leaves the result through it: to the explanation overlay
     * once learn more is chosen, else to the activity of the result's button, if it has one, or back.
     */
    fun setNavigationActions(startLearnMore: (Boolean) -> Unit, openNextActivity: (Intent?, Boolean) -> Unit) {
        val state = _uiState.value
        val isNeutral = state.confirmationType == ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_SUCCESS
        if (learnMoreChosen) startLearnMore(isNeutral) else openNextActivity(state.buttonIntent, isNeutral)
    }

    /** Chooses the explanation overlay as the way the screen's navigation leaves the result. */
    fun learnMore() {
        learnMoreChosen = true
    }

    /** Closes now: any pending go-back is dropped first. */
    fun handleResult(isAutoClose: Boolean, close: () -> Unit) {
        cancelJob()
        close()
    }

    /** Goes back (with whether the result is an error) once the screen's scope runs it. */
    fun registerPaymentStatus(scope: CoroutineScope, result: (Boolean) -> Unit) {
        cancelJob()
        goBackJob = scope.launch { result(_uiState.value.isError) }
    }

    fun cancelJob() {
        goBackJob?.cancel()
        goBackJob = null
    }
}
