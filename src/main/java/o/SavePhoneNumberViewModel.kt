/*
 * View model that keeps phone number UI state in a mutable source seeded with a default value and
 * exposes it through a separate state field.
 */
package o

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SavePhoneNumberViewModel @Inject constructor(
	val activity: ComponentActivity,
	dispatcher: DispatcherProvider,
	serviceCachingEnabled: Any,
	registry: Any,
	val repository: PhoneNumberRepository,
	flag: Any,
) : ViewModel() {

	val state: StateSource<PhoneNumberUiState>
	val phoneNumberState: MutableStateSource<PhoneNumberUiState> = StateSources.of(
		PhoneNumberUiState()
	)

	init {
		activity.ICustomTabsCallback()
		activity.extraCallbackWithResult()

		// Must be set here, since state is a val without an initializer.
		state = ReadOnlyStateSource(phoneNumberState)
	}
}
