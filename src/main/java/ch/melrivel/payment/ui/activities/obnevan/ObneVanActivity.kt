package ch.melrivel.payment.ui.activities.obnevan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField
import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo
import ch.melrivel.scheme.sdk.retrofit.model.PostalAddressInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.AppTheme
import o.PersonalDataActivity
import o.formatPhoneNumber
import obnevan.ActionButtonContent
import obnevan.MelrivelRegisteredAccountContent
import obnevan.PersonalDetailsContent
import obnevan.PhoneNumberContent
import obnevan.RegisteredAddressContent
import obnevan.toDisplayString
import o.ContentView
import o.ObneVanError
import o.ObneVanUiState
import o.deleteObneVan
import o.getObneVan
import o.importObneVan

/**
 * The MELRIVEL ID: the stored identity profile (default shipping address, e-mail, phone number,
 * birth date) read from the scheme backend. Without one, the user creates it from the data the
 * backend imports; an existing one is updated or deleted. Its view model is [ContentView].
 */
class ObneVanActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private enum class Page { OVERVIEW, EMAIL, ADDRESS }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ObneVanScreen(viewModel(factory = viewModelFactory))
            }
        }
    }

    @Composable
    private fun ObneVanScreen(viewModel: ContentView) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        var page by rememberSaveable { mutableStateOf(Page.OVERVIEW) }
        val onFetched = { _: Any?, operation: ObneVanOperation -> viewModel.mutableState.update { it.copy(operation = operation) } }
        if (!viewModel.hasLoaded) {
            viewModel.hasLoaded = true
            viewModel.viewModelScope.launch { viewModel.getObneVan(onFetched) }
        }
        BackHandler(page != Page.OVERVIEW) { page = Page.OVERVIEW }
        val form = state.form
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.pkapp_obneVan_header_obneVan), style = MaterialTheme.typography.h4)
            state.error?.let { Text(errorText(it), color = MaterialTheme.colors.error) }
            when {
                form == null && state.isObneVanNotFound -> {
                    Text(stringResource(R.string.pkapp_more_text_noObneVan))
                    // The default app is the prepaid variant: the backend imports the customer's data.
                    Button({
                        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
                        viewModel.viewModelScope.launch { viewModel.importObneVan(true, onFetched) }
                    }, enabled = !state.isLoading) {
                        Text(stringResource(R.string.pkapp_obneVan_button_createObneVan))
                    }
                }
                form == null -> Unit
                page == Page.EMAIL -> EmailPage(form.email?.value.orEmpty()) { email ->
                    viewModel.mutableState.update { it.copy(form = form.copy(email = EmailInfo(email))) }
                    page = Page.OVERVIEW
                }
                page == Page.ADDRESS -> AddressPage(form.address) { address ->
                    viewModel.mutableState.update { it.copy(form = form.copy(address = address)) }
                    page = Page.OVERVIEW
                }
                else -> Overview(viewModel, state, { page = Page.EMAIL }, { page = Page.ADDRESS })
            }
        }
    }

    @Composable
    private fun Overview(viewModel: ContentView, state: ObneVanUiState, onManageEmail: () -> Unit, onManageAddress: () -> Unit) {
        val form = state.form ?: return
        var accepted by rememberSaveable { mutableStateOf(false) }
        var confirmDelete by rememberSaveable { mutableStateOf(false) }
        if (state.isNewObneVan) {
            Text(stringResource(R.string.pkapp_obneVanSuccessPopup_text_successfulCreation))
        }
        form.info?.let { info ->
            MelrivelRegisteredAccountContent(state.operation, { startActivity(Intent(this, PersonalDataActivity::class.java)) }, 0)()
            if (info.domicile != null) RegisteredAddressContent(info)()
            PersonalDetailsContent(info, true) {}()
            if (info.registeredPhoneNumber != null) PhoneNumberContent(info)()
        }
        Detail(R.string.pkapp_obneVan_button_manageAddress, form.address?.toDisplayString(), state, ObneVanOverviewField.ADDRESS,
            R.string.pkapp_obneVan_error_missingShippingAddress, onManageAddress)
        Detail(R.string.pkapp_obneVan_button_manageEmail, form.email?.value, state, ObneVanOverviewField.EMAIL,
            R.string.pkapp_obneVan_error_missingEmail, onManageEmail)
        Detail(R.string.pkapp_obneVan_button_managePhone, form.phoneNumber?.value?.formatPhoneNumber(), state,
            ObneVanOverviewField.PHONE_NUMBER, R.string.pkapp_obneVan_error_missingPhoneNumber, null)
        if (state.operation == ObneVanOperation.CREATE) {
            Row {
                Checkbox(accepted, { accepted = it })
                Text(stringResource(R.string.pkapp_obneVan_text_conditions), Modifier.padding(top = 12.dp))
            }
            val gtc = stringResource(R.string.pkapp_obneVan_link_gtc)
            val dataProtection = stringResource(R.string.pkapp_obneVan_link_dataProtectionPolicy)
            Row {
                TextButton({ openUri(Uri.parse(gtc)) }) { Text(stringResource(R.string.pkapp_obneVan_button_gtc)) }
                TextButton({ openUri(Uri.parse(dataProtection)) }) {
                    Text(stringResource(R.string.pkapp_obneVan_button_dataProtectionPolicy))
                }
            }
            if (state.fieldStates[ObneVanOverviewField.GTC] == FieldValidationState.INCORRECT) {
                Text(stringResource(R.string.pkapp_obneVan_error_missingConsent), color = MaterialTheme.colors.error)
            }
        } else {
            Button({ viewModel.save(form, ObneVanOperation.UPDATE, true) {} }, enabled = !state.isLoading) {
                Text(stringResource(R.string.pkapp_general_button_save))
            }
        }
        // Creating saves the form; an existing MELRIVEL ID is deleted once confirmed.
        Button({
            if (state.operation == ObneVanOperation.CREATE) viewModel.save(form, ObneVanOperation.CREATE, accepted) {} else confirmDelete = true
        }, enabled = !state.isLoading) { ActionButtonContent(state.operation)(this) }
        if (confirmDelete) {
            AlertDialog(
                onDismissRequest = { confirmDelete = false },
                title = { Text(stringResource(R.string.pkapp_obneVanDeletePopup_title_delete)) },
                text = { Text(stringResource(R.string.pkapp_obneVanDeletePopup_text_delete)) },
                confirmButton = {
                    TextButton({
                        confirmDelete = false
                        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
                        viewModel.viewModelScope.launch { viewModel.deleteObneVan { finish() } }
                    }) { Text(stringResource(R.string.pkapp_general_button_okay)) }
                },
                dismissButton = {
                    TextButton({ confirmDelete = false }) { Text(stringResource(R.string.pkapp_general_button_cancel)) }
                },
            )
        }
    }

    @Composable
    private fun Detail(
        @StringRes label: Int,
        value: String?,
        state: ObneVanUiState,
        field: ObneVanOverviewField?,
        @StringRes missing: Int,
        onClick: (() -> Unit)?,
    ) {
        val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(stringResource(label), style = MaterialTheme.typography.subtitle2)
            Text(value ?: stringResource(R.string.pkapp_obneVan_text_none))
            if (field != null && state.fieldStates[field] == FieldValidationState.EMPTY) {
                Text(stringResource(missing), color = MaterialTheme.colors.error)
            }
        }
    }

    @Composable
    private fun EmailPage(initial: String, onDone: (String) -> Unit) {
        var email by rememberSaveable { mutableStateOf(initial) }
        var validation by rememberSaveable { mutableStateOf<FieldValidationState?>(null) }
        Text(stringResource(R.string.pkapp_obneVanUpdateEmail_header_email), style = MaterialTheme.typography.h5)
        OutlinedTextField(email, { email = it }, label = { Text(stringResource(R.string.pkapp_obneVanUpdateEmail_text_email)) })
        validation?.getErrorMessageForState(
            stringResource(R.string.pkapp_obneVanUpdateEmail_error_emptyEmail),
            stringResource(R.string.pkapp_obneVanUpdateEmail_error_invalidEmail),
        )?.let { Text(it, color = MaterialTheme.colors.error) }
        Button({
            val result = FieldValidationState.validatePattern(email.trim(), Patterns.EMAIL_ADDRESS)
            validation = result
            if (result == FieldValidationState.CORRECT) onDone(email.trim())
        }) { Text(stringResource(R.string.pkapp_general_button_done)) }
    }

    @Composable
    private fun AddressPage(initial: PostalAddressInfo?, onDone: (PostalAddressInfo) -> Unit) {
        var values by rememberSaveable {
            mutableStateOf(
                listOf(initial?.firstName, initial?.lastName, initial?.streetNameAndNumber, initial?.postalCode, initial?.city)
                    .map { it.orEmpty() }
            )
        }
        var country by rememberSaveable { mutableStateOf(initial?.countryName.orEmpty()) }
        var validation by rememberSaveable { mutableStateOf(emptyMap<AddressField, FieldValidationState>()) }
        val labels = listOf(
            R.string.pkapp_obneVanUpdateAddress_text_firstName, R.string.pkapp_obneVanUpdateAddress_text_lastName,
            R.string.pkapp_obneVanUpdateAddress_text_street, R.string.pkapp_obneVanUpdateAddress_text_zip,
            R.string.pkapp_obneVanUpdateAddress_text_city,
        )
        val empty = listOf(
            R.string.pkapp_obneVanUpdateAddress_error_emptyFirstName, R.string.pkapp_obneVanUpdateAddress_error_emptyLastName,
            R.string.pkapp_obneVanUpdateAddress_error_emptyStreet, R.string.pkapp_obneVanUpdateAddress_error_emptyZip,
            R.string.pkapp_obneVanUpdateAddress_error_emptyCity,
        )
        Text(stringResource(R.string.pkapp_obneVanUpdateAddress_header_shippingAddress), style = MaterialTheme.typography.h5)
        AddressField.values().forEachIndexed { i, field ->
            OutlinedTextField(values[i], { text -> values = values.toMutableList().also { it[i] = text } },
                label = { Text(stringResource(labels[i])) })
            validation[field]?.getErrorMessageForState(
                stringResource(empty[i]),
                stringResource(if (field == AddressField.POSTAL_CODE) R.string.pkapp_obneVanUpdateAddress_error_invalidZip
                    else R.string.pkapp_obneVan_error_invalidCharacter),
            )?.let { Text(it, color = MaterialTheme.colors.error) }
        }
        OutlinedTextField(country, { country = it }, label = { Text(stringResource(R.string.pkapp_obneVanUpdateAddress_text_country)) })
        Button({
            val trimmed = values.map { it.trim() }
            validation = AddressField.values().associateWith { FieldValidationState.validateRegex(trimmed[it.ordinal], addressPattern(it)) }
            if (validation.values.all { it == FieldValidationState.CORRECT }) {
                onDone(PostalAddressInfo(trimmed[0], trimmed[1], trimmed[2], trimmed[3], trimmed[4], country.trim()))
            }
        }) { Text(stringResource(R.string.pkapp_general_button_done)) }
    }

    @Composable
    private fun errorText(error: ObneVanError): String = when (error) {
        is ObneVanError.FetchFailed -> error.message ?: stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)
        is ObneVanError.ActionFailed -> error.message ?: stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)
        ObneVanError.CountryNotAllowed -> stringResource(R.string.pkapp_twintidsevice_createObneVan_error_notSwissDomicile)
        ObneVanError.InvalidUserState -> stringResource(R.string.pkapp_twintidsevice_createObneVan_error_pendingIdentification)
    }

    companion object {
        /** The address form's rules (`o/AddressModel.kt`): names start with a letter; the postal code is digits. */
        internal fun addressPattern(field: AddressField): String = when (field) {
            AddressField.FIRST_NAME, AddressField.LAST_NAME -> "^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*$"
            AddressField.STREET_NAME_AND_NUMBER, AddressField.CITY -> "^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*$"
            AddressField.POSTAL_CODE -> "^\\p{N}*$"
        }
    }
}
