/*
 * Draws a PIN entry screen for an account matched to a phone number and sends every user action
 * back to the caller through callbacks. ReboardingEnterPinScreen reads one
 * ReboardingEnterPinUiState and hands its parts to Content for the scrolling form and bottom
 * button, TopBar for the title, and Dialog for whichever popup the state names. Nothing here holds
 * state of its own: the PIN, its validity, the phone number, the extra account section and the
 * current dialog all come from uiState. For the screen to change, the caller must supply a new
 * state.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R

/**
 * Entry point of the screen. Each callback is passed through unchanged: the first six go to
 * Content and the last five go to Dialog. The three children are called in a fixed order (Content,
 * TopBar, Dialog), so they are emitted into the caller's parent layout in that order.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReboardingEnterPinScreen(
	uiState: ReboardingEnterPinUiState,
	onPinChanged: String.() -> Unit,
	onForgottenPinClicked: () -> Unit,
	onCreateNewAccountClicked: () -> Unit,
	onConnectWithAnotherNumberClicked: () -> Unit,
	onContinueClicked: () -> Unit,
	onEnterSecurityPinClicked: () -> Unit,
	onCallSupportClicked: () -> Unit,
	onDismiss: () -> Unit,
	onAccountLocked: () -> Unit,
	onSecurityEmailMissing: () -> Unit
) {
	
	// The controller can be null when no software keyboard controller is provided, which is why
	// hide() is called with a safe call and is simply skipped then.
	val keyboardController = LocalSoftwareKeyboardController.current
	
	// This runs on every recomposition while the PIN is complete, not once, so the keyboard is
	// hidden again each time the state is redrawn with isPinValid true.
	if (uiState.isPinValid) {
		keyboardController?.hide()
	}
	
	// Content gets only the form callbacks. The dialog actions are kept apart and go to Dialog
	// below.
	Content(
		uiState = uiState,
		onPinChanged = onPinChanged,
		onForgottenPinClicked = onForgottenPinClicked,
		onCreateNewAccountClicked = onCreateNewAccountClicked,
		onConnectWithAnotherNumberClicked = onConnectWithAnotherNumberClicked,
		onContinueClicked = onContinueClicked
	)
	
	TopBar(
		title = uiState.topBarTitle
	)
	
	// A dialog is drawn only when uiState.dialogType is non-null. It stays on screen for every
	// recomposition as long as the state keeps that value, because nothing in this file clears it.
	Dialog(
		dialogType = uiState.dialogType,
		onEnterSecurityPinClicked = onEnterSecurityPinClicked,
		onCallSupportClicked = onCallSupportClicked,
		onDismiss = onDismiss,
		onAccountLocked = onAccountLocked,
		onSecurityEmailMissing = onSecurityEmailMissing
	)
}

/**
 * Lays out a full-size column with two children. The upper one scrolls the form, and the lower
 * BottomButton stays outside the scroll area.
 */
@Composable
fun Content(
	uiState: ReboardingEnterPinUiState,
	onPinChanged: String.() -> Unit,
	onForgottenPinClicked: () -> Unit,
	onCreateNewAccountClicked: () -> Unit,
	onConnectWithAnotherNumberClicked: () -> Unit,
	onContinueClicked: () -> Unit
) {
	
	// These three link labels are rebuilt on every recomposition. Each one wraps its string
	// resource in a single span coloured with MaterialTheme.colors.linkColor.
	val forgottenPinText = buildAnnotatedString { withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) { append(stringResource(R.string.pkapp_routingPinEnter_button_pinForgotten)) } }
	val createNewAccountText = buildAnnotatedString { withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) { append(stringResource(R.string.pkapp_routingPinEnter_button_switchToOnboarding)) } }
	val connectWithAnotherNumberText = buildAnnotatedString { withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) { append(stringResource(R.string.pkapp_routingPinEnter_button_switchToReboardingWithNewNumber)) } }
	
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = 16.dp)
	) {
		// weight(1f, true) gives this column all the height the BottomButton leaves free.
		// verticalScroll comes after weight, so only that area scrolls and the button stays pinned
		// at the bottom even when the text is long.
		Column(
			modifier = Modifier
				.padding(top = 56.dp)
				.weight(1f, true)
				.verticalScroll(rememberScrollState())
		) {
			
			Text(
				modifier = Modifier.padding(bottom = 16.dp),
				text = stringResource(R.string.pkapp_routingPinEnter_welcome),
				style = MaterialTheme.typography.h2
			)
			
			// The account-found message takes uiState.phoneNumber as its format argument.
			Text(
				modifier = Modifier.padding(bottom = 40.dp),
				text = stringResource(R.string.pkapp_routingPinEnter_text_accountFound, uiState.phoneNumber),
				style = MaterialTheme.typography.body1
			)
			
			// onPinChanged has the type String.() -> Unit, which Kotlin accepts where (String) ->
			// Unit is expected, so every new field value arrives as the receiver.
			// KeyboardType.Number only chooses the soft keyboard; it does not filter what
			// onValueChange receives. PasswordVisualTransformation masks only what is displayed,
			// so uiState.pin stays the plain text.
			OutlinedTextField(
				modifier = Modifier
					.padding(horizontal = 8.dp)
					.fillMaxWidth(),
				value = uiState.pin,
				onValueChange = onPinChanged,
				keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
				visualTransformation = PasswordVisualTransformation(),
				label = { Text(text = stringResource(R.string.pkapp_routingPinEnter_label_pin)) }
			)
			
			ClickableText(
				modifier = Modifier
					.padding(top = 24.dp)
					.align(Alignment.CenterHorizontally),
				text = forgottenPinText,
				style = MaterialTheme.typography.button,
				onClick = { onForgottenPinClicked() }
			)
			
			// This fixed 75dp gap sits inside the scroll area, so it scrolls along with the form
			// instead of shrinking when space is short.
			Spacer(Modifier.height(75.dp))
			
			// The "not your account" section, with its two alternative routes, appears only when
			// uiState.showAdditionalAccountOptions is set.
			if (uiState.showAdditionalAccountOptions) {
				// ExpandingView gets the section title and a column with two hint-and-link pairs:
				// one that leads to creating a new account and one that leads to using another
				// number.
				ExpandingView(
					title = stringResource(R.string.pkapp_routingPinEnter_sectionTitle_notYourAccount),
					content = {
						Column {
							Text(
								modifier = Modifier
									.padding(bottom = 18.dp)
									.align(Alignment.CenterHorizontally),
								text = stringResource(R.string.pkapp_routingPinEnter_hint_switchToOnboarding),
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.body1
							)
							ClickableText(
								modifier = Modifier
									.padding(bottom = 46.dp)
									.align(Alignment.CenterHorizontally),
								text = createNewAccountText,
								style = MaterialTheme.typography.button,
								onClick = { onCreateNewAccountClicked() }
							)
							Text(
								modifier = Modifier
									.padding(bottom = 18.dp)
									.align(Alignment.CenterHorizontally),
								text = stringResource(R.string.pkapp_routingPinEnter_hint_switchToReboardingWithNewNumber),
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.body1
							)
							ClickableText(
								modifier = Modifier.align(Alignment.CenterHorizontally),
								text = connectWithAnotherNumberText,
								style = MaterialTheme.typography.button,
								onClick = { onConnectWithAnotherNumberClicked() }
							)
						}
					}
				)
			}
		}
		// The continue button is enabled only while uiState.isPinValid is true. It has no
		// secondary action, so the secondary callback does nothing.
		BottomButton(
			modifier = Modifier.padding(vertical = 16.dp),
			enabled = uiState.isPinValid,
			textRid = R.string.pkapp_routingPinEnter_button_okay,
			isSecondary = false,
			onButtonClick = onContinueClicked,
			onSecondaryButtonClick = {}
		)
	}
}

