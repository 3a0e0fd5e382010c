/*
 * Result of a DisposableEffect that removes the given observer from the lifecycle when the effect
 * is disposed.
 */
package o

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver

class ObserverDisposable(
  private val lifecycle: Lifecycle,
  private val observer: LifecycleEventObserver
) : DisposableEffectResult {
  override fun dispose() = lifecycle.removeObserver(observer as LifecycleObserver)
}
