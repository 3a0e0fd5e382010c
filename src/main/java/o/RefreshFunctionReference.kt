/*
 * Lets the view model's refresh serve as a plain () -> Unit callback.
 */
package o

/** Function reference to [HomeScreenViewModel.refresh]. */
internal class RefreshFunctionReference(
  private val receiver: HomeScreenViewModel
) : () -> Unit {
  override fun invoke() {
    receiver.refresh()
  }
}
