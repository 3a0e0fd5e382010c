package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The "My badges" screen: all the customer's badges from the scheme backend (messages/badges,
 * page by page), and the detail of a tapped one (set by MyBadgesCallback).
 */
class MyBadgesViewModel @Inject constructor(
    private val service: SmartphoneNetworkService,
) : ViewModel() {

    val mutableUiState = MutableStateFlow(MyBadgesUiState().copy(loading = true))
    val uiState: StateFlow<MyBadgesUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            val badges = mutableListOf<BadgeItem>()
            var page = 0
            while (true) {
                val response = runCatching { service.getBadges(page, PAGE_SIZE) }
                val answer = response.getOrNull()?.takeIf { it.isSuccessful }?.body()
                if (answer == null) {
                    val error = response.exceptionOrNull() ?: HttpException(response.getOrThrow())
                    mutableUiState.update { it.copy(loading = false, error = error) }
                    return@launch
                }
                // The backend lists the badges the customer has won.
                badges += answer.badges.map {
                    BadgeItem(it.title, it.description, it.rewardingHeadline, it.rewardDescriptionHtml, it.description, true)
                }
                if (answer.badges.size < PAGE_SIZE) break
                page++
            }
            mutableUiState.update { it.copy(myBadges = badges, loading = false) }
        }
    }

    /** Closes the badge detail. */
    fun closeDetail() {
        mutableUiState.update { it.copy(myBadgeDetail = BadgeDetailUiState()) }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
