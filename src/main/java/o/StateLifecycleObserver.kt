/*
 * Lifecycle observer that reads the lambda from a State on every event, so the newest handler runs
 * without re-registering the observer.
 */
package o

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class StateLifecycleObserver(
  private val state: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    state.value.invoke(owner, event)
  }
}
