/*
 * Deletes the ObneVan record through the service and writes the result into ContentView's state. A
 * success switches later saves back to CREATE, and each error becomes ActionFailed.
 */
package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update

internal suspend fun ContentView.deleteObneVan(onFinishedSuccessfully: () -> Unit) {
  when (val result = obneVanService.deleteObneVan()) {
    is ApiResult.Success<*> -> {
      // With the record gone, the next save must create it again.
      mutableState.update { it.copy(operation = ObneVanOperation.CREATE) }
      onFinishedSuccessfully()
    }

    is ApiResult.ErrorResponse ->
      mutableState.update {
        it.copy(error = ObneVanError.ActionFailed(result.error?.message, result.error?.messageKey))
      }
    is ApiResult.Failure -> {
      Logger.logError("business", result.error, "Unable to delete ObneVan")
      val (errorMessage, errorKey) = ContentView.errorFor(result)
      mutableState.update { it.copy(error = ObneVanError.ActionFailed(errorMessage, errorKey)) }
    }
  }
  // Runs after every branch. This function never sets isLoading to true itself.
  mutableState.update { it.copy(isLoading = false) }
}
