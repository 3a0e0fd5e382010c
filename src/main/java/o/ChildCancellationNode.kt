package o

/**
 * Links a child to its owner: cancellation of the owner is passed on to the child,
 * and failures of the child are reported back to the owner.
 */
class ChildCancellationNode(
    @JvmField val useCases: CancellableChild
) : CancellingNode(), ParentLink {
    override fun invoke(cause: Throwable?) {
        // owner must be a CancellationParent here, and a JobHandle in parentJob, or the cast
        // throws.
        useCases.onParentCancelled(owner as CancellationParent)
    }

    override fun parentJob(): JobHandle = owner as JobHandle

    override fun onCancel(cause: Throwable) {
        useCases.onParentCancelled(owner as CancellationParent)
    }

    override fun childFailed(cause: Throwable): Boolean = owner.handleChildFailure(cause)
}
