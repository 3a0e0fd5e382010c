/*
 * Tracks per-view request state: the running job, the current ResultHolder and a request delegate.
 * It also reacts to the view being attached or detached. A reattach sets restart, so the next
 * setResult on the main thread puts the new Deferred into the existing holder. Otherwise setResult
 * cancels the job and creates a new holder. A detach calls the delegate's extraCallback.
 */
package o

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal class ViewRequestManager(
    private val view: View,
) : View.OnAttachStateChangeListener {

    var job: Job? = null

    var holder: ResultHolder? = null

    var requestDelegate: ViewTargetRequestDelegate? = null

    private var restart = false

    fun setResult(result: Deferred<AbstractResult>): ResultHolder {
        synchronized(this) {
            val holder = holder
            // Reuse the current holder when the view was just reattached on the main thread.
            if (holder != null && isMainThread() && restart) {
                this.restart = false
                holder.result = result
                return holder
            }

            // In every other case, the old job is cancelled before a fresh holder replaces the
            // current one.
            job?.cancel()
            job = null

            val newHolder = ResultHolder(result).also { this.holder = it }
            return newHolder
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate, an attach leaves restart unset.
        val requestDelegate = requestDelegate ?: return
        restart = true
        requestDelegate.extraCallbackWithResult.extraCallbackWithResult(requestDelegate.onMessageChannelReady)
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestDelegate?.extraCallback()
    }
}
