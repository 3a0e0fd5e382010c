/*
 * Saves a phone number through the repository and, only on success, runs the state reset via
 * ContextSwitcher with the AppDispatchers dispatcher.
 */
package o

class SavePhoneNumberCoroutine(
	private val viewModel: SavePhoneNumberViewModel,
	private val enterPhoneNumber: String,
	private val onPhoneNumberSaved: Callback<EmptyResult>
) {

	suspend operator fun invoke() {
		val isSuccess = viewModel.repository.savePhoneNumber(enterPhoneNumber)

		if (isSuccess) {
			val service = AppDispatchers.dispatcher()
			ContextSwitcher.runWith(service) { ResetStateCoroutine(viewModel)() }
		}
		// Called on failure too.
		onPhoneNumberSaved.invoke()
	}
}
