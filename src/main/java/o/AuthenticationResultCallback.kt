/*
 * Activity result callback that discards the result and only calls
 * StartAuthenticationActivityBaseFragment.noOp, so nothing depends on the result code or data.
 */
package o

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ch.melrivel.payment.sc.ui.fragments.registration.StartAuthenticationActivityBaseFragment

class AuthenticationResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        StartAuthenticationActivityBaseFragment.noOp()
    }
}
