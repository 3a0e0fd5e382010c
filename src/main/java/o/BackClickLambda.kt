/*
 * Adapts a back-click callback to Function0, forwarding each invoke call unchanged.
 */
package o

class BackClickLambda(
    private val onBackClicked: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onBackClicked()
    }
}
