package o

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.ObneVanOverviewField
import `j$`.time.LocalDate

@Composable
internal fun getErrorMessageForField(
    field: ObneVanOverviewField,
    state: FieldValidationState?
): String? {
    return when (field) {
        ObneVanOverviewField.EMAIL ->
            state?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVan_error_missingEmail)
            )
        ObneVanOverviewField.ADDRESS ->
            state?.getErrorMessageForState(
                errorMessageEmpty = stringResource(id = R.string.pkapp_obneVan_error_missingShippingAddress),
            )
        ObneVanOverviewField.PHONE_NUMBER ->
            state?.getErrorMessageForState(
                errorMessageEmpty = stringResource(id = R.string.pkapp_obneVan_error_missingPhoneNumber)
            )
        ObneVanOverviewField.GTC -> null
    }
}

@Composable
fun ObneVanOverviewScreen(
    uiState: ObneVanOverviewUiState,
    obneVanChangedUiState: ObneVanChangedState,
    onBackClick: () -> Unit,
    onManageAddressClick: () -> Unit,
    onManageEmailClick: () -> Unit,
    onManagePhoneClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onConditionsAcceptedChange: (Boolean) -> Unit,
    onCreateObneVanClick: (ObneVanDetails, Boolean) -> Unit,
    onDismissFetchObneVanError: () -> Unit,
    onDismissUpdateObneVanError: () -> Unit,
    onCancelChangeObneVan: () -> Unit,
    onDismissCancelChangeObneVanDialog: () -> Unit,
    onDismissObneVanCreatedDialog: () -> Unit,
    onConfirmDeleteObneVan: () -> Unit,
    onDismissDeleteObneVanDialog: () -> Unit,
    onDeleteObneVanClick: () -> Unit,
    onGoToPersonalDetailsClicked: () -> Unit,
    onUpdateObneVanClick: (ObneVanDetails) -> Unit,
    onChangeDateOfBirthClick: () -> Unit,
    onDateOfBirthChanged: (LocalDate) -> Unit,
    onDateOfBirthDialogDismissed: () -> Unit,
    onObneVanIssuerDialogDismissed: () -> Unit,
) {

    Content(
        uiState,
        obneVanChangedUiState,
        onBackClick,
        onManageAddressClick,
        onManageEmailClick,
        onManagePhoneClick,
        onLinkClick,
        onConditionsAcceptedChange,
        onCreateObneVanClick,
        onDeleteObneVanClick,
        onGoToPersonalDetailsClicked,
        onUpdateObneVanClick,
        onChangeDateOfBirthClick
    )
    LoadingIndicator(uiState.isLoading)
    ErrorDialog(uiState.errorType, onDismissFetchObneVanError, onDismissUpdateObneVanError)
    if (uiState.showCancelChangeObneVanDialog) {
        ConfirmationDialog(
            R.string.pkapp_obneVanCancelPopup_title_cancel,
            R.string.pkapp_obneVanCancelPopup_text_cancel,
            R.string.pkapp_general_button_okay,
            R.string.pkapp_general_button_cancel,
            onCancelChangeObneVan,
            onDismissCancelChangeObneVanDialog
        )
    }
    if (uiState.showObneVanCreatedDialog) {
        InformationDialog(
            R.string.pkapp_obneVanSuccessPopup_title_congrats,
            R.string.pkapp_obneVanSuccessPopup_text_successfulCreation,
            R.string.pkapp_general_button_okay,
            onDismissObneVanCreatedDialog
        )
    }
    if (uiState.showLegalAcknowledgement) {
        InformationDialog(
            R.string.pkapp_obneVanLegalAcknowledgement_title_legal,
            R.string.pkapp_obneVanLegalAcknowledgement_text_legal,
            R.string.pkapp_obneVanLegalAcknowledgement_button_okay,
            onObneVanIssuerDialogDismissed
        )
    }
    if (uiState.showDeleteObneVanDialog) {
        ConfirmationDialog(
            R.string.pkapp_obneVanDeletePopup_title_delete,
            R.string.pkapp_obneVanDeletePopup_text_delete,
            R.string.pkapp_general_button_okay,
            R.string.pkapp_general_button_cancel,
            onConfirmDeleteObneVan,
            onDismissDeleteObneVanDialog
        )
    }
    DateSpinnerDialog(
        uiState,
        onDateOfBirthChanged,
        onDateOfBirthDialogDismissed
    )
}

