/*
 * UI state for closing an account: the optional dialog to show and a loading flag.
 */
package app

data class CloseAccountUiState(
    val dialogType: CloseAccountDialogType? = null,
    val loading: Boolean = false,
) {
    companion object {
        fun create(dialogType: CloseAccountDialogType?, loading: Boolean) = CloseAccountUiState(dialogType, loading)
    }
}
