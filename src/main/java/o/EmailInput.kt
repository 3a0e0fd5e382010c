package o

/** The text of the e-mail page's field ([UpdateEmailUiState.email]), none before anything is entered. */
data class EmailInput(val text: String? = null)