@Composable
fun DateSpinnerDialog(
    uiState: ObneVanOverviewUiState,
    onDateOfBirthChanged: (LocalDate) -> Unit,
    onDateOfBirthDialogDismissed: () -> Unit
) {
    // Remembers that the dialog is already open for the current request, so it is shown only once
    var datePicker by remember { mutableStateOf(false) }
    if (uiState.showDateSpinner && !datePicker) {
        datePicker = true
        val context = LocalContext.current
        val date = uiState.obneVan?.birthDate ?: LocalDate.now().onNavigationEvent(-12L)
        val datePickerDialog = DatePickerDialog(
            context, ch.melrivel.payment.R.style.SpinnerDatePickerDialog, { _, year, monthOfYear, dayOfMonth ->
                onDateOfBirthChanged.invoke(LocalDate.of(year, monthOfYear + 1, dayOfMonth))
            }, date.year, date.monthValue - 1, date.dayOfMonth
        )

        datePickerDialog.setOnDismissListener {
            onDateOfBirthDialogDismissed.invoke()
        }
        datePickerDialog.show()
        val primaryColor = MaterialTheme.colors.onBackground.toArgb()
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(primaryColor)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(primaryColor)
    } else {
        datePicker = uiState.showDateSpinner
    }
}

@Composable
fun Content(
    uiState: ObneVanOverviewUiState,
    obneVanChangedUiState: ObneVanChangedState,
    onBackClick: () -> Unit,
    onManageAddressClick: () -> Unit,
    onManageEmailClick: () -> Unit,
    onManagePhoneClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onConditionsAcceptedChange: (Boolean) -> Unit,
    onCreateObneVanClick: (ObneVanDetails, Boolean) -> Unit,
    onDeleteObneVanClick: () -> Unit,
    onGoToPersonalDetailsClicked: () -> Unit,
    onUpdateObneVanClick: (ObneVanDetails) -> Unit,
    onChangeDateOfBirthClick: () -> Unit,
) {
    val obneVan = uiState.obneVan ?: return
    val fieldStates = uiState.fieldStates
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        color = ScreenBackgroundColor,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            val scrollState = rememberScrollState()
            ObneVanTopBar(
                title = stringResource(id = R.string.pkapp_obneVan_header_obneVan),
                onBackClick = onBackClick,
                actionText = if (uiState.operation == ObneVanOperation.UPDATE && obneVanChangedUiState.isChanged) stringResource(
                    id = R.string.pkapp_general_button_save
                ) else null,
                onActionClick =
                if (uiState.operation == ObneVanOperation.UPDATE) {
                    { uiState.obneVan?.let { onUpdateObneVanClick(it) } }
                } else {
                    {}
                }
            )
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {

                MelrivelRegisteredAccountBlock(
                    uiState.operation,
                    onGoToPersonalDetailsClicked,
                    uiState.isNew,
                )

                RegisteredAddressBlock(
                    obneVan,
                    uiState.isNew,
                )

                PersonalDetailsBlock(
                    obneVan,
                    onChangeDateOfBirthClick = onChangeDateOfBirthClick,
                    uiState.isNew
                )

                RegisteredPhoneNumberBlock(
                    obneVan,
                    uiState.isNew,
                )

                DefaultDetailsBlock(
                    obneVan,
                    onManageAddressClick,
                    fieldStates,
                    onManageEmailClick,
                    onManagePhoneClick

                )

                AdditionalInformationBlock(
                    uiState.operation,
                    onLinkClick,
                    onConditionsAcceptedChange,
                    fieldStates,
                    uiState.isAccepted,
                    uiState.isNew
                )

                ActionButton(obneVan, uiState.operation, uiState.isAccepted, onCreateObneVanClick, onDeleteObneVanClick, this)

            }
        }
    }
}

@Composable
fun ErrorDialog(
    errorType: OverviewScreenErrorType?,
    onDismissFetchObneVanError: () -> Unit,
    onDismissUpdateObneVanError: () -> Unit
) {
    when(errorType) {
        is OverviewScreenErrorType.FetchObneVanFailed -> DetailedErrorText(errorType.title, errorType.message, onDismissFetchObneVanError)
        is OverviewScreenErrorType.UpdateObneVanFailed -> DetailedErrorText(errorType.title, errorType.message, onDismissUpdateObneVanError)
        OverviewScreenErrorType.NotSwissDomicile -> ErrorText(stringResource(id = R.string.pkapp_twintidsevice_createObneVan_error_notSwissDomicile), onDismissFetchObneVanError)
        OverviewScreenErrorType.PendingIdentification -> ErrorText(
            stringResource(id = R.string.pkapp_twintidsevice_createObneVan_error_pendingIdentification),
            onDismissFetchObneVanError
        )
        null -> Unit
    }
}

