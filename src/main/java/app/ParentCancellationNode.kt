/*
 * Completion node that, whether invoked or completed, tells its child task the parent was
 * cancelled and passes along the cause derived from the parent job.
 */
package app

class ParentCancellationNode(private var child: CancellableTask<*>) : CompletionNode() {

    override fun invoke(p1: Any?): Any? {
        val child = this.child
        child.parentCancelled(child.cancellationCause(job as Job))
        return Unit
    }

    override fun onCompletion(cause: Throwable?) {
        val child = this.child
        child.parentCancelled(child.cancellationCause(job as Job))
    }
}
