/*
 * Fetches BNPL preferences from the view model's repository and writes the outcome into its
 * preferencesState flow. A success replaces the whole state with a new one built from the config's
 * feature flag and the response's enabled flag, display name and description, with no error and
 * the last flag false. An ApiError or ApiFailure keeps the previous state and adds a BnplError
 * holding either the error body or the throwable.
 */
package o

import kotlinx.coroutines.flow.getAndUpdate

/**
 * Loads the BNPL preferences and publishes the outcome to the view model's state.
 */
class LoadPreferencesCoroutine(private val viewModel: BnplPreferencesViewModel) {

    suspend operator fun invoke() {
        when (val preferencesResult = viewModel.repository.getPreferences()) {
            is ApiSuccess -> when (val getBnplPreferencesResponse =
                preferencesResult.body) {
                // A success with no body throws instead of updating state.
                null -> throw IllegalArgumentException("Should never happen per swagger contract")
                else -> getBnplPreferencesResponse.let { preferencesResponse ->
                    val base = viewModel
                    base.preferencesState.getAndUpdate {
                        BnplPreferencesUiState.create(
                            base.config.featureEnabled,
                            preferencesResponse.preferences.enabled,
                            preferencesResponse.displayName,
                            preferencesResponse.description,
                            null,
                            false
                        )
                    }
                }
            }
            is ApiError -> viewModel.preferencesState.getAndUpdate {
                BnplPreferencesUiState.withError(
                    it,
                    BnplError(null, preferencesResult.errorBody),
                    false
                )
            }
            is ApiFailure -> viewModel.preferencesState.getAndUpdate {
                BnplPreferencesUiState.withError(
                    it,
                    BnplError(preferencesResult.throwable, null),
                    false
                )
            }
        }
    }
}
