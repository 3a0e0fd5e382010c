package o

/**
 * A click callback that reads accountId from the stored uiState on every invocation and passes it
 * on.
 */
class UpdateAccountIdClickAction(
    private val onUpdateObneVanClick: (AccountId) -> Unit,
    private val uiState: UiState,
) : () -> Unit {

    override operator fun invoke() = onUpdateObneVanClick(uiState.accountId)
}
