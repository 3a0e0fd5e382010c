/*
 * Suspend callable that resets the state held by the view model's repository.
 */
package o

class ResetStateCoroutine(private val viewModel: SavePhoneNumberViewModel) {
	suspend operator fun invoke() = viewModel.repository.resetState()
}
