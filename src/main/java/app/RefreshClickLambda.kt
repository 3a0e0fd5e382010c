package app

import kotlin.jvm.internal.Lambda

// Lambda to handle refresh click.
class RefreshClickLambda(
    private val onRefreshClicked: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Adds no behaviour; it forwards the click to the captured callback.
     */
    override fun invoke() {
        return onRefreshClicked.invoke()
    }
}
