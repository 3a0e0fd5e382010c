package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update

internal suspend fun ContentView.importObneVan(
  isPrepaidEnabled: Boolean,
  onObneVanFetched: (ObneVanForm, ObneVanOperation) -> Unit,
) {
  // With prepaid disabled, fetchForm never calls the service and always succeeds with an empty
  // self-declared form.
  when (val result = ContentView.fetchForm(view = this, isPrepaidEnabled)) {
    is ObneVanResult.Success -> {
      // A null form from a successful fetch only leads to the final state update below.
      result.data?.let { obneVan ->
        onObneVanFetched(obneVan, ObneVanOperation.CREATE)
        mutableState.update { it.copy(form = obneVan) }
      }
    }

    is ObneVanResult.ApiError -> {
      // The two known codes map to dedicated errors without logging. Any other code is logged with
      // its full info and status code.
      when (result.info?.errorCode) {
        "twintidservice.countryNotAllowed" ->
          mutableState.update { it.copy(error = ObneVanError.CountryNotAllowed) }
        "twintidservice.invalidUserState" ->
          mutableState.update { it.copy(error = ObneVanError.InvalidUserState) }
        else -> {
          logMessage(
            "business",
            "Unable to import ObneVan, response is ${result.info}, status code: ${result.statusCode}",
          )
          mutableState.update {
            it.copy(error = ObneVanError.FetchFailed(result.info?.errorMessage, result.info?.errorCode))
          }
        }
      }
    }

    is ObneVanResult.Failure -> {
      logError("business", result.exception, "Unable to import ObneVan")
      val (errorMessage, errorKey) = ContentView.errorFor(result)
      mutableState.update { it.copy(error = ObneVanError.FetchFailed(errorMessage, errorKey)) }
    }
  }
  // Runs after every branch. The prepaid hint is shown exactly when prepaid is disabled.
  mutableState.update { it.copy(isLoading = false, showPrepaidHint = !isPrepaidEnabled) }
}
