package o

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField

/**
 * State of the MELRIVEL ID screen ([ContentView]): the form once read or imported, whether saving
 * creates or updates it, and what the screen shows besides.
 */
internal data class ObneVanUiState(
  val form: ObneVanForm? = null,
  val operation: ObneVanOperation = ObneVanOperation.CREATE,
  val isLoading: Boolean = false,
  val isObneVanNotFound: Boolean = false,
  val isNewObneVan: Boolean = false,
  val error: ObneVanError? = null,
  val fieldStates: Map<ObneVanOverviewField, FieldValidationState> = emptyMap(),
  val showDatePicker: Boolean = false,
  val showPrepaidHint: Boolean = false,
  val confirmDelete: Boolean = false,
  val showExitScreenUponCreateOrDelete: Boolean = false,
)

/** Why reading or changing the MELRIVEL ID failed: the backend's message and key, where it gave them. */
internal sealed class ObneVanError {
  data class FetchFailed(val message: String?, val key: String?) : ObneVanError()

  data class ActionFailed(val message: String?, val key: String?) : ObneVanError()

  object CountryNotAllowed : ObneVanError()

  object InvalidUserState : ObneVanError()
}
