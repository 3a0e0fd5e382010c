package o

import androidx.lifecycle.LifecycleOwner

/**
 * Simple interface that allows a class to provide a [LifecycleOwner].
 */
interface LifecycleOwnerProvider {

    /**
     * Owner whose lifecycle the implementing class exposes to callers.
     */
    val lifecycleOwner: LifecycleOwner

}
