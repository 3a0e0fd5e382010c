package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * error and errorResponseInfo are set independently; either can be null while the other is set.
 */
internal data class PastChallengesUiState(
    val pastChallenges: List<PastChallenge> = emptyList(),
    val loading: Boolean = false,
    val error: Throwable? = null,
    val errorResponseInfo: ErrorResponseInfo? = null
)