@Composable
fun ActionButton(
    obneVan: ObneVanDetails,
    operation: ObneVanOperation,
    isAccepted: Boolean,
    onCreateObneVanClick: (ObneVanDetails, Boolean) -> Unit,
    onClick: () -> Unit,
    columnScope: ColumnScope
) {
    Button(
        onClick = {
            if (operation == ObneVanOperation.UPDATE) onClick() else onCreateObneVanClick(obneVan, isAccepted)
        },
        modifier = with(columnScope) {
            Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(0.9f)
                .height(56.dp)
                .align(Alignment.CenterHorizontally)
        },
    ) {
        Text(text = stringResource(id = R.string.pkapp_general_button_okay))
    }
}

@Composable
fun AdditionalInformationBlock(
    operation: ObneVanOperation,
    onLinkClick: (String) -> Unit,
    onConditionsAcceptedChange: (Boolean) -> Unit,
    fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    isAccepted: Boolean,
    isNew: Boolean
) {
    SectionContainer {
        if (operation != ObneVanOperation.UPDATE) {
            TermsAndConditions(
                Modifier
                    .fillMaxWidth(),
                onLinkClick,
                onConditionsAcceptedChange,
                fieldStates[ObneVanOverviewField.GTC],
                isAccepted
            )
        }
    }
}

@Composable
fun DefaultDetailsBlock(
    obneVan: ObneVanDetails,
    onManageAddressClick: () -> Unit,
    fieldStates: Map<ObneVanOverviewField, FieldValidationState>,
    onManageEmailClick: () -> Unit,
    onManagePhoneClick: () -> Unit,
) {
    TitledSection(R.string.pkapp_obneVan_sectionTitle_defaultDetails) {

    }
}

@Composable
fun PersonalDetailsBlock(
    obneVan: ObneVanDetails,
    onChangeDateOfBirthClick: () -> Unit,
    isPersonalDetails: Boolean) {
    TitledSection(R.string.pkapp_obneVan_sectionTitle_personalDetails) {

    }
}

@Composable
fun RegisteredAddressBlock(
    obneVan: ObneVanDetails,
    isRegisteredAddress: Boolean,
) {
    if (isRegisteredAddress) {
        TitledSection(R.string.pkapp_obneVan_sectionTitle_registeredAddress) {

        }
    }
}

@Composable
fun RegisteredPhoneNumberBlock(obneVan: ObneVanDetails, isRegisteredPhone: Boolean) {
    if (isRegisteredPhone) {
        TitledSection(R.string.pkapp_obneVan_sectionTitle_registeredPhone) {

        }
    }
}

@Composable
fun TermsAndConditions(
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit,
    onConditionsAcceptedChange: (Boolean) -> Unit,
    state: FieldValidationState?,
    isAccepted: Boolean
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Checkbox(
                checked = isAccepted,
                onCheckedChange = onConditionsAcceptedChange,
                modifier = Modifier
                    .testTag("gtcCheckbox")
                    .align(Alignment.CenterVertically),
            )
            TextWithLinks(
                Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                R.string.pkapp_obneVan_text_conditions,
                stringResource(id = R.string.pkapp_obneVan_link_gtc),
                stringResource(id = R.string.pkapp_obneVan_link_dataProtectionPolicy),
                stringResource(id = R.string.pkapp_obneVan_button_gtc),
                stringResource(id = R.string.pkapp_obneVan_button_dataProtectionPolicy),
                onLinkClick
            )
        }
        Text(
            text = stringResource(id = R.string.pkapp_obneVan_error_missingConsent),
            modifier = Modifier
                .alpha(if (state != FieldValidationState.CORRECT) 1f else 0f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colors.error
        )
    }
}

@Composable
fun MelrivelRegisteredAccountBlock(
    operation: ObneVanOperation,
    onLockedClick: () -> Unit,
    isRegistered: Boolean,
) {
    if (isRegistered) {
        LockedSection(
            R.string.pkapp_obneVan_text_registeredAccount,
            ch.melrivel.payment.R.drawable.ic_lock,
            R.string.pkapp_obneVan_text_lockedData
        ) {

        }
    }
}
