package o

import ch.melrivel.issuing.walletapp.model.PrefinanceLimitInformation

/**
 * Told of the prefinance limit by PrefinanceLimitObserver: null while loading, after an error or
 * when there is none.
 */
interface PrefinanceLimitListener {
    fun onPrefinanceLimitChanged(information: PrefinanceLimitInformation?)
}
