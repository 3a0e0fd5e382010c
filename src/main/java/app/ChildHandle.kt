/*
 * Disposable handle that links a child to its parent Job and reports child cancellation.
 */
package app

import kotlinx.coroutines.Job

interface ChildHandle : DisposableHandle {

    fun childCancelled(it: Throwable): Boolean

    fun parent(): Job
}
