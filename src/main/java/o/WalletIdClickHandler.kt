/*
 * Adapts the wallet ID click callback into a function that calls it on invoke.
 */
package o

internal class WalletIdClickHandler(
    private val onWalletIdClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onWalletIdClicked()
    }

}
