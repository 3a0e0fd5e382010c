/*
 * Forwards each load-state change to the listener as a prefinance limit. Only a Success state
 * passes its value on. Loading, Error, null or any other state pass null.
 */
package o

import androidx.lifecycle.Observer
import ch.melrivel.issuing.walletapp.model.PrefinanceLimitInformation

class PrefinanceLimitObserver(private var listener: PrefinanceLimitListener) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (val state = value as LoadState?) {
            is LoadState.Loading, is LoadState.Error -> listener.onPrefinanceLimitChanged(null)
            is LoadState.Success -> listener.onPrefinanceLimitChanged(state.value as PrefinanceLimitInformation?)
            else -> listener.onPrefinanceLimitChanged(null)
        }
    }
}
