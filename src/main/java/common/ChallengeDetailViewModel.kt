/*
 * Loads one challenge on demand and publishes it as a UI state flow. load marks the state as
 * loading and fetches on the view model's scope. It ends either in an error state or in a new
 * state built from the challenge, whose list type and whole days left come from comparing its
 * dates with the current time.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.business.challenges.ChallengeType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import java.time.Duration
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.Challenge
import o.ChallengeDetailUiState
import retrofit2.HttpException

/**
 * The detail of a challenge named by its message (the app link "/challenge/detail/<id>"), loaded
 * from the scheme backend (messages/challenge/<id>).
 */
class ChallengeDetailViewModel @Inject constructor(
    private val service: SmartphoneNetworkService,
) : ViewModel() {

    /**
     * Exposed as mutable; load updates it in place while loading and on error, but replaces the
     * whole value on success.
     */
    val uiState = MutableStateFlow(ChallengeDetailUiState())

    fun load(messageId: String) {
        uiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val response = runCatching { service.getChallenge(messageId) }
            val info = response.getOrNull()?.takeIf { it.isSuccessful }?.body()?.challenge
            if (info == null) {
                // A call that threw keeps its exception; an unsuccessful response, or one without
                // a challenge, is wrapped in an HttpException.
                val error = response.exceptionOrNull() ?: HttpException(response.getOrThrow())
                uiState.update { it.copy(loading = false, error = error) }
                return@launch
            }
            // Read once, so the type and the days left use the same instant.
            val now = OffsetDateTime.now()
            // The list the overview would show it in, by its dates.
            val type = when {
                info.startDate.isAfter(now) -> ChallengeType.Upcoming
                info.endDate.isBefore(now) -> ChallengeType.Past
                else -> ChallengeType.Ongoing
            }
            val challenge = Challenge.of(info, type)
            // The days left use integer division, which truncates toward zero: 36 hours left gives
            // 129600 / 86400 = 1, and an end 36 hours past gives -1.
            uiState.value = ChallengeDetailUiState(
                challenge.contentId, challenge.messageId, challenge.typeId, challenge.title,
                challenge.actionTakenCount, challenge.actionRequiredCount, challenge.motivationalMessage,
                challenge.actionDescriptionHtml, challenge.bannerDescriptionHtml, challenge.status,
                challenge.badgeTheme, challenge.startDate,
                // whole days left until the challenge ends
                (Duration.between(now, challenge.endDate).seconds / 86400L).toInt(),
                challenge.badgeImageUrl, challenge.bannerImageUrl, challengeType = type,
            )
        }
    }
}
