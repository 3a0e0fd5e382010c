package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.RegistrationHandler
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import shared.UofRegistrationUiState

/**
 * The merchant registration (UOF) screen's state: the merchant of the registration the user-on-file module
 * holds; it starts pulsing and shows progress once the user activates or cancels the registration;
 * [effects] carries how the registration ended.
 *
 * The screen hands its actions to it only through the hidden lookup o.ClassLookup, so they don't
 * reach the registration itself (app.UofRegistrationManager).
 */
internal class UofRegistrationViewModel @Inject constructor(
    analyticsService: AnalyticsService,
    registration: RegistrationHandler,
) : ViewModel() {

    val tracker = Tracker(analyticsService)

    /** Runs the screen's actions, in the order they are handed over. */
    val executor = Executor { it.run() }

    private val _state = MutableStateFlow(UofRegistrationUiState(merchantName = registration.registrationResponse?.merchantName))
    val state: StateFlow<UofRegistrationUiState> = _state.asStateFlow()

    private val _effects = MutableStateFlow<RegistrationEvent?>(null)
    val effects: StateFlow<RegistrationEvent?> = _effects.asStateFlow()

    private fun showProgress() {
        _state.update { it.copy(confirmationType = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING) }
    }

    /** Reports the registration screen's actions to analytics. */
    class Tracker(private val analyticsService: AnalyticsService) {
        fun action(name: String) = analyticsService.trackAction(name)
    }

    companion object {
        @JvmStatic
        fun activate(viewModel: UofRegistrationViewModel, owner: LifecycleOwner) {
            viewModel.showProgress()
        }

        @JvmStatic
        fun cancel(viewModel: UofRegistrationViewModel, owner: LifecycleOwner) {
            viewModel.showProgress()
            viewModel._effects.value = RegistrationEvent.Closed
        }
    }
}
