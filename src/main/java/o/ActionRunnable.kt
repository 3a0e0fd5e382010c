/*
 * Wraps a target action as a Runnable, performing it with Unit.
 */
package o

private class ActionRunnable(
	private val target: ActionTarget,
	private val action: TargetAction<Unit>
) : Runnable {

	override fun run() {
		action.perform(target, Unit)
	}

}
