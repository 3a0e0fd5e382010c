package o

/** The IBAN top-up details as StateLabelViewModel loads them: not yet loaded, loaded, or failed. */
sealed interface ConnectionResult {
    object Idle : ConnectionResult

    data class Success(val iban: String, val accountHolder: String, val reference: String) : ConnectionResult

    data class Failure(val details: ErrorDetails) : ConnectionResult
}

/** What LoadByIbanScreen shows for each result: the spinner until the details come, then the bank transfer data. */
fun ConnectionResult.toUiState(): LoadByIbanUiState = when (this) {
    ConnectionResult.Idle -> LoadByIbanUiState.Loading
    is ConnectionResult.Success -> LoadByIbanUiState.BankTransfer(iban, reference, accountHolder)
    is ConnectionResult.Failure -> LoadByIbanUiState.Failed(details)
}
