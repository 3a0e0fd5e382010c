/*
 * Activity result callback that ignores the result and tells OptInDisclaimerFragment it came back,
 * through the static onActivityResultReceived.
 */
package o

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ch.melrivel.payment.sc.ui.fragments.registration.OptInDisclaimerFragment

class OptInResultCallback(private val fragment: OptInDisclaimerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        OptInDisclaimerFragment.onActivityResultReceived(fragment)
    }
}
