/*
 * Pairs a content UI state with an action UI state that may be null.
 */
package app

internal data class LoadByIbanEmailUiState private constructor(
    val contentUiState: ContentUiState,
    val actionUiState: ActionUiState?
) {
    /**
     * The primary constructor is private, so callers build it here with no action state.
     */
    constructor(contentUiState: ContentUiState) : this(contentUiState, null)
}
