/*
 * Wraps the wallet ID click callback as a function that forwards each call.
 */
package o

internal class WalletIdClickAction(
    private val onWalletIdClicked: () -> Unit
) : () -> Unit {

    override fun invoke() =
        onWalletIdClicked()

}
