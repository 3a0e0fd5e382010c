package common

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The return from the bank app's store listing: the user is back on the authentication selection
 * and chooses again, so nothing is done with the result.
 */
class AppSwitchResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
