/*
 * Sends the enabled flag to the repository, wrapped in an update request, and acts on the result.
 * On success it hands off to the view model's onPreferencesUpdated and leaves the state alone. On
 * ApiError or ApiFailure it keeps the current state and adds a BnplError with the error body or
 * the throwable, setting the last flag to false.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.BnplPreferencesInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateBnplPreferencesRequestInfo
import kotlinx.coroutines.flow.getAndUpdate

/**
 * Stores the BNPL enabled flag and publishes a failure to the view model's state.
 */
class UpdatePreferencesCoroutine(
    private val viewModel: BnplPreferencesViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        val updatePreferencesResult = viewModel.repository.updatePreferences(
            UpdateBnplPreferencesRequestInfo(BnplPreferencesInfo(enabled))
        )
        when (updatePreferencesResult) {
            is ApiSuccess -> viewModel.onPreferencesUpdated()

            is ApiError -> viewModel.preferencesState.getAndUpdate {
                BnplPreferencesUiState.withError(
                    it,
                    BnplError(null, updatePreferencesResult.errorBody),
                    false
                )
            }

            is ApiFailure -> viewModel.preferencesState.getAndUpdate {
                BnplPreferencesUiState.withError(
                    it,
                    BnplError(updatePreferencesResult.throwable, null),
                    false
                )
            }
        }
    }
}
