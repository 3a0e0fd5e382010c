/*
 * Holds the state of a confirmation screen and decides what happens when the screen ends.
 * requestLogin sets a 5000 ms timeout and replaces the state with its arguments plus the content
 * for the transaction type. logout cancels whatever job sits in timerJob before acting on that
 * state, and onExposureLockChange does the same when onSuccess is true. StoreViewModelFactory sits
 * alongside and builds a StoreViewModel from an injected provider.
 */
package o

import android.content.Intent
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import dagger.internal.Factory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

class ConfirmationViewModel @Inject constructor(private val contentProvider: ConfirmationContentProvider) : ViewModel() {
    var timerJob: Job? = null
    private var skipIntent = false
    /**
     * Zero until requestLogin runs, so a TimerCoroutine started earlier finishes without waiting.
     */
    internal var timeoutMillis = 0L
    internal val flag = MutableStateFlow(ConfirmationState())
    val state: StateFlow<ConfirmationState> = flag.asStateFlow()

    fun requestLogin(skipIntent: Boolean, showResult: Boolean, networkFailure: Boolean, transactionType: ConfirmationType, displayName: String?, aiMode: String?, ridLocKeyKeyId: String?,  transactionAmount: BigDecimal?, displaySizeOverride: String?, locNoKeyId: String?, timeKeyKeyId: String?, returningTransaction: Intent?) {
        timeoutMillis = 5000L
        this.skipIntent = skipIntent
        flag.update {
            ConfirmationState.create(showResult, networkFailure, transactionType, displayName, aiMode, ridLocKeyKeyId, transactionAmount,
                    displaySizeOverride, locNoKeyId, timeKeyKeyId, returningTransaction, contentProvider.contentFor(transactionType))
        }
    }

    fun logout(displayedAsset: (Boolean) -> Unit, navigationEvent: (Intent?, Boolean) -> Unit) {
        timerJob?.cancel()

        // Set by the last requestLogin call: true hands back only the running-asset flag, false
        // also passes the stored intent.
        if (skipIntent) {
            displayedAsset(flag.value.validationRunningAsset)
        } else {

            navigationEvent(flag.value.intent, flag.value.validationRunningAsset)
        }
    }

    fun onExposureLockChange(onSuccess: Boolean, showDebugInfo: () -> Unit) {
        // When onSuccess is false nothing happens and the timer keeps running.
        if (onSuccess) {
            timerJob?.cancel()
            showDebugInfo()
        }
    }
}

class StoreViewModelFactory private constructor(private val storeRepository: Provider<StoreRepository>) : Factory {
    /**
     * Calls the provider on every get(), so each call builds a new StoreViewModel.
     */
    override fun get(): Any {
        val repository = storeRepository.get()
        return StoreViewModel(repository)
    }

    companion object {
        fun create(storeRepository: Provider<StoreRepository>): StoreViewModelFactory {
            return StoreViewModelFactory(storeRepository)
        }
    }
}
