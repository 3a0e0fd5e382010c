/*
 * Immutable onboarding check screen state; defaults mean no detail, continue disabled, no error,
 * not loading.
 */
package o

import app.PersonalDetail

data class OnboardingAttributeCheckUiState(
    val personalDetail: PersonalDetail? = null,
    val continueEnabled: Boolean = false,
    val error: Throwable? = null,
    val loading: Boolean = false
)
