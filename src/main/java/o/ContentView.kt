/*
 * Holds the screen state for one ObneVan record and runs its save flow against ObneVanDataSource.
 * Callers read `state`, while `mutableState` is changed both here and by the fetch, import and
 * delete extension functions in this package. save first writes a validation result for each
 * field. Only when all four results are CORRECT does it set isLoading and launch a coroutine that
 * calls the service and maps each ApiResult outcome into state. The companion holds helpers shared
 * with those extensions: fetchForm, resetBirthDate and errorFor.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanSourceInfo
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ContentView
@Inject
constructor(
  val obneVanService: ObneVanDataSource,
) : ViewModel() {
  // Left non-private so the extension actions can write to it. Every change goes through update,
  // which replaces the ObneVanUiState with a copy atomically.
  val mutableState = MutableStateFlow(ObneVanUiState())
  val state: StateFlow<ObneVanUiState> = mutableState.asStateFlow()

  var hasLoaded = false

  fun save(
    form: ObneVanForm,
    operation: ObneVanOperation,
    isGtcAccepted: Boolean,
    onFinishedSuccessfully: () -> Unit,
  ) {
    // Address, email and phone are only checked for null, so any non-null value counts as CORRECT.
    // An unaccepted GTC gives INCORRECT rather than EMPTY.
    val validationResults =
      mapOf<ObneVanOverviewField, FieldValidationState>(
        ObneVanOverviewField.ADDRESS to
          (if (form.address != null) FieldValidationState.CORRECT else FieldValidationState.EMPTY),
        ObneVanOverviewField.EMAIL to
          (if (form.email != null) FieldValidationState.CORRECT else FieldValidationState.EMPTY),
        ObneVanOverviewField.PHONE_NUMBER to
          (if (form.phoneNumber != null) FieldValidationState.CORRECT else FieldValidationState.EMPTY),
        ObneVanOverviewField.GTC to
          (if (isGtcAccepted) FieldValidationState.CORRECT else FieldValidationState.INCORRECT),
      )
    // Field states are published before the check, so the screen can mark failing fields even when
    // the save stops here.
    mutableState.update { it.copy(fieldStates = validationResults) }
    // Example: a null email gives EMAIL=EMPTY, so save returns here without setting isLoading or
    // calling the service.
    if (!validationResults.values.all { it == FieldValidationState.CORRECT }) {
      return
    }

    mutableState.update { it.copy(isLoading = true) }
    viewModelScope.launch {
      // Both create and update go through this one service call, which receives the form converted
      // by toInfo.
      when (val result = obneVanService.createOrUpdateObneVan(form.toInfo())) {
        is ApiResult.Success<*> -> {
          // After a successful save the record exists, so later saves are updates. isNewObneVan is
          // true only when this call was a create.
          mutableState.update {
            it.copy(
              operation = ObneVanOperation.UPDATE,
              isNewObneVan = operation === ObneVanOperation.CREATE,
            )
          }
          onFinishedSuccessfully()
        }

        is ApiResult.ErrorResponse ->
          mutableState.update {
            // The server's message and messageKey pass through unchanged, and either may be null
            // when the response carries no error body.
            it.copy(error = ObneVanError.ActionFailed(result.error?.message, result.error?.messageKey))
          }
        is ApiResult.Failure -> {
          Logger.logError("business", result.error, "Unable to create or update ObneVan")
          // errorFor supplies a default key when the failure has none, so the UI always receives a
          // non-null key on this path.
          val (errorMessage, errorKey) = errorFor(result)
          mutableState.update { it.copy(error = ObneVanError.ActionFailed(errorMessage, errorKey)) }
        }
      }
      // Runs after all three branches, so the loading flag clears on success and on error alike.
      // On success, onFinishedSuccessfully has already run by this point.
      mutableState.update { it.copy(isLoading = false) }
    }
  }

  fun clearFieldStates() {
    mutableState.update { it.copy(fieldStates = emptyMap()) }
  }

  fun setBirthDate(date: LocalDate?) {
    mutableState.update {
      // The form is changed in place: birthDate is set on the object the current state already
      // holds, and copy then stores that same reference.
      val form = it.form
      // A null date or a missing form leaves the form untouched but still closes the date picker,
      // which resetBirthDate relies on.
      if (form != null && date != null) {
        form.birthDate = date
      }
      it.copy(form = form, showDatePicker = false)
    }
  }

  companion object {
    // Without prepaid, an empty self-declared form is used instead of the service's data.
    internal suspend fun fetchForm(view: ContentView, isPrepaidEnabled: Boolean): ApiResult<ObneVanForm, ErrorResponseInfo> {
      return if (!isPrepaidEnabled) {
        // Builds a success with status 200 locally, without calling the service.
        ApiResult.Success(ObneVanForm(sourceType = ObneVanSourceInfo.SELF_DECLARED), code = 200)
      } else {
        // Each outcome is re-wrapped so a success carries ObneVanForm? via toForm. A null value
        // stays null.
        when (val result = view.obneVanService.importObneVan()) {
          is ApiResult.Success -> ApiResult.Success(result.value?.toForm(), result.code)
          is ApiResult.Failure -> ApiResult.Failure(result.error)
          is ApiResult.ErrorResponse -> ApiResult.ErrorResponse(result.error, result.code)
        }
      }
    }

    internal fun resetBirthDate(view: ContentView) {
      view.setBirthDate(null)
    }

    /**
     * Returns the failure's message, which may be null, and its key, or a fixed fallback key when
     * the key is null.
     */
    internal fun errorFor(failure: ApiResult.Failure<*, *>): Pair<String?, String> {
      val errorMessage = failure.error.message
      val errorKey = failure.error.key ?: "pkapp_twintlibrary_network_error_noInternetConnection"
      return Pair(errorMessage, errorKey)
    }
  }
}
