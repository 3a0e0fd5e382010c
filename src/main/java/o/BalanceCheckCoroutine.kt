/*
 * Runs one account-closing request as a coroutine body. It marks the close-account state as
 * loading, awaits the repository result, and clears loading. It then maps success, or a
 * CloseAccountErrorResultInfo error, onto one of three callbacks. Both loading updates replace the
 * whole state rather than copying it.
 */
package o

import app.CloseAccountUiState as LoadingState
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class BalanceCheckCoroutine(private val viewModel: CloseAccountViewModel,
                            private val onSuccess: () -> Unit,
                            private val onFailedUnload: (BigDecimal) -> Unit,
                            private val onFailedOpenTransactions: (Int) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._loadingState.update { LoadingState.create(null, true) }
        val result = viewModel.repository.get()
        viewModel._loadingState.update { LoadingState.create(null, false) }
        when (result) {
            is ApiSuccess -> onSuccess()
            is ApiError -> {
                val info = result.data!! as CloseAccountErrorResultInfo
                val accountBalance = info.accountBalance
                val closeAccountDaysToWait = info.closeAccountDaysToWait

                // Balance is checked first, so a balance of 5.00 with 3 days to wait calls only
                // onFailedUnload(5.00). If both are zero the code throws, and the launching
                // scope's exception handler turns that into a failure state.
                when {
                    accountBalance > BigDecimal.ZERO -> onFailedUnload(accountBalance)
                    closeAccountDaysToWait > 0 -> onFailedOpenTransactions(closeAccountDaysToWait)
                    else -> throw IllegalArgumentException("""
                                    Unexpected data:
                                    accountBalance: $accountBalance,
                                    closeAccountDaysToWait: $closeAccountDaysToWait
                                """.trimIndent())
                }
            }
        }
    }
}
