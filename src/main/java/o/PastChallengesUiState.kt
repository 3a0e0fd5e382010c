/*
 * Holds the past-challenges screen state: a challenge list, a loading flag and optional error
 * details.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

data class PastChallengesUiState(
    val pastChallenges: List<Challenge> = emptyList(),
    val loading: Boolean = false,
    val error: Throwable? = null,
    val errorResponseInfo: ErrorResponseInfo? = null
)
