package o

import androidx.activity.result.ActivityResultCallback
import ch.melrivel.payment.sc.ui.fragments.registration.OptInDisclaimerFragment

/**
 * Ignores the result content; any return from the launched activity is reported to the fragment.
 */
class OptInResultCallback(private val fragment: OptInDisclaimerFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        OptInDisclaimerFragment.onActivityResultReceived(fragment)
    }
}
