package common

import androidx.lifecycle.ViewModel
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeStatusInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import o.ChallengeDetailUiState

/**
 * What the challenges' destinations share: the challenge the detail shows ([cards]) and the last
 * change of a challenge's status ([state]), which the overview applies when [refreshKey] changes.
 */
class ChallengesViewModel @Inject constructor() : ViewModel() {

    val cards = MutableStateFlow(ChallengeDetailUiState())

    val state = MutableStateFlow(ChallengeUpdate())

    var refreshKey: Int = 0
}

/** A challenge ([challengeId], its message id) that changed to [status]; none while the id is empty. */
data class ChallengeUpdate(
    val challengeId: String = "",
    val status: ChallengeStatusInfo = ChallengeStatusInfo.AVAILABLE,
)
