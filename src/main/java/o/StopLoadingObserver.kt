package o

import androidx.lifecycle.Observer

/**
 * Turns the host's loading indicator off on every emitted value, ignoring the value itself.
 */
class StopLoadingObserver(private val callback: LoadingIndicatorHost) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        callback.setLoading(false)
    }

}
