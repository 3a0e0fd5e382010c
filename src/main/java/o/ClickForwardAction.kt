package o

/**
 * Forwards a click to the handler that shows all past challenges.
 */
internal class ClickForwardAction(
    private val onShowAllPastChallengesClicked: () -> Unit,
) : () -> Unit {
    /**
     * Takes no arguments, so one instance can serve as a plain click listener.
     */
    override fun invoke() {
        onShowAllPastChallengesClicked()
    }
}