@Composable
fun Dialog(
	dialogType: DialogType?,
	onEnterSecurityPinClicked: () -> Unit,
	onCallSupportClicked: () -> Unit,
	onDismiss: () -> Unit,
	onAccountLocked: () -> Unit,
	onSecurityEmailMissing: () -> Unit
) {
	// Each non-null DialogType maps to exactly one dialog composable, and the null branch draws
	// nothing.
	when (dialogType) {
		
		is DialogType.ForgottenPin -> {
			// This dialog has only one action, onEnterSecurityPinClicked. No dismiss callback is
			// passed to it.
			InfoDialog(
				title = R.string.pkapp_PIN_passwort_vergessen_1,
				body = R.string.pkapp_PIN_passwort_vergessen_2,
				buttonText = R.string.pkapp_PIN_passwort_vergessen_3,
				onClick = onEnterSecurityPinClicked
			)
		}
		
		is DialogType.CallSupport -> {
			// Calling support is the primary button, and onDismiss is wired to the cancel button.
			TwoButtonDialog(
				title = R.string.pkapp_commonPinEnterCallSupport_title,
				body = R.string.pkapp_commonPinEnterCallSupport_body,
				buttonText = R.string.pkapp_commonPinEnterCallSupport_buttonCall,
				secondaryButtonText = R.string.pkapp_commonPinEnterCallSupport_buttonCancel,
				onClick = onCallSupportClicked,
				onSecondaryButtonClick = onDismiss
			)
		}
		
		is DialogType.AccountLocked -> {
			InfoDialog(
				title = R.string.pkapp_Notifications_inapp_systemalert_melrivel_1_header,
				body = R.string.pkapp_Notifications_inapp_systemalert_melrivel_2_ft,
				buttonText = R.string.pkapp_Notifications_inapp_systemalert_melrivel_3_btn,
				onClick = onAccountLocked
			)
		}
		
		is DialogType.SecurityEmailMissing -> {
			// Unlike the locked-account case, this dialog also has a secondary button, and that
			// button dismisses through onDismiss.
			DismissibleInfoDialog(
				title = R.string.pkapp_Notifications_inapp_systemalert_02_105,
				body = R.string.pkapp_Notifications_inapp_systemalert_02_106,
				buttonText = R.string.pkapp_Notifications_inapp_systemalert_02_107,
				onClick = onSecurityEmailMissing,
				onSecondaryButtonClick = onDismiss
			)
		}
		
		is DialogType.WrongPin -> {
			// The body depends on dialogType.code. A code of 2 selects PIN_04_2 and a code of 1
			// selects PIN_04_3. Any other value, such as 0 or 3, goes to the else branch.
			DismissibleInfoDialog(
				title = R.string.pkapp_PIN_04_1,
				body = when (dialogType.code) {
					2 -> R.string.pkapp_PIN_04_2
					1 -> R.string.pkapp_PIN_04_3
					else -> R.string.pkapp_PIN_04_1
				},
				buttonText = R.string.pkapp_PIN_04_4,
				onClick = onDismiss
			)
		}
		
		is DialogType.ServerError -> {
			// The server's jsonObject is passed through unchanged, and dismissing is the only
			// action offered.
			ErrorDialog(jsonObject = dialogType.jsonObject, onDismiss = onDismiss
			)
		}
		
		null -> {
		}
	}
}
