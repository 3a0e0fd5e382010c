/*
 * Fetches the existing ObneVan record. If one exists, it is passed to the callback as an UPDATE
 * and stored as the current form. Errors become FetchFailed, except for the not-found key.
 */
package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update

internal suspend fun ContentView.getObneVan(onObneVanFetched: (ObneVanForm?, ObneVanOperation) -> Unit) {
  when (val result = obneVanService.getObneVan()) {
    is ApiResult.Success -> {
      // If the success value is null, or toForm returns null, nothing happens: the callback is not
      // called and state is unchanged.
      result.value?.toForm()?.let { obneVan ->
        onObneVanFetched(obneVan, ObneVanOperation.UPDATE)
        // Within this function, only this path clears isLoading.
        mutableState.update { it.copy(form = obneVan, isLoading = false) }
      }
    }

    is ApiResult.ErrorResponse -> {
      val errorLabel = result.error?.messageKey
      // An exact match on this messageKey sets a flag instead of an error, so a missing record is
      // treated as a state and not as a failure.
      if (errorLabel == "twintidservice.obneVanNotFound") {
        mutableState.update { it.copy(isObneVanNotFound = true) }
      } else {
        mutableState.update {
          it.copy(error = ObneVanError.FetchFailed(result.error?.message, result.error?.messageKey))
        }
      }
    }

    is ApiResult.Failure -> {
      Logger.logError("business", result.error, "Unable to get ObneVan")
      val (errorMessage, errorKey) = ContentView.errorFor(result)
      mutableState.update { it.copy(error = ObneVanError.FetchFailed(errorMessage, errorKey)) }
    }
  }
}
