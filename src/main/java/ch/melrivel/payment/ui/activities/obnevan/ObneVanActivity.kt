package ch.melrivel.payment.ui.activities.obnevan

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.EmailViewModel
import app.NavIds
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField
import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo
import ch.melrivel.scheme.sdk.retrofit.model.PhoneNumberInfo
import ch.melrivel.scheme.sdk.retrofit.model.PostalAddressInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.AdditionalInformationBlockRestart
import o.AppTheme
import o.DefaultDetailsBlockRecomposer
import o.Destination
import o.IdItem
import o.IdItemListScreen
import o.IdItemListUiState
import o.IdItemType
import o.OperationDispatchLambda
import o.UpdateEmailScreen
import o.UpdatePhoneNumberScreen
import o.UpdatePhoneNumberViewModel
import o.formatPhoneNumber
import obnevan.ActionButtonContent
import obnevan.MelrivelRegisteredAccountContent
import obnevan.PersonalDetailsContent
import obnevan.PhoneNumberContent
import obnevan.RegisteredAddressContent
import obnevan.toDisplayString
import o.AddressModel
import o.AddressRecord
import o.ContentView
import shared.ObneVanDetails
import o.ObneVanError
import o.ObneVanUiState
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

    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ObneVanActivityContent(this) }
    }

    @Composable
    internal fun ObneVanScreen(viewModel: ContentView) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val onFetched = ObneVanOverviewSetOperation(viewModel)
        if (!viewModel.hasLoaded) {
            viewModel.hasLoaded = true
            viewModel.viewModelScope.launch { viewModel.getObneVan { form, operation -> form?.let { onFetched(it, operation) } } }
        }
        val form = state.form
        val controller = rememberNavController()
        val entry by controller.currentBackStackEntryAsState()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // The tutorial's pages (the start without a MELRIVEL ID) have their own top bar with the title.
            val tutorial = entry?.destination?.parent?.route == TUTORIAL_ROUTE || entry == null && form == null && state.isObneVanNotFound
            if (!tutorial) {
                Text(stringResource(R.string.pkapp_obneVan_header_obneVan), style = MaterialTheme.typography.h4)
            }
            state.error?.let { error ->
                // A failed save or delete is reported in a dialog; a failed read or import stays on the screen.
                if (error is ObneVanError.ActionFailed) {
                    AlertDialog(
                        onDismissRequest = ObneVanOverviewDismissUpdateError(viewModel),
                        title = { Text(stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)) },
                        text = { Text(errorText(error)) },
                        confirmButton = {
                            TextButton(ObneVanOverviewDismissUpdateError(viewModel)) { Text(stringResource(R.string.pkapp_general_button_okay)) }
                        },
                    )
                } else {
                    Text(errorText(error), color = MaterialTheme.colors.error)
                }
            }
            when {
                form == null && !state.isObneVanNotFound -> Unit
                else -> {
                    navController = controller
                    // Without a MELRIVEL ID the tutorial shows first; back on its first page closes the screen.
                    val start = remember { if (form == null) TUTORIAL_ROUTE else NavIds.NEXT_DESTINATION.route }
                    NavHost(navController, start) {
                        navigation(Destination.TutorialFirstPage.path, TUTORIAL_ROUTE) {
                            composable(Destination.TutorialFirstPage.path) { TutorialIntroComposable(navController, this@ObneVanActivity)(it) }
                            composable(Destination.TutorialSecondPage.path) { TutorialDescriptionComposable(navController, this@ObneVanActivity)(it) }
                        }
                        composable(NavIds.NEXT_DESTINATION.route) {
                            // The tree's e-mail and address pages go on to the overview when done or left: the overview
                            // they were opened from shows again (a second one on top took back to the page).
                            if (navController.previousBackStackEntry?.destination?.route in EDIT_ROUTES) {
                                LaunchedEffect(Unit) {
                                    navController.popBackStack()
                                    navController.popBackStack(NavIds.NEXT_DESTINATION.route, false)
                                }
                                return@composable
                            }
                            // Opened from the tutorial: the default app is the prepaid variant, the backend imports the customer's data.
                            LaunchedEffect(Unit) {
                                if (viewModel.state.value.form == null) {
                                    viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
                                    viewModel.viewModelScope.launch { viewModel.importObneVan(true, onFetched) }
                                }
                            }
                            // As the tree's overview back: once the MELRIVEL ID exists (no longer created here), back closes the
                            // screen (it went back through the tutorial's pages).
                            BackHandler(state.operation != ObneVanOperation.CREATE, ObneVanOverviewExit(this@ObneVanActivity)::invoke)
                            Page {
                                Overview(viewModel, state, { navController.navigate(EMAILS_ROUTE) }, { navController.navigate(ADDRESSES_ROUTE) },
                                    { navController.navigate(PHONES_ROUTE) })
                            }
                        }
                        composable(PHONES_ROUTE) { PhoneNumbersPage(viewModel) }
                        composable("$PHONE_ROUTE?number={number}", listOf(navArgument("number") { type = NavType.StringType; nullable = true })) {
                            PhonePage(viewModel, it.arguments?.getString("number"))
                        }
                        composable(EMAILS_ROUTE) { EmailsPage(viewModel) }
                        composable("$EMAIL_ROUTE?email={email}", listOf(navArgument("email") { type = NavType.StringType; nullable = true })) {
                            EmailPage(viewModel, it.arguments?.getString("email"))
                        }
                        composable(ADDRESSES_ROUTE) { AddressesPage(viewModel) }
                        composable("$ADDRESS_ROUTE?address={address}", listOf(navArgument("address") { type = NavType.StringType; nullable = true })) {
                            Page { AddressPage(viewModel, it.arguments?.getString("address")) }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Page(content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { content() }
    }

    @Composable
    private fun Overview(
        viewModel: ContentView,
        state: ObneVanUiState,
        onManageEmail: () -> Unit,
        onManageAddress: () -> Unit,
        onManagePhone: () -> Unit,
    ) {
        val form = state.form ?: return
        var accepted by rememberSaveable { mutableStateOf(false) }
        if (state.isNewObneVan) {
            AlertDialog(
                onDismissRequest = ObneVanOverviewDismissCreated(viewModel),
                title = { Text(stringResource(R.string.pkapp_obneVanSuccessPopup_title_congrats)) },
                text = { Text(stringResource(R.string.pkapp_obneVanSuccessPopup_text_successfulCreation)) },
                confirmButton = {
                    TextButton(ObneVanOverviewDismissCreated(viewModel)) { Text(stringResource(R.string.pkapp_general_button_okay)) }
                },
            )
        }
        form.info?.let { info ->
            MelrivelRegisteredAccountContent(state.operation, ObneVanOverviewLambda18(this), 0)()
            if (info.domicile != null) RegisteredAddressContent(info)()
            PersonalDetailsContent(info, true) {}()
            if (info.registeredPhoneNumber != null) PhoneNumberContent(info)()
        }
        DefaultDetailsBlockRecomposer(form, onManageAddress, state.fieldStates, onManageEmail, onManagePhone)()
        // The default app is the prepaid variant.
        AdditionalInformationBlockRestart(state.operation, ObneVanOverviewLambda7(this), { accepted = it }, state.fieldStates, accepted, true)()
        if (state.operation != ObneVanOperation.CREATE) {
            Button({ viewModel.save(form, ObneVanOperation.UPDATE, true) {} }, enabled = !state.isLoading) {
                Text(stringResource(R.string.pkapp_general_button_save))
            }
        }
        // Creating saves the form; an existing MELRIVEL ID is deleted once confirmed.
        Button(
            OperationDispatchLambda(state.operation, { f, isAccepted -> viewModel.save(f, ObneVanOperation.CREATE, isAccepted) {} }, form, accepted,
                ObneVanOverviewShowDelete(viewModel)),
            enabled = !state.isLoading,
        ) { ActionButtonContent(state.operation)(this) }
        if (state.confirmDelete) {
            AlertDialog(
                onDismissRequest = ObneVanOverviewDismissDelete(viewModel),
                title = { Text(stringResource(R.string.pkapp_obneVanDeletePopup_title_delete)) },
                text = { Text(stringResource(R.string.pkapp_obneVanDeletePopup_text_delete)) },
                confirmButton = {
                    TextButton(ObneVanOverviewCreateClick(viewModel, viewModel, this@ObneVanActivity)) {
                        Text(stringResource(R.string.pkapp_general_button_okay))
                    }
                },
                dismissButton = {
                    TextButton(ObneVanOverviewDismissDelete(viewModel)) { Text(stringResource(R.string.pkapp_general_button_cancel)) }
                },
            )
        }
    }

    /** The e-mails page: the tree's [IdItemListScreen] with the default and the other e-mails; a tapped or new one opens the e-mail page. */
    @Composable
    private fun EmailsPage(shared: ContentView) {
        val form = shared.state.collectAsStateWithLifecycle().value.form ?: return
        IdItemListScreen(
            IdItemListUiState(IdItemType.Email, selectedItem = form.email?.let { EmailItem(it.value) }, items = form.emails().map { EmailItem(it.value) }),
            onBackClick = { navController.popBackStack() },
            onEditItemClick = { navController.navigate("$EMAIL_ROUTE?email=${Uri.encode(it)}") },
            onAddItemClick = { navController.navigate(EMAIL_ROUTE) },
        )
    }

    /**
     * The e-mail page for the MELRIVEL ID's e-mail [email] (none: a new one): the tree's [UpdateEmailScreen], its state
     * [EmailViewModel]'s, changed by the tree's e-mail actions.
     */
    @Composable
    private fun EmailPage(shared: ContentView, email: String?) {
        val form = shared.state.value.form ?: return
        val emailViewModel: EmailViewModel = viewModel(factory = viewModelFactory)
        val selected = remember { form.emails().firstOrNull { it.value == email } }
        emailViewModel.open(selected, selected != null && selected == form.email)
        val state by emailViewModel.state.collectAsStateWithLifecycle()
        val original = remember { selected ?: EmailInfo("") }
        BackHandler(onBack = EmailSubmitAction(emailViewModel, navController))
        UpdateEmailScreen(
            state.toUiState(),
            onBackClick = EmailSubmitAction(emailViewModel, navController),
            onDoneClick = EmailValidateAction(emailViewModel, shared, original, form, this, selected != null && selected == form.email, navController),
            onEmailChanged = EmailTextChangeAction(emailViewModel),
            onEmailLostFocus = { EmailFocusAction(emailViewModel)(false); EmailValidationAction(emailViewModel)(it) },
            onDefaultToggleChanged = { isDefault -> emailViewModel.state.update { it.copy(isDefault = isDefault) } },
            onConfirmCancelChanges = EmailCancelAction(emailViewModel, navController),
            onAbortCancelChanges = EmailResetAction(emailViewModel),
            onDeleteEmail = { deleteEmail(shared, original); navController.popBackStack(NavIds.NEXT_DESTINATION.route, false) },
            onDismissDuplicatedEntryDialog = { emailViewModel.state.update { it.copy(showDuplicateEmailError = false) } },
        )
    }

    /**
     * The phone numbers page: the tree's [IdItemListScreen] with the registered, the default and the other phone
     * numbers; a tapped one, or a new one, opens the phone number page.
     */
    @Composable
    private fun PhoneNumbersPage(shared: ContentView) {
        val form = shared.state.collectAsStateWithLifecycle().value.form ?: return
        val registered = form.info?.registeredPhoneNumber
        val numbers = form.phoneNumbers()
        IdItemListScreen(
            IdItemListUiState(IdItemType.PhoneNumber, registered?.toItem(), form.phoneNumber?.toItem(), numbers.filter { it != registered }.map { it.toItem() }),
            onBackClick = { navController.popBackStack() },
            onEditItemClick = { value ->
                numbers.firstOrNull { it.toItem().value == value }?.let { navController.navigate("$PHONE_ROUTE?number=${Uri.encode(it.value)}") }
            },
            onAddItemClick = { navController.navigate(PHONE_ROUTE) },
        )
    }

    /**
     * The phone number page: the tree's [UpdatePhoneNumberScreen] for [UpdatePhoneNumberViewModel], opened with the
     * MELRIVEL ID's phone number [number] (none: a new one); done or deleted, the shared form gets the change
     * ([updatePhoneNumber]) and the overview shows.
     */
    @Composable
    private fun PhonePage(shared: ContentView, number: String?) {
        val form = shared.state.value.form ?: return
        val model: UpdatePhoneNumberViewModel = viewModel(factory = viewModelFactory)
        val original = form.phoneNumbers().firstOrNull { it.value == number }
        model.open(original, original != null && original == form.phoneNumber, form.info?.registeredPhoneNumber)
        val state by model.uiState.collectAsStateWithLifecycle()
        val leave = { navController.popBackStack(); Unit }
        val toOverview = { navController.popBackStack(NavIds.NEXT_DESTINATION.route, false); Unit }
        BackHandler { model.back(leave) }
        UpdatePhoneNumberScreen(
            state,
            onBackClick = { model.back(leave) },
            onDoneClick = {
                model.done(shared.state.value.form?.phoneNumbers().orEmpty()) {
                    updatePhoneNumber(shared, model.original, it, model.uiState.value.isDefaultPhoneNumber)
                    toOverview()
                }
            },
            onPhoneNumberChanged = model::onPhoneNumberChanged,
            onPhoneNumberLostFocus = { model.validate(it) },
            onDefaultToggleChanged = model::onDefaultToggleChanged,
            onConfirmCancelChanges = { model.dismissCancelConfirmation(); leave() },
            onAbortCancelChanges = model::dismissCancelConfirmation,
            onDeletePhoneNumber = { updatePhoneNumber(shared, model.original, null, false); toOverview() },
            onDismissDuplicatedEntryDialog = model::dismissDuplicatedEntry,
        )
    }

    /** The addresses page: the tree's [IdItemListScreen] with the shipping addresses; a tapped or new one opens the address page. */
    @Composable
    private fun AddressesPage(shared: ContentView) {
        // Read through the state, so that the page follows the form.
        shared.state.collectAsStateWithLifecycle().value.form ?: return
        val details = shared.obneVan ?: return
        val item = { record: AddressRecord -> AddressItem(record.toPostalAddress().toDisplayString()) }
        IdItemListScreen(
            IdItemListUiState(IdItemType.Address, selectedItem = details.address?.let(item), items = details.all().map(item)),
            onBackClick = { navController.popBackStack() },
            onEditItemClick = { navController.navigate("$ADDRESS_ROUTE?address=${Uri.encode(it)}") },
            onAddItemClick = { navController.navigate(ADDRESS_ROUTE) },
        )
    }

    /**
     * The address page: its form is the tree's [AddressModel] (the address page's view model), changed by the tree's
     * address lambdas; done, it takes the place of the shipping address [address] (the one shown so) on the shared
     * form, or is added when the page was opened without one.
     */
    @Composable
    private fun AddressPage(shared: ContentView, address: String?) {
        val details = shared.obneVan ?: return
        val model: AddressModel = viewModel(factory = viewModelFactory)
        val selected = remember { details.all().firstOrNull { it.toPostalAddress().toDisplayString() == address } }
        val original = remember { selected ?: AddressRecord(null, null, null, null, null, null) }
        model.updateAddress(selected, true, false, true)
        val state by model.stateFlow.collectAsStateWithLifecycle()
        BackHandler { UpdateAddressViewModelLambda(model, navController)() }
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
        val values = state.address.run { listOf(firstName, lastName, street, postalCode, city) }
        Text(stringResource(R.string.pkapp_obneVanUpdateAddress_header_shippingAddress), style = MaterialTheme.typography.h5)
        AddressField.values().forEachIndexed { i, field ->
            OutlinedTextField(values[i].orEmpty(), { UpdateAddressFieldSaveLambda(model)(field, it, state.fieldStates) },
                Modifier.onFocusChanged { if (!it.isFocused) values[i]?.let { v -> UpdateAddressFieldValidateLambda(model)(field, v, state.fieldStates) } },
                label = { Text(stringResource(labels[i])) })
            state.fieldStates[field]?.getErrorMessageForState(
                stringResource(empty[i]),
                stringResource(if (field == AddressField.POSTAL_CODE) R.string.pkapp_obneVanUpdateAddress_error_invalidZip
                    else R.string.pkapp_obneVan_error_invalidCharacter),
            )?.let { Text(it, color = MaterialTheme.colors.error) }
        }
        Text(stringResource(R.string.pkapp_obneVanUpdateAddress_text_country), style = MaterialTheme.typography.subtitle2)
        Text(state.address.country.orEmpty())
        Button(UpdateAddressSubmitLambda(model, shared, original, details, this, false, selected != null && selected == details.address, navController)::invoke) {
            Text(stringResource(R.string.pkapp_general_button_done))
        }
        if (state.sameAddress) {
            AlertDialog(
                onDismissRequest = { UpdateAddressClearLambda(model)() },
                text = { Text(stringResource(R.string.pkapp_smartphoneservice_obnevan_error_existingdataentry)) },
                confirmButton = { TextButton({ UpdateAddressClearLambda(model)() }) { Text(stringResource(R.string.pkapp_general_button_okay)) } },
            )
        }
        if (state.showDiscardDialog) {
            AlertDialog(
                onDismissRequest = model::finish,
                title = { Text(stringResource(R.string.pkapp_generalCancelPopup_title_areYouSure)) },
                text = { Text(stringResource(R.string.pkapp_generalCancelPopup_text_cancelChanges)) },
                confirmButton = {
                    TextButton({ UpdateAddressResetLambda(model, navController)() }) { Text(stringResource(R.string.pkapp_general_button_okay)) }
                },
                dismissButton = { TextButton(model::finish) { Text(stringResource(R.string.pkapp_general_button_cancel)) } },
            )
        }
    }

    @Composable
    private fun errorText(error: ObneVanError): String = when (error) {
        is ObneVanError.FetchFailed -> error.message ?: stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)
        is ObneVanError.ActionFailed -> error.message ?: stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError)
        ObneVanError.CountryNotAllowed -> stringResource(R.string.pkapp_twintidsevice_createObneVan_error_notSwissDomicile)
        ObneVanError.InvalidUserState -> stringResource(R.string.pkapp_twintidsevice_createObneVan_error_pendingIdentification)
    }

    companion object {
        private const val TUTORIAL_ROUTE = "obneVanTutorial"
        private const val EMAILS_ROUTE = "obneVanEmails"
        private const val EMAIL_ROUTE = "obneVanEmail"
        private const val ADDRESSES_ROUTE = "obneVanAddresses"
        private const val ADDRESS_ROUTE = "obneVanAddress"
        private const val PHONES_ROUTE = "obneVanPhoneNumbers"
        private const val PHONE_ROUTE = "obneVanPhoneNumber"

        /** The pages whose tree actions go on to the overview: the e-mail and address pages. */
        private val EDIT_ROUTES = setOf("$EMAIL_ROUTE?email={email}", "$ADDRESS_ROUTE?address={address}")

        /**
         * The phone number page's result: [changed] takes [original]'s place among the MELRIVEL ID's phone numbers
         * (none: it is deleted) and is the default one when saved as default or when there is none; a former default
         * that is not saved as default any more leaves the form without one.
         */
        internal fun updatePhoneNumber(sharedViewModel: ContentView, original: PhoneNumberInfo?, changed: PhoneNumberInfo?, isDefault: Boolean) {
            sharedViewModel.mutableState.update { state ->
                val form = state.form ?: return@update state
                val numbers = form.info?.phoneNumbers.orEmpty()
                val list = if (original != null && original in numbers) numbers.mapNotNull { if (it == original) changed else it } else numbers + listOfNotNull(changed)
                val default = when {
                    changed != null && (isDefault || form.phoneNumber == null) -> changed
                    form.phoneNumber == original -> null
                    else -> form.phoneNumber
                }
                state.copy(form = form.copy(phoneNumber = default, info = form.info?.copy(phoneNumbers = list)))
            }
        }

        /**
         * The e-mail page's result ([EmailValidateAction]): [selectedEmail] takes [originalEmail]'s place among the
         * MELRIVEL ID's e-mails ([codes]) and is the default one when saved as default ([wasEditing]), when it replaces
         * the default one or when there is none ([shippingContact]); the shared form gets both. Returns the default.
         */
        @Suppress("UNUSED_PARAMETER")
        internal fun updateEmail(
            activity: ObneVanActivity,
            isCommitValidation: Boolean,
            wasDefaultEmail: Boolean,
            wasEditing: Boolean,
            originalEmail: EmailInfo,
            selectedEmail: EmailInfo,
            codes: List<EmailInfo>,
            shippingContact: EmailInfo?,
            existingAddress: PostalAddressInfo?,
            sharedViewModel: ContentView,
        ): EmailInfo {
            val emails = if (originalEmail in codes) codes.map { if (it == originalEmail) selectedEmail else it } else codes + selectedEmail
            val default = if (wasEditing || wasDefaultEmail || shippingContact == null) selectedEmail else shippingContact
            sharedViewModel.mutableState.update { state ->
                state.copy(form = state.form?.copy(email = default, info = state.form.info?.copy(emails = emails)))
            }
            return default
        }

        /** The e-mail page's delete: [email] leaves the MELRIVEL ID's e-mails; when it was the default one, the form has none. */
        internal fun deleteEmail(sharedViewModel: ContentView, email: EmailInfo) {
            sharedViewModel.mutableState.update { state ->
                val form = state.form ?: return@update state
                state.copy(form = form.copy(email = form.email.takeIf { it != email }, info = form.info?.copy(emails = form.info.emails - email)))
            }
        }

        /**
         * The address page's result ([UpdateAddressSaveLambda]): [newAddress] takes [originalAddress]'s place among
         * the MELRIVEL ID's shipping addresses (a new one is added) and is the default one when it replaces it ([wasDefaultShippingAddress])
         * or there is none; the shared form gets both. Returns the default shipping address.
         */
        @Suppress("UNUSED_PARAMETER")
        internal fun applyAddressChange(
            activity: ObneVanActivity,
            isDomicile: Boolean,
            wasDefaultShippingAddress: Boolean,
            wasAddressValidated: Boolean,
            originalAddress: AddressRecord,
            newAddress: AddressRecord,
            addresses: List<AddressRecord>,
            address: AddressRecord?,
            shippingAddress: AddressRecord?,
            sharedViewModel: ContentView,
        ): AddressRecord {
            val isDefault = wasDefaultShippingAddress || shippingAddress == null
            val changed = newAddress.toPostalAddress()
            val original = originalAddress.toPostalAddress()
            sharedViewModel.mutableState.update { state ->
                val form = state.form ?: return@update state
                val addresses = form.info?.shippingAddresses.orEmpty()
                val list = if (original in addresses) addresses.map { if (it == original) changed else it } else addresses + changed
                state.copy(form = form.copy(address = if (isDefault) changed else form.address, info = form.info?.copy(shippingAddresses = list)))
            }
            return if (isDefault || shippingAddress == null) newAddress else shippingAddress
        }
    }
}

/** The content inside the tree's [ObneVanActivityContent] (which provides the window insets): the screen in the app theme. */
@Composable
internal fun ObneVanActivityNestedContent(activity: ObneVanActivity) {
    AppTheme { activity.ObneVanScreen(viewModel(factory = activity.viewModelFactory)) }
}

/** A phone number as the list page shows it. */
private data class PhoneItem(override val value: String) : IdItem

/** A shipping address as the list page shows it. */
private data class AddressItem(override val value: String) : IdItem

/** The shipping addresses, the default one first. */
private fun ObneVanDetails.all() = (listOfNotNull(address) + addresses).distinct()

/** An e-mail as the list page shows it. */
private data class EmailItem(override val value: String) : IdItem

/** The MELRIVEL ID's e-mails, the default one first. */
private fun o.ObneVanForm.emails() = (listOfNotNull(email) + info?.emails.orEmpty()).distinct()

private fun PhoneNumberInfo.toItem() = PhoneItem(value.formatPhoneNumber())

/** The MELRIVEL ID's phone numbers, the default one first. */
private fun o.ObneVanForm.phoneNumbers() = (listOfNotNull(phoneNumber) + info?.phoneNumbers.orEmpty()).distinct()

private fun PostalAddressInfo.toRecord() = AddressRecord(firstName, lastName, streetNameAndNumber, postalCode, city, countryName)

private fun AddressRecord.toPostalAddress() =
    PostalAddressInfo(firstName.orEmpty(), lastName.orEmpty(), street.orEmpty(), postalCode.orEmpty(), city.orEmpty(), country.orEmpty())

/** The shared form's addresses as the address page edits them: the default shipping address and all shipping addresses. */
internal val ContentView.obneVan: ObneVanDetails?
    get() = state.value.form?.let { form ->
        val address = form.address?.toRecord()
        ObneVanDetails(address, form.info?.shippingAddresses.orEmpty().map { it.toRecord() }, address)
    }
