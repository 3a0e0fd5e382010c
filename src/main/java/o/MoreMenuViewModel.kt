/*
 * Keeps the More menu screen state in a state flow, seeded with flag-driven visibility, default
 * menu sections and a loading badge state. The registry use case is registered during
 * construction, before that initial state is built. loadAccountSummary launches a fetch on a scope
 * combining viewModelScope's context with extra elements. It then either rebuilds sections and
 * badges from the summary or marks both as failed.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.scheme.sdk.retrofit.model.AccountSummaryResponseInfo
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class MoreMenuViewModel @Inject constructor(
    @JvmField val repository: MoreMenuRepository,
    @JvmField val accountSummaryFetcher: AccountSummarySource,
    registryUseCase: RegistryUseCase,
    @JvmField val urlProvider: UrlProvider,
    flagProvider: FlagProvider,
) : ViewModel() {
    @JvmField
    val scope =
        CoroutineScope(viewModelScope.coroutineContext + ScopeContexts.create())

    init {
        registryUseCase.register()
    }

    /**
     * Until a fetch completes, hasWalletId stays null and sections are built with no account
     * parameters.
     */
    private val state =
        MutableStateFlow<MoreMenuUiState>(
            MoreMenuUiState(
                showWalletId = flagProvider.isEnabled(), showBadges = flagProvider.isEnabled(),
                hasWalletId = null,
                menuSections = repository.getItems(null),
                badgesUiState = BadgesUiState.Loading,
                menuSectionsDataLoadingError = false,
            )
        )

    @JvmField
    val stateSource: StateFlow<MoreMenuUiState> = state.asStateFlow()

    @JvmField
    var refreshJob: Job? = null

    // Fetches the account summary and updates the state with the mapped content for display.
    fun loadAccountSummary() {
        scope.launch {
            val result = accountSummaryFetcher.fetchAccountSummary()
            // Only a Success carrying a non-null value takes the success branch; every other
            // result is handled as a failure.
            val summary =
                (result as? ApiResult.Success<*>)?.value as AccountSummaryResponseInfo?

            if (summary != null) {
                // updateAndGet may rerun this lambda if the state changed concurrently, so the
                // mapping can execute more than once.
                state.updateAndGet { currentState ->
                    val hasDetail = summary.obneVanSummary != null

                    // Without a challenges summary, badges show NoMenuError rather than a mapped
                    // state.
                    val error = if (summary.challengesSummary != null) {
                        ChallengesMapper.map(summary.challengesSummary!!, urlProvider.baseUrl())
                    } else {
                        BadgesUiState.NoMenuError
                    }

                    val itemsParams = ItemsParams(
                        summary.p2pSettings.isP2PEnabled,
                        summary.automaticConfirmationLimit.amount
                    )
                    val items = repository.getItems(itemsParams)

                    // Clearing the loading error lets a later successful fetch restore the screen
                    // after a failed one.
                    currentState.copy(hasWalletId = hasDetail, menuSections = items, badgesUiState = error, menuSectionsDataLoadingError = false)
                }
            } else {
                state.updateAndGet {
                    Logger.logError("MORE_MENU_VIEW_MODEL", "getAccountSummary() failed. Result: $result")
                    // Failure keeps the previous menu sections but forces hasWalletId to true.
                    it.copy(hasWalletId = true, badgesUiState = BadgesUiState.Error, menuSectionsDataLoadingError = true)
                }
            }
        }
    }

    companion object {
        val MIN_AMOUNT: BigDecimal = BigDecimal.valueOf(0L)
        val MAX_AMOUNT: BigDecimal = BigDecimal.valueOf(5000L)
    }
}
