package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update

internal suspend fun ContentView.getObneVan(onObneVanFetched: (ObneVanForm?, ObneVanOperation) -> Unit) {
  when (val result = obneVanService.fetchObneVan()) {
    is ObneVanResult.Success -> {
      // A success with null data, or data that maps to null, changes no state, and isLoading is
      // left as it was.
      result.data?.toForm()?.let { obneVan ->
        onObneVanFetched(obneVan, ObneVanOperation.UPDATE)
        mutableState.update { it.copy(form = obneVan, isLoading = false) }
      }
    }

    is ObneVanResult.ApiError -> {
      val errorLabel = result.info?.errorCode
      // This error code is treated as an empty state, not a failure, and no error is set.
      if (errorLabel == "twintidservice.obneVanNotFound") {
        mutableState.update { it.copy(isObneVanNotFound = true) }
      } else {
        mutableState.update {
          it.copy(error = ObneVanError.FetchFailed(result.info?.errorMessage, result.info?.errorCode))
        }
      }
    }

    is ObneVanResult.Failure -> {
      logError("business", result.exception, "Unable to get ObneVan")
      val (errorMessage, errorKey) = ContentView.errorFor(result)
      mutableState.update { it.copy(error = ObneVanError.FetchFailed(errorMessage, errorKey)) }
    }
  }
}
