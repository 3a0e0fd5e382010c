/*
 * Exposes the overlay's cards as a StateFlow that starts in the initial state and is replaced
 * once, after the payment-screen subscriptions are read from the DAO and mapped to LoyaltyCards. A
 * click only stores the card's last-used time. Because uiState is written nowhere else, the shown
 * order changes only when a new instance loads again.
 */
package o

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The payment screen's loyalty-cards overlay: loads the cached loyalty subscriptions shown on the
 * payment screen and records when a card is used, so the most recently used cards come first.
 */
class LoyaltyCardsOverlayViewModel @Inject constructor(
    private val loyaltySubscriptionDao: LoyaltySubscriptionDaoBase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<LoyaltyCardsUiState>(InitialLoyaltyCardsUiState)
    val uiState: StateFlow<LoyaltyCardsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = LoyaltyCardsState(
                loyaltySubscriptionDao.getPaymentScreenSubscriptions().map { it.toLoyaltyCard() }
            )
        }
    }

    fun onLoyaltyCardClicked(loyaltyCard: LoyaltyCard) {
        viewModelScope.launch {
            loyaltySubscriptionDao.updateLastUsed(
                LoyaltySubscriptionLastUsedUpdate(loyaltyCard.programUuid, System.currentTimeMillis())
            )
        }
    }

    /**
     * A LIGHT title theme gives white text, and any other value gives black. programColor must be
     * a string that parseColor accepts, for example "#336699".
     */
    private fun LoyaltySubscriptionEntity.toLoyaltyCard() = LoyaltyCard(
        programUuid = programUuid,
        title = title,
        programNumber = programNumber,
        logoUrl = iconPath,
        programTitleColor = if (programTitleTheme == LoyaltyProgramTitleThemeInfo.LIGHT) Color.White else Color.Black,
        programColor = Color(android.graphics.Color.parseColor(programColor)),
    )
}
