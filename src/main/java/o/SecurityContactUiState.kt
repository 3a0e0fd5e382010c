/*
 * Immutable state in which every field has a default. Change single fields through copy().
 */
package o

data class SecurityContactUiState(
    val email: String = "",
    val forgottenSecurityDetails: Boolean = false,
    val continueEnabled: Boolean = false,
    val error: Throwable? = null,
    val loading: Boolean = false
)
