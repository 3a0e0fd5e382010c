package shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.ApiResult
import o.ObneVanDataSource
import o.ObneVanForm
import o.toForm
import o.toInfo

/** The MELRIVEL ID as the overview submits it: its form, whose birth date is [birthday]. */
internal class ObneVanData(val form: ObneVanForm) {
    var birthday: LocalDate?
        get() = form.birthDate
        set(value) {
            form.birthDate = value
        }
}

/** What the MELRIVEL ID overview is asked to do next (open the personal details, finish) and its switches. */
internal data class ObneVanOverviewState(
    val navigateToPersonalInfo: Boolean = false,
    val finishPersonalNumber: Boolean = false,
    val activity: Boolean = false,
    val reach1: Boolean = false,
    val change: Boolean = false,
)

/** Whether the MELRIVEL ID was changed since it was last saved. */
internal data class ObneVanChangedUiState(val changed: Boolean) {
    companion object {
        fun of(changed: Boolean) = ObneVanChangedUiState(changed)
    }
}

/** The MELRIVEL ID's pages the overview opens. */
internal enum class ObneVanDestination {
    PersonalInfo,
    EmailEntry,
    PhoneEntry,
    AddressEntry;

    val route: String
        get() = name
}

/** What the MELRIVEL ID's pages share: the data being edited, whether saving creates or updates it, and whether it changed. */
internal class ObneVanSharedViewModel @Inject constructor() : ViewModel() {
    var operation: ObneVanOperation = ObneVanOperation.CREATE
    var data: ObneVanData? = null
    val state = MutableStateFlow(ObneVanChangedUiState.of(false))
}

/** The MELRIVEL ID overview: its state, and saving the MELRIVEL ID to the scheme backend. */
internal class ObneVanViewModel @Inject constructor(private val obneVanService: ObneVanDataSource) : ViewModel() {
    val uiState = MutableStateFlow(ObneVanOverviewState())

    /** The MELRIVEL ID as last read. */
    var obneVan: ObneVanData? = null
        private set

    /** Back to the overview's first state. */
    fun reset() {
        uiState.value = ObneVanOverviewState()
    }

    fun setBirthday(date: LocalDate) {
        obneVan?.birthday = date
    }

    /** Creates or updates ([operation]) the MELRIVEL ID; [onSubmitted] runs once the backend took it. */
    fun submit(data: ObneVanData, operation: ObneVanOperation, exists: Boolean, onSubmitted: () -> Unit) {
        viewModelScope.launch {
            if (obneVanService.createOrUpdateObneVan(data.form.toInfo()) is ApiResult.Success<*>) {
                obneVan = data
                onSubmitted()
            }
        }
    }

    companion object {
        /** Reads the MELRIVEL ID again. */
        fun refreshObneVan(viewModel: ObneVanViewModel) {
            viewModel.viewModelScope.launch {
                val result = viewModel.obneVanService.getObneVan()
                if (result is ApiResult.Success) {
                    result.value?.toForm()?.let { viewModel.obneVan = ObneVanData(it) }
                }
            }
        }
    }
}
