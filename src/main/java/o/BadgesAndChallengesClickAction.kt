/*
 * Wraps a callback as a no-argument function that calls it on each invocation.
 */
package o

internal class BadgesAndChallengesClickAction(
    private val onBadgesAndChallengesClicked: () -> Unit
) : () -> Unit {

    override fun invoke() =
        onBadgesAndChallengesClicked()

}
