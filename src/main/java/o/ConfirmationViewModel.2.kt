/*
 * Drives a registration confirmation screen. Its state starts as neutral pulsing, with the
 * merchant name and the matching visual. confirm and cancel switch the state to progressing. Each
 * subscribes to a registration event through the event bus, tied to the given lifecycle owner, and
 * then calls the registration manager. The event's outcome becomes a Succeeded or Unsuccessful
 * result in uiState. Every state change uses a compare-and-set retry loop, so a concurrent change
 * is never overwritten. detailsState is built once at construction and never changes afterwards.
 */
package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import javax.inject.Inject

class ConfirmationViewModel @Inject constructor(private val res: UofRegistrationManager, private val title: ConfirmationVisuals, val navigator: ConfirmationNavigator, private val eventBus: EventBus, val authManager: AuthManager) : ViewModel() {
    private val mutableUiState: MutableState<ConfirmationUiState> = MutableStates.of(
        ConfirmationUiState(
            res.merchantName(),
            ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING,
            title.visualFor(ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PULSING)
        )
    )
    val uiState: StateSource<ConfirmationUiState> = ReadOnlyStateSource(mutableUiState)
    val detailsState: StateSource<DetailsState>

    init {
        val entries = buildList {
            val name = res.merchantName()
            val uuid = res.merchantUuid()
            // Only show the merchant row when there is a name or a logo to display
            if (!name.isNullOrEmpty() || uuid != null) {
                // The logo is a Remote source only when the uuid is present, so a row with a name
                // but no uuid gets a null logo.
                add(DetailRow(res.merchantName(), res.merchantUuid()?.let { LogoSource.Remote(it) }, false))
            }
        }
        this.detailsState = ReadOnlyStateSource(MutableStates.of(DetailsState(entries)))
    }

    private fun showProgress() {
        val state = mutableUiState
        // If another writer changes the value between the read and compareAndSet, the loop rereads
        // and retries. Only type and visual change, so a result that is already set is kept.
        while (true) {
            val current = state.value
            if (state.compareAndSet(
                    current,
                    current.copy(
                        type = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING,
                        visual = title.visualFor(ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING)
                    )
                )
            ) {
                return
            }
        }
    }

    private fun showResult(result: ConfirmationResult) {
        val state = mutableUiState
        while (true) {
            val current = state.value
            // Only the result field is replaced, so the current type and visual stay as they are.
            if (state.compareAndSet(current, current.copy(result = result))) {
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun confirm(viewModel: ConfirmationViewModel, owner: LifecycleOwner) {
            viewModel.showProgress()
            viewModel.eventBus.observe(EventKey.RegistrationCompleted, { item: EventResult ->
                if (item !is EventResult.Pending) {
                    if (item is EventResult.Failure) {
                        viewModel.showResult(ConfirmationResult.Unsuccessful)
                    } else {
                        // response is null unless the event is a Success, and then Succeeded
                        // carries a null merchant name.
                        val response = (item as? EventResult.Success)?.data as UofConnectionResponse?
                        AppLogger.info("business", "Successful UOF registration, success screen.")
                        viewModel.showResult(ConfirmationResult.Succeeded(response?.merchantName))
                    }
                }
            }, owner)
            // The observer is registered before confirmRegistration runs, so the outcome of the
            // call has a listener waiting.
            viewModel.res.confirmRegistration()
        }

        @JvmStatic
        fun cancel(viewModel: ConfirmationViewModel, owner: LifecycleOwner) {
            viewModel.eventBus.observe(EventKey.RegistrationCancelled, { item: EventResult ->
                if (item !is EventResult.Pending) {
                    // For cancellation, every non-Pending outcome, success included, is shown as
                    // Unsuccessful.
                    viewModel.showResult(ConfirmationResult.Unsuccessful)
                }
            }, owner)
            viewModel.showProgress()
            try {
                viewModel.res.cancelRegistration()
            } catch (e: IllegalStateException) {
                AppLogger.warn("business", e, "Cannot cancel UOR registration. This might be if no UOF registration was in process")
            }
        }
    }
}
