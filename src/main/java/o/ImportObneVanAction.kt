/*
 * Starts a new record from either imported service data or an empty self-declared form, depending
 * on isPrepaidEnabled (see fetchForm). The result goes to the callback as a CREATE and is stored
 * as the form. Two specific messageKeys map to their own error values. Any other error response is
 * logged and becomes FetchFailed.
 */
package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update

internal suspend fun ContentView.importObneVan(
  isPrepaidEnabled: Boolean,
  onObneVanFetched: (ObneVanForm, ObneVanOperation) -> Unit,
) {
  when (val result = ContentView.fetchForm(view = this, isPrepaidEnabled)) {
    is ApiResult.Success -> {
      // A success whose value is null skips both the callback and the form update.
      result.value?.let { obneVan ->
        onObneVanFetched(obneVan, ObneVanOperation.CREATE)
        mutableState.update { it.copy(form = obneVan) }
      }
    }

    is ApiResult.ErrorResponse -> {
      // Keys are matched exactly. Anything else, including a null key, falls to the else branch.
      when (result.error?.messageKey) {
        "twintidservice.countryNotAllowed" ->
          mutableState.update { it.copy(error = ObneVanError.CountryNotAllowed) }
        "twintidservice.invalidUserState" ->
          mutableState.update { it.copy(error = ObneVanError.InvalidUserState) }
        else -> {
          // Logs the whole error object and the status code, because these responses have no
          // dedicated error type.
          Logger.logMessage(
            "business",
            "Unable to import ObneVan, response is ${result.error}, status code: ${result.code}",
          )
          mutableState.update {
            it.copy(error = ObneVanError.FetchFailed(result.error?.message, result.error?.messageKey))
          }
        }
      }
    }

    is ApiResult.Failure -> {
      Logger.logError("business", result.error, "Unable to import ObneVan")
      val (errorMessage, errorKey) = ContentView.errorFor(result)
      mutableState.update { it.copy(error = ObneVanError.FetchFailed(errorMessage, errorKey)) }
    }
  }
  // Runs after every branch. showPrepaidHint is true exactly when prepaid is disabled, which is
  // when the empty self-declared form was used.
  mutableState.update { it.copy(isLoading = false, showPrepaidHint = !isPrepaidEnabled) }
}
